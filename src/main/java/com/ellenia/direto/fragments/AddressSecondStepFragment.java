/*
 * Second step of address entry: shows the address chosen in the first step and lets the user fill
 * in number and complement. When the street is unknown or a complete form was requested, the user
 * also fills in neighborhood and street. The Address arrives through the arguments built by
 * newInstance and lives in mAddress, which confirm and pickLocation replace with rebuilt copies.
 * Confirming sends the address to the presenter's locateAddress when the complete form is shown
 * and Play Services is available, and to submitAddress otherwise. Loading state, messages and the
 * change-zip action go to the parent fragment that getParent finds.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.AddressSecondStepPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.NoOpsAddressSecondStepParent;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;
import com.google.android.gms.dynamic.zza;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import icepick.State;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class AddressSecondStepFragment extends BaseFragment {

    @BindView(R.id.nested_scroll_view) NestedScrollView mNestedScrollView;
    @BindView(R.id.typed_zip_code) TextView mTypedZipCodeView;
    @BindView(R.id.change_zip_button) Button mChangeZipButton;

    @BindView(R.id.typed_street) TextView mTypedStreetView;
    @BindView(R.id.typed_city) TextView mTypedCityView;

    @BindView(R.id.street_wrapper) public TextInputLayout mStreetWrapper;
    @BindView(R.id.street) TextView mStreetView;
    @BindView(R.id.neighborhood_wrapper) TextInputLayout
            mNeighborhoodWrapper;
    @BindView(R.id.neighborhood) TextView mNeighborhood;

    @BindView(R.id.number_wrapper) public TextInputLayout mNumberWrapper;
    @BindView(R.id.number) EditText mNumberView;
    @BindView(R.id.complement_wrapper) TextInputLayout mComplementWrapper;
    @BindView(R.id.complement) EditText mComplementView;
    @BindView(R.id.confirm_address_button) Button mConfirmAddressButton;

    @State protected Address mAddress;
    /**
     * Colour string set by setColor and read when colouring the change-zip button.
     */
    @State protected String mColor;
    /**
     * When true, the neighborhood and street inputs are shown, and confirming goes through the map
     * step if Play Services is present.
     */
    @State protected boolean mShowCompleteForm;

    public static Fragment newInstance(
            Context context,
            final Address address,
            boolean showCompleteForm,
            Bundle extraInfo
    ) {

        // A null bundle is replaced so the caller may pass no extras; a non-null bundle is written
        // into and so gains the two entries.
        if (extraInfo == null) {
            extraInfo = new Bundle();
        }
        extraInfo.putParcelable("address", address);
        extraInfo.putBoolean("showCompleteForm", showCompleteForm);
        return instantiate(context,
                AddressSecondStepFragment.class.getName(), extraInfo);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new AddressSecondStepPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        if (mAddress == null) {
            // Read only when no address is held yet, so an address already rebuilt on confirm is
            // not overwritten by the original argument.
            mAddress = getArguments().getParcelable("address");
        }
        // Unlike mAddress, this is read again from the arguments every time; setUpViews can then
        // only turn it on, never off.
        mShowCompleteForm = getArguments().getBoolean("showCompleteForm");
        return inflater
                .inflate(R.layout.fragment_address_second_step, container,
                        false);
    }

    @Override
    protected final void setUpViews() {

        // The button text colour is derived from mColor, with the white resource passed to
        // ColorUtil.readableColor as the second colour.
        mChangeZipButton


                .setTextColor(ColorUtil.readableColor(ColorUtil.parseColor(mColor),
                        ContextCompat.getColor(getContext(), R.color.white)));

        final Address address = mAddress;

        // A missing street forces the complete form even if the caller asked for the short one,
        // because the street must then be typed in.
        mShowCompleteForm = mShowCompleteForm || TextHelper
                .firstNonEmpty(address.getStreet()).isEmpty();

        // The headline shows the result of firstNonEmpty over zip code, street, neighborhood and
        // city, in that order.
        mTypedZipCodeView


                .setText(TextHelper.firstNonEmpty(address
                        .getZipCode(), address.getStreet(), address.getNeighborhood(), address.getCity()));
        mTypedCityView


                .setText(address.getCity());
        // All inputs are prefilled in both branches, so hidden neighborhood and street fields
        // still hold the original values when confirm reads them back.
        mNeighborhood
                .setText(address.getNeighborhood());
        mStreetView
                .setText(address.getStreet());

        mNumberView
                .setText(address.getNumber());
        mComplementView


                .setText(address.getComplement());

        if (mShowCompleteForm) {
            mNeighborhoodWrapper.setVisibility(View.VISIBLE);
            mStreetWrapper.setVisibility(View.VISIBLE);
            mTypedStreetView.setVisibility(View.VISIBLE);
            // In the complete form the street line shows the city, and the separate city line is
            // hidden.
            mTypedStreetView.setText(address.getCity());

            mTypedCityView.setVisibility(View.GONE);
            // Runs initMapView through DefaultSchedulers and discards its result; the Observable
            // only serves to schedule that work.
            Observable.just(true)
                    .map(new Func1<Boolean, Object>() {
                        @Override
                        public Object call(Boolean ignore) {
                            return initMapView();
                        }
                    })
                    .compose(DefaultSchedulers.create())
                    .subscribe();

        } else {
            // Short form: street and city are shown as read-only text, and only number and
            // complement can be edited.
            mNeighborhoodWrapper.setVisibility(View.GONE);
            mStreetWrapper.setVisibility(View.GONE);
            mTypedStreetView.setText(address.getStreet());
            mTypedStreetView.setVisibility(View.VISIBLE);
            mTypedCityView.setText(address.getCity());
            mTypedCityView.setVisibility(View.VISIBLE);
        }
    }

    // Creates a throwaway MapView and runs it through its lifecycle calls;
    // any failure is ignored.
    static Object initMapView() {
        // Always returns null, because the Func1 in setUpViews needs a value; the outer catch also
        // covers the constructor and the two calls made after the policy is restored.
        try {
            // Built on the application context, so it is not tied to this fragment's activity.
            MapView mapView = new MapView(
                    DeliveryApplication.getInstance());
            // StrictMode is relaxed while the map view is being created.
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy fix =
                    new StrictMode.ThreadPolicy.Builder(old).permitAll()
                            .build();
            StrictMode.setThreadPolicy(fix);
            try {
                mapView.a.a((Bundle) null);
                if (mapView.a.a == null) {
                    zza.a(mapView);
                }
            } finally {
                // Restored in finally, so the permissive policy does not outlast this block even
                // if the call inside throws.
                StrictMode.setThreadPolicy(old);
            }
            mapView.a.c();
            mapView.a.d();
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Never returns null: when the parent fragment is missing or does not implement
     * AddressSecondStepParent, it logs with a new Throwable to record the call site and returns a
     * fresh NoOpsAddressSecondStepParent.
     */
    public final AddressSecondStepParent getParent() {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof AddressSecondStepParent)) {
            Timber.e(new Throwable(), "Not instance of AddressSecondStepParent");
            return new NoOpsAddressSecondStepParent();
        }
        return (AddressSecondStepParent) parentFragment;
    }

    @OnClick(R.id.change_zip_button) public void onClickChangeZipCode() {
        getParent().onSecondStepDone();
    }


    @OnClick(R.id.confirm_address_button)
    public void onClickConfirmAddress() {

        // Rebuilds the address from the four inputs on every confirm, starting from the current
        // mAddress through the builder.
        mAddress = Address
                .builder(mAddress)
                .neighborhood(mNeighborhood.getText().toString())
                .street(mStreetView.getText().toString())
                .number(mNumberView.getText().toString())
                .complement(mComplementView.getText().toString())
                .build();

        boolean playServices =
                DeliveryApplication.getInstance()
                        .isPlayServicesAvailable();

        // Only logs; the check below then sends the address straight to submitAddress.
        if (mShowCompleteForm && !playServices) {
            Timber.w(new Throwable(),
                    "Not showing Map screen because Google Play " +
                            "Services is not available");
        }

        // The map step runs only for the complete form with Play Services; every other combination
        // submits directly.
        if (mShowCompleteForm && playServices) {
            ((AddressSecondStepPresenter) presenter)
                    .locateAddress(mAddress);
        } else {
            ((AddressSecondStepPresenter) presenter)
                    .submitAddress(mAddress);
        }
    }

    @Override
    public final void showLoading() {
        // The inputs and the confirm button are disabled while the parent shows its loading state,
        // so the address cannot be edited or confirmed again until hideLoading.
        getParent().showLoading();
        mNumberView.setEnabled(false);
        mComplementView.setEnabled(false);
        mNeighborhood.setEnabled(false);
        mStreetView.setEnabled(false);
        mConfirmAddressButton.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        // Undoes showLoading; the view fields are used without null checks, so the views must
        // still be bound.
        getParent().hideLoading();
        mNumberView.setEnabled(true);
        mComplementView.setEnabled(true);
        mNeighborhood.setEnabled(true);
        mStreetView.setEnabled(true);
        mConfirmAddressButton.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {
        getParent().showMessage(message);
    }

    /**
     * Applies the colour at once only when the button is bound; otherwise setUpViews reads mColor
     * later.
     */
    public final void setColor(String color) {
        mColor = color;
        if (mChangeZipButton != null) {
            final int fgColor =
                    ColorUtil.readableColor(ColorUtil
                            .parseColor(mColor),
                            ContextCompat
                                    .getColor(getContext(),
                                            R.color.white));
            mChangeZipButton.setTextColor(fgColor);
        }
    }

    /**
     * A null latLng leaves the stored coordinates unchanged; otherwise they are stored as decimal
     * strings from String.valueOf, so -23.5 becomes "-23.5".
     */
    public final void pickLocation(LatLng latLng) {

        if (latLng != null) {
            mAddress = Address
                    .builder(mAddress)
                    .latitude(String
                            .valueOf(latLng.latitude))
                    .longitude(String
                            .valueOf(latLng.longitude))
                    .build();
        }

        // Only RESULT_OK results pass the filter, so a cancelled map screen submits nothing.
        Observable<Result> o =
                startForResult(IntentsFactory.addressOnMapIntent(getActivity(), mAddress))
                        .filter(new Func1<Result, Boolean>() {
                            @Override
                            public Boolean call(Result result) {
                                return result.resultCode == Activity.RESULT_OK;
                            }
                        });

        o.subscribe(new OnNextSubscriber<Result>() {
            @Override
            public void onNext(Result result) {
                // The submit goes through the presenter of the fragment carried in the result
                // rather than this instance, and it uses the address the map screen returns under
                // the "address" extra.
                AddressSecondStepFragment pickFromMap =
                        (AddressSecondStepFragment) result.fragment;

                Address addr =
                        result.data.getParcelableExtra("address");

                ((AddressSecondStepPresenter) pickFromMap
                        .presenter)
                        .submitAddress(addr);
            }
        });
    }
}
