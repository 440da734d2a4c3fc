/*
 * Lets the user choose an address near the device's location and hands it back to the calling
 * activity. The current step lives in the presenter through getStep and setStep. The loading flag,
 * the chosen address and the next-tab flag are saved with Icepick. setUpViews uses these to
 * rebuild the list, the second-step child fragment or the location-permission branch. Picking an
 * address sets it as the activity result under "resultAddress" and finishes the activity, and
 * requestKey passes a GPS result code on to the presenter.
 */
package com.ellenia.direto.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.NearbyAddressAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.MyLocationPresenter;
import com.ellenia.lugs.R;

import icepick.State;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyLocationFragment extends BaseFragment implements AddressInterface, AddressSecondStepParent {
    @BindView(R.id.my_location_container) View mContainer;
    @BindView(R.id.no_gps_container) View mNoGPSContainer;
    @BindView(R.id.loading) View mLoading;
    @BindView(R.id.my_location_recyclerView) public RecyclerView mRecyclerView;

    @State protected boolean mIsLoadingVisible = false;
    /**
     * The address shown in the second step, kept so setUpViews can reopen that step after
     * recreation.
     */
    @State protected Address mAddress;
    /**
     * Guards showNoAddressFound so the parent is told only once, even across recreation.
     */
    @State protected Boolean mWentToNextTab = false;
    private WeakReference<AddressParentInterface> parentRef;
    private NearbyAddressAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_location, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new MyLocationPresenter();
    }

    @Override
    protected final void setUpViews() {
        // Read before the switch but used only in its default branch.
        final int resultPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (mIsLoadingVisible) {
            showLoading();
        } else {
            hideLoading();
        }

        // The adapter is rebuilt here, so the LOCATION_LIST branch refills it from the presenter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NearbyAddressAdapter(this);
        mRecyclerView.setAdapter(adapter);

        switch (getCurrentStep()) {
            case LOCATION_LIST:
                showLocations(((MyLocationPresenter) presenter).getAddresses());
                break;
            case SECOND:
                showSecondStep(mAddress);
                break;
            default:
                // With fine-location permission, the location is requested at once; without it,
                // the no-GPS panel is shown.
                if (resultPermission == PackageManager.PERMISSION_GRANTED) {
                    showEnableGpsStep();
                } else {
                    showNoGpsState();
                }
                break;
        }
    }

    @OnClick(R.id.enable_gps)
    protected void onEnableGPS(){
        ((MyLocationPresenter) presenter).enableGps();
    }

    public final void showEnableGpsStep() {
        mNoGPSContainer.setVisibility(View.GONE);
        // A list or second step already on screen returns early, so only the other steps start a
        // new location request.
        if (getCurrentStep() == MyLocationPresenter.CURRENT_STEP.LOCATION_LIST || getCurrentStep() == MyLocationPresenter.CURRENT_STEP.SECOND) return;
        ((MyLocationPresenter) presenter).requestLocation();
    }

    @Override
    public final void showLoading() {
        mIsLoadingVisible = true;
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mIsLoadingVisible = false;
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public final void showMessage(String msg) {
        Snackbar.make(mContainer, msg, Snackbar.LENGTH_LONG).show();
    }

    public final void showNoGpsState() {
        setCurrentStep(MyLocationPresenter.CURRENT_STEP.NO_GPS);
        mNoGPSContainer.setVisibility(View.VISIBLE);
        // Any open second step is removed and the list hidden, leaving only the no-GPS panel.
        removeSecondStep();
        mRecyclerView.setVisibility(View.GONE);
        hideLoading();
    }

    public final void showLocations(List<Address> addresses) {
        setCurrentStep(MyLocationPresenter.CURRENT_STEP.LOCATION_LIST);
        mNoGPSContainer.setVisibility(View.GONE);
        removeSecondStep();
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter.setAddresses(addresses);
    }

    public final void showSecondStep(Address address) {
        setCurrentStep(MyLocationPresenter.CURRENT_STEP.SECOND);
        // Stored before the child fragment is built, so a recreated fragment can pass the same
        // address again.
        this.mAddress = address;
        mNoGPSContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        // An existing child in the container, such as one restored with the fragment, is kept
        // rather than replaced.
        if (getChildFragmentManager().findFragmentById(R.id.second_step_container) != null) return;
        Fragment newAddressFragment = AddressSecondStepFragment.newInstance(getActivity(), mAddress, false, getArguments());
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // change may then be lost.
        getChildFragmentManager().beginTransaction().replace(R.id.second_step_container, newAddressFragment).commitAllowingStateLoss();
    }

    public final void removeSecondStep() {
        final Fragment fragmentSecondStep = getChildFragmentManager().findFragmentById(R.id.second_step_container);
        if (fragmentSecondStep != null)
            getChildFragmentManager().beginTransaction().remove(fragmentSecondStep).commitAllowingStateLoss();
    }

    @Override
    public final void onSecondStepDone() {
        setCurrentStep(MyLocationPresenter.CURRENT_STEP.LOCATION_LIST);
        mNoGPSContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        List<Address> addressList = ((MyLocationPresenter) presenter).getAddresses();
        adapter.setAddresses(addressList);
        removeSecondStep();
    }

    private void setCurrentStep(MyLocationPresenter.CURRENT_STEP step){
        ((MyLocationPresenter) presenter).setStep(step);
    }

    private MyLocationPresenter.CURRENT_STEP getCurrentStep(){
        return ((MyLocationPresenter) presenter).getStep();
    }

    @Override
    public final void onAddressSelected(Address address) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("resultAddress", address);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    public final void requestKey(int resultCode) {
        // RESULT_OK shows loading and tells the presenter GPS was enabled; any other code falls
        // back to the no-GPS panel.
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            ((MyLocationPresenter) presenter).onGpsEnabled();
        } else {
            showNoGpsState();
            ((MyLocationPresenter) presenter).onGpsNotEnabled();
        }
    }

    public final void showNoAddressFound() {
        showNoGpsState();
        Toast.makeText(getActivity(), R.string.no_address_found, Toast.LENGTH_LONG).show();
        // Later calls still show the panel and the toast but no longer move the parent on.
        if (mWentToNextTab) return;
        mWentToNextTab = true;
        // A parent that was never set or has been collected is skipped.
        if (parentRef != null && parentRef.get() != null) {
            parentRef.get().onAddressConfirmed();
        }
    }

    @Override
    public final void setAddressParent(AddressParentInterface parent) {
        parentRef = new WeakReference<>(parent);
    }
}
