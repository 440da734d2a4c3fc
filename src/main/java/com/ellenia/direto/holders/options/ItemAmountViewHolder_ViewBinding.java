/*
 * Connects the three view fields of ItemAmountViewHolder to views in its row and clears them again
 * on unbind.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class ItemAmountViewHolder_ViewBinding<T extends ItemAmountViewHolder> implements Unbinder {
  protected T target;

  public ItemAmountViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mMinus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'mMinus'", ImageView.class);
    target.mPlus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'mPlus'", ImageView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMinus = null;
    target.mPlus = null;
    target.mAmountView = null;

    this.target = null;
  }
}
