/*
 * Fills the delivery_fee label of the view held by StoreReliableFeeSubscriber from each emitted
 * address.
 */
package com.ellenia.direto.fragments;

import android.widget.TextView;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;

class StoreReliableAddressFeeSubscriber extends OnNextSubscriber {

    final StoreReliableFeeSubscriber parent;

    StoreReliableAddressFeeSubscriber(StoreReliableFeeSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
        AddressModel address = (AddressModel) o;
        // Takeout shows the localized free text; otherwise the address's delivery fee value is
        // formatted as currency using the activity.
        String fee = address.isTakeout() ? parent.fragment.getString(R.string.free)
                : TextHelper.formatCurrency(parent.fragment.getActivity(),
                address.getDeliveryFee().getValue());
        ((TextView) parent.view.findViewById(R.id.delivery_fee)).setText(fee);
    }
}
