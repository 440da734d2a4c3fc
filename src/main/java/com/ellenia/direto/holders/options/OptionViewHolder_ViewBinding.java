/*
 * Connects the seven view fields of OptionViewHolder to views in its row and clears them on
 * unbind; a missing id or a wrong type makes the constructor throw.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.AmountButton;
import com.ellenia.lugs.R;

public class OptionViewHolder_ViewBinding<T extends OptionViewHolder> implements Unbinder {
  protected T target;

  public OptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.optionName = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'optionName'", TextView.class);
    target.optionDescription = Utils.findRequiredViewAsType(source, R.id.option_description, "field 'optionDescription'", TextView.class);
    target.optionPrice = Utils.findRequiredViewAsType(source, R.id.option_price, "field 'optionPrice'", TextView.class);
    // The checkbox and radio button are fetched as CompoundButton, so any CompoundButton subclass
    // in the layout will do.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CompoundButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", CompoundButton.class);
    // The stepper must be an AmountButton, since the holder uses its subject, buttons and flags.
    target.amountButton = Utils.findRequiredViewAsType(source, R.id.amountButton, "field 'amountButton'", AmountButton.class);
    // status is a plain View; the holder only shows or hides it.
    target.status = Utils.findRequiredView(source, R.id.option_status, "field 'status'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionName = null;
    target.optionDescription = null;
    target.optionPrice = null;
    target.checkbox = null;
    target.radioButton = null;
    target.amountButton = null;
    target.status = null;

    this.target = null;
  }
}
