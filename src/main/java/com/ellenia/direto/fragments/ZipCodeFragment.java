package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.ZipCodePresenter;
import com.ellenia.lugs.R;

import icepick.State;

import java.lang.ref.WeakReference;

/**
 * Address tab that looks an address up by zip code, then shows the second step for number and
 * complement.
 */
public class ZipCodeFragment extends BaseFragment implements AddressInterface, AddressSecondStepParent {

    @BindView(R.id.zip_code_container) View mContainer;
    @BindView(R.id.loading) View mLoading;
    @BindView(R.id.first_step_container) View mFirstStepContainer;
    @BindView(R.id.zip_wrapper) public TextInputLayout mZipWrapper;
    @BindView(R.id.zip_code) EditText mZipCodeView;
    @BindView(R.id.zip_code_button) Button mZipCodeButton;

    @State protected boolean mIsLoadingVisible;
    /**
     * The address found for the zip code, kept with its complete-form flag so setUpViews restores
     * the second step. Null while the zip code step shows.
     */
    @State protected Address mAddress;
    @State protected boolean mShowCompleteForm;

    private WeakReference<AddressParentInterface> parentRef;

    @Override
    protected final BasePresenter createPresenter() {
        return new ZipCodePresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zip_code, container, false);
    }

    @Override
    protected final void setUpViews() {
        if (mIsLoadingVisible) {
            showLoading();
        } else {
            hideLoading();
        }

        if (mAddress != null) {
            showAddress(mAddress, mShowCompleteForm);
        } else {
            mFirstStepContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.zip_code_button)
    protected void onClickSearchZipCode() {
        ((ZipCodePresenter) presenter).searchZipCode(mZipCodeView.getText().toString());
    }

    @Override
    public final void showLoading() {
        // The flag is saved state, so the loading view comes back after recreation.
        mIsLoadingVisible = true;
        mLoading.setVisibility(View.VISIBLE);
        mZipCodeView.setEnabled(false);
        mZipCodeButton.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mIsLoadingVisible = false;
        mLoading.setVisibility(View.GONE);
        mZipCodeView.setEnabled(true);
        mZipCodeButton.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Hides the zip code step and shows the second step for the address. showCompleteForm also
     * asks there for street and neighborhood.
     */
    public final void showAddress(Address address, boolean showCompleteForm) {
        mAddress = address;
        mShowCompleteForm = showCompleteForm;
        mFirstStepContainer.setVisibility(View.GONE);
        // A child is added only if the container is empty, so a restored child is not stacked on.
        if (getChildFragmentManager().findFragmentById(R.id.second_step_container) == null) {
            Fragment fragment = AddressSecondStepFragment.newInstance(getActivity(), mAddress, showCompleteForm, getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.second_step_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The second step's change button: back to the zip code step.
     */
    @Override
    public final void onSecondStepDone() {
        mAddress = null;
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.second_step_container);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mFirstStepContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the chosen address under "resultAddress", as the other address tabs do, then closes
     * the screen.
     */
    @Override
    public final void onAddressSelected(Address address) {
        Intent intent = new Intent();
        intent.putExtra("resultAddress", address);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public final void setAddressParent(AddressParentInterface parent) {
        parentRef = new WeakReference<>(parent);
    }
}
