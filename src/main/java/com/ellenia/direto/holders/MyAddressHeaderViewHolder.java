package com.ellenia.direto.holders;

import android.view.View;

/**
 * The "saved addresses" title row (item_my_address_header); its text is fixed in the layout.
 */
public class MyAddressHeaderViewHolder extends BaseViewHolder {

    public MyAddressHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object object) {
    }
}
