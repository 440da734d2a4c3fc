/*
 * Writes the delivery fee text into the view held by the parent StoreUnreliableFeeSubscriber, from
 * each AddressModel the presenter emits.
 */
package com.ellenia.direto.fragments;

import android.widget.TextView;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;

class StoreUnreliableAddressFeeSubscriber extends OnNextSubscriber {

    final StoreUnreliableFeeSubscriber parent;

    StoreUnreliableAddressFeeSubscriber(StoreUnreliableFeeSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
        AddressModel address = (AddressModel) o;
        // Takeout shows the free label. A fee type equal to FIXED, ignoring case, shows its value
        // through formatCurrency. Any other type shows the starting-at text with its minimum value
        // through formatDecimal. Example: a FIXED fee of 5 shows 5 as currency, while a
        // per-distance fee with minimum 3.5 shows the starting-at string with 3.5.
        String fee = address.isTakeout() ? parent.fragment.getString(R.string.free)
                : address.getDeliveryFee().getType().equalsIgnoreCase("FIXED") ? TextHelper.formatCurrency(parent.fragment.getActivity(),
                address.getDeliveryFee().getValue())
                : parent.fragment.getString(R.string.starting_at_y, TextHelper.formatDecimal(address.getDeliveryFee().getMinimumValue()));
        ((TextView) parent.view.findViewById(R.id.delivery_fee)).setText(fee);

    }
}
