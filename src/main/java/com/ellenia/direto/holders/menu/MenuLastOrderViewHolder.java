/*
 * Shows a summary of a past purchase in the menu list and lets the user repeat it. bind copies the
 * date, total, optional scheduled time, address, status and payment from an AdapterLastOrder row
 * into text views and keeps the purchase. The repeat button's click hands that purchase to the
 * fragment's StorePresenter to restore the cart. The constructor binds the views before storing
 * the fragment, and bind must run before any click.
 */
package com.ellenia.direto.holders.menu;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.fragments.StoreFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.lugs.R;

public class MenuLastOrderViewHolder extends BaseViewHolder implements View.OnClickListener {

    @BindView(R.id.last_order_title) TextView mTitleView;
    @BindView(R.id.last_order_status) TextView mStatusView;
    @BindView(R.id.last_order_date) TextView mDateView;
    @BindView(R.id.last_order_time) TextView mTimeView;
    @BindView(R.id.last_order_total) TextView mTotalView;
    @BindView(R.id.last_order_address) TextView mAddressView;
    @BindView(R.id.last_order_payment) TextView mPaymentView;
    @BindView(R.id.repeat_order_button) Button mRepeatOrderButton;

    /**
     * Kept from the latest bind so the repeat click can pass it on.
     */
    private PurchaseHistoryModel lastOrder;
    private StoreFragment fragment;

    @Override
    public final void bind(Object item) {
        // Throws ClassCastException for any row that is not an AdapterLastOrder.
        MenuAdapter.AdapterLastOrder historyItem = (MenuAdapter.AdapterLastOrder) (MenuAdapter.ItemRow) item;
        this.lastOrder = historyItem.purchase;
        mTitleView.setText(itemView.getContext().getString(R.string.last_order));
        mDateView.setText(DateHelper.formatDate(historyItem.date));
        // The total is passed as a format argument into the last_order_total string.
        mTotalView.setText(itemView.getContext().getString(R.string.last_order_total, historyItem.total));

        // The time line is hidden for orders that were not scheduled. Visibility is set in both
        // branches because the holder is reused.
        if (historyItem.isScheduled) {
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setText(DateHelper.formatTimeOfDay(itemView.getContext(), historyItem.date));
        } else {
            mTimeView.setVisibility(View.GONE);
        }

        String address = historyItem.address;
        // A takeout order shows the address as is. Otherwise the address is wrapped in the
        // address_to_delivery string.
        if (historyItem.isTakeout) {
            mAddressView.setText(address);
        } else {
            mAddressView.setText(itemView.getContext().getString(R.string.address_to_delivery, address));
        }

        // Returns a label and a color resource id. The label is upper-cased in the default locale,
        // and the id is resolved to a color.
        Pair<String, Integer> displayStatus = PurchaseHistoryModel.getStatusDisplay(itemView.getContext(), historyItem.status, historyItem.isTakeout);
        mStatusView.setText(displayStatus.first.toUpperCase());
        mStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(), displayStatus.second));
        mPaymentView.setText(itemView.getContext().getString(R.string.last_order_payment, historyItem.payment));

        // The color and listener are reapplied on every bind, so a reused holder always points the
        // button at itself.
        mRepeatOrderButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
        mRepeatOrderButton.setOnClickListener(this);
    }

    public MenuLastOrderViewHolder(View view, StoreFragment fragment) {
        super(view);
        ButterKnife.bind(this, view);
        this.fragment = fragment;
    }

    /**
     * Restores the purchase stored by the latest bind. Before any bind, lastOrder is still null.
     */
    @Override
    public void onClick(View view) {
        StorePresenter presenter = (StorePresenter) fragment.presenter;
        presenter.restoreCart(lastOrder);
    }
}
