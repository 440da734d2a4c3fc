/*
 * Connects the four view fields of ItemOptionsHeaderViewHolder to views in its row and clears them
 * again on unbind.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class ItemOptionsHeaderViewHolder_ViewBinding<T extends ItemOptionsHeaderViewHolder> implements Unbinder {
  protected T target;

  public ItemOptionsHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container and the curtain are looked up as plain View, since the holder uses only View
    // methods on them.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.mCurtain = Utils.findRequiredView(source, R.id.black_curtain, "field 'mCurtain'");
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.imageView = null;
    target.mCurtain = null;
    target.descriptionView = null;

    this.target = null;
  }
}
