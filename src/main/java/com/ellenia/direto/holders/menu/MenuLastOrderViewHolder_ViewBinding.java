/*
 * Connects the eight view fields of MenuLastOrderViewHolder to views in the card by id and
 * releases them on unbind. The lookups happen once in the constructor, and each is required and
 * type-checked. A layout that lacks any of these ids, or holds a different widget type, therefore
 * fails at once rather than during bind. After unbind the holder's fields are null and this
 * binding object cannot be used again.
 */
package com.ellenia.direto.holders.menu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MenuLastOrderViewHolder_ViewBinding<T extends MenuLastOrderViewHolder> implements Unbinder {
  protected T target;

  public MenuLastOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.last_order_title, "field 'mTitleView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.last_order_status, "field 'mStatusView'", TextView.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.last_order_date, "field 'mDateView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.last_order_time, "field 'mTimeView'", TextView.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.last_order_total, "field 'mTotalView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.last_order_address, "field 'mAddressView'", TextView.class);
    target.mPaymentView = Utils.findRequiredViewAsType(source, R.id.last_order_payment, "field 'mPaymentView'", TextView.class);
    // The repeat control is looked up as a Button; the other seven are TextViews.
    target.mRepeatOrderButton = Utils.findRequiredViewAsType(source, R.id.repeat_order_button, "field 'mRepeatOrderButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mStatusView = null;
    target.mDateView = null;
    target.mTimeView = null;
    target.mTotalView = null;
    target.mAddressView = null;
    target.mPaymentView = null;
    target.mRepeatOrderButton = null;

    this.target = null;
  }
}
