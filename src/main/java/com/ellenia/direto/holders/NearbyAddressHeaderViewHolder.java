package com.ellenia.direto.holders;

import android.view.View;

/**
 * The "nearby addresses" title row (item_nearby_address_header); its text is fixed in the layout.
 */
public class NearbyAddressHeaderViewHolder extends BaseViewHolder {

    public NearbyAddressHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object object) {
    }
}
