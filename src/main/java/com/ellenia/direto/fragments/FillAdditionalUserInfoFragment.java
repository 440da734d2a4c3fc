/*
 * Reuses the second sign-up step with its own presenter and toolbar title, after copying the host
 * intent's "missing_fields" extra into invalidFields.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter;
import com.ellenia.lugs.R;

public class FillAdditionalUserInfoFragment extends SignUpSecondStepFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        Bundle extras = activity.getIntent().getExtras();
        // This runs before super.onCreateView so the parent builds the view with the value;
        // without the extra, invalidFields keeps its previous value.
        if (extras != null && extras.containsKey("missing_fields")) {
            invalidFields = extras.getString("missing_fields");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new FillAdditionalUserInfoPresenter();
    }

    @Override
    protected final String getToolbarTitle() {
        return getResources().getString(R.string.fill_additional_user_info_information);
    }
}
