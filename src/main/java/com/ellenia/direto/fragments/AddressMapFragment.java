/*
 * Lets the user pick an address position by panning a map under a fixed pin, then returns the
 * updated address to the calling activity. The address, map center, moved flag and button label
 * are marked for Icepick state saving. setUpViews colors the bars from the stored store settings,
 * chooses the starting center from the address, then loads the map. onMapReady adds listeners that
 * scale the pin and rewrite the address coordinates as the camera moves. The finish button returns
 * the address at once if the map was moved, and otherwise only after a confirmation dialog.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.presenters.AddressMapPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.MapHelper;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.zzu;
import com.google.android.gms.maps.zzv;
import com.google.android.gms.maps.zzx;

import icepick.State;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import timber.log.Timber;

public class AddressMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Saved by showLoading so that hideLoading can put the label back after the temporary loading
     * text.
     */
    @State protected String mFinishButtonText;
    @State protected LatLng mMapCenter;
    /**
     * Set by the camera move listener; while it is false, the finish button asks for confirmation
     * first.
     */
    @State protected boolean mUserHasMovedMap;
    @State protected Address mAddress;

    @BindView(R.id.finish_button) protected Button mFinishButton;
    @BindView(R.id.pin) protected View mPin;
    @BindView(R.id.toolbar) protected Toolbar mToolbar;

    private GoogleMap map;
    StoreModel storeModel;
    private Realm realm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closed again in onDestroy(). The async store query started in setUpViews needs it to stay open.
        realm = Realm.m();
    }

    @Override
    public final void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored address wins over the argument, so the panned position survives recreation.
        // On first creation, the arguments must carry an "address" Parcelable.
        if (mAddress == null) {
            mAddress = (Address) getArguments().getParcelable("address");
        }
        return inflater.inflate(R.layout.fragment_address_map, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new AddressMapPresenter();
    }

    @Override
    protected final void setUpViews() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        AppPreferences.getInstance();
        // The store id defaults to 0 when no preference has been stored.
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getLong("store_id", Long.valueOf(0L)));
        storeModel.a(new RealmChangeListener() {
            @Override
            public final void a(Object object) {
                StoreModel model = (StoreModel) object;
                // isAdded guards the getActivity call below, which returns null once the fragment
                // is detached.
                if (RealmObject.a(model) && AddressMapFragment.this.isAdded()) {
                    // Color the bars once, then stop listening
                    storeModel.b(this);
                    StatusBarColor.setColor(AddressMapFragment.this.getActivity(), ColorUtil.parseColor(model.getSettings().getPrimaryColor()), true);
                    mToolbar.setBackgroundColor(ColorUtil.parseColor(model.getSettings().getPrimaryColor()));
                }
            }
        });
        // Default center, kept whenever either coordinate fails to parse. For example, latitude
        // "-22.9" with longitude "abc" leaves both at this default, because the LatLng is built
        // only after both values parse.
        LatLng center = new LatLng(-23.55, -46.6333);

        try {
            center = new LatLng(Double.valueOf(TextHelper.firstNonEmpty(mAddress.latitude(), mAddress.fallbackLatitude())),
                    Double.valueOf(TextHelper.firstNonEmpty(mAddress.longitude(), mAddress.fallbackLongitude())));
        } catch (NumberFormatException e) {
            Timber.e(e, "Using Sao Paulo coordinates");
        }
        // Recomputed on every setUpViews. mAddress's own coordinates are passed first, and the
        // move listener rewrites those coordinates.
        mMapCenter = center;
        new MapHelper();
        // This fragment is passed as the OnMapReadyCallback, so onMapReady receives the map when
        // it is ready.
        MapHelper.loadMap(getChildFragmentManager(), this);
    }

    @Override
    public final void showLoading() {
        // Must run before hideLoading, which restores this saved label.
        mFinishButtonText = mFinishButton.getText().toString();
        mFinishButton.setText(getString(R.string.loading));
        mFinishButton.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mFinishButton.setText(mFinishButtonText);
        mFinishButton.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.a(CameraUpdateFactory.a(mMapCenter));
        UiSettings settings = map.b();
        // Each RemoteException here is rethrown as the unchecked RuntimeRemoteException, because
        // onMapReady declares no checked exceptions.
        try {
            settings.a.a();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Enlarge the pin while the camera is moving
        GoogleMap.OnCameraMoveStartedListener moveStartedListener = () -> {
            // The pin is scaled to 125% when the camera starts moving; the idle listener below
            // puts it back to 100%.
            mPin.setScaleX(1.25f);
            mPin.setScaleY(1.25f);
        };
        try {
            map.a.a(new zzu(moveStartedListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        GoogleMap.OnCameraIdleListener idleListener = () -> {
            mPin.setScaleX(1.0f);
            mPin.setScaleY(1.0f);
        };
        try {
            map.a.a(new zzx(idleListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Keep the address coordinates in sync with the map center
        GoogleMap.OnCameraMoveListener moveListener = () -> {
            mUserHasMovedMap = true;
            LatLng target = map.a().a;
            // Coordinates are stored as strings; for example, -23.5 becomes "-23.5".
            mAddress = Address.builder(mAddress).latitude(String.valueOf(target.latitude)).longitude(String.valueOf(target.longitude)).build();
        };
        try {
            map.a.a(new zzv(moveListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @OnClick(R.id.finish_button) public void onFinishButtonClick() {
        // When the map was not moved, confirm keeps the current or fallback position, while go
        // back and cancelling just close the dialog.
        if (!mUserHasMovedMap) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.you_havent_touched_the_map)
                    .setPositiveButton(R.string.confirm_position_yes, (dialogInterface, i) -> confirmPosition(dialogInterface))
                    .setNegativeButton(R.string.go_back, (dialogInterface, i) -> dismissDialog(dialogInterface))
                    .setCancelable(true)
                    .show();
        } else {
            finishWithResult();
        }
    }

    final void confirmPosition(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // If either coordinate is missing, both are replaced by the fallback pair, so the result
        // does not mix a panned value with a fallback value.
        if (mAddress.latitude() == null || mAddress.latitude().isEmpty()
                || mAddress.longitude() == null || mAddress.longitude().isEmpty()) {
            mAddress = Address.builder(mAddress).latitude(String.valueOf(mAddress.fallbackLatitude())).longitude(String.valueOf(mAddress.fallbackLongitude())).build();
        }
        finishWithResult();
    }

    static final void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Returns the address with RESULT_OK under the same "address" key the arguments used, then
     * closes the host activity.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("address", mAddress);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
