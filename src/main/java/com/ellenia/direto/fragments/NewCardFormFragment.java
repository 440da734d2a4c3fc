/*
 * A card entry form with owner name, number, CVV, expiry and a save-card checkbox, all exposed as
 * public fields, with NewCardFormPresenter as its presenter. The only setup decides from the
 * arguments whether the save-card checkbox is shown. The loading and message hooks are empty, so
 * nothing is drawn or reported through them.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.NewCardFormPresenter;
import com.ellenia.lugs.R;

public class NewCardFormFragment
        extends BaseFragment {

    @BindView(R.id.save_card_checkbox)
    public CheckBox saveCardCheckbox;

    @BindView(R.id.card_owner_name)
    public TextView cardOwnerName;

    @BindView(R.id.card_owner_name_container)
    public TextInputLayout cardOwnerNameContainer;

    @BindView(R.id.card_number)
    public TextView cardNumberTextView;

    @BindView(R.id.card_number_container)
    public TextInputLayout cardNumberContainer;

    @BindView(R.id.card_cvv)
    public TextView cardCvv;

    @BindView(R.id.card_cvv_container)
    public TextInputLayout cardCvvContainer;

    @BindView(R.id.card_expire)
    public TextView cardExpire;

    @BindView(R.id.card_expire_container)
    public TextInputLayout cardExpireContainer;

    @Override
    protected final BasePresenter createPresenter() {
        return new NewCardFormPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_card_form, container, false);
    }

    @Override
    protected final void setUpViews() {
        // Without arguments, the checkbox keeps its layout visibility. With arguments, a missing
        // "save_card_available" key defaults to true, which shows it. INVISIBLE rather than GONE
        // keeps the checkbox's space in the layout.
        if (getArguments() != null) {
            boolean saveCardAvailable = getArguments().getBoolean("save_card_available", true);
            saveCardCheckbox.setVisibility(saveCardAvailable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showMessage(String message) {

    }
}
