/*
 * Closes the dialog, then starts MyOrdersFragment's address picker; the picked address is handled
 * in selectAddress.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class SelectAddressClickListener implements DialogInterface.OnClickListener {
    private final MyOrdersFragment fragment;

    public SelectAddressClickListener(MyOrdersFragment fragment_) {
        this.fragment = fragment_;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyOrdersFragment myordersfragment = this.fragment;
        dialog.dismiss();
        myordersfragment.selectAddress();
    }

}
