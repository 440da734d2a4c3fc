/*
 * Closes the dialog, then asks the orders fragment's presenter to add the default address. The
 * cast assumes the presenter is the MyOrdersPresenter that MyOrdersFragment.createPresenter
 * returns.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.presenters.MyOrdersPresenter;

public final class AddDefaultAddressClickListener implements DialogInterface.OnClickListener {
    private final MyOrdersFragment fragment;

    public AddDefaultAddressClickListener(MyOrdersFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseFragment myordersfragment = fragment;
        dialog.dismiss();
        ((MyOrdersPresenter) myordersfragment.presenter).addDefaultAddress();

    }

}
