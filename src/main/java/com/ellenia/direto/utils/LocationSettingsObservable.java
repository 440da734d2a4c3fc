package com.ellenia.direto.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;

import rx.Observable;

/**
 * Whether location can be used, as a Play services Status: success when the GPS or network
 * provider is on, otherwise a status whose resolution opens the system location settings.
 */
public class LocationSettingsObservable {

    /** Play services' LocationSettingsStatusCodes.RESOLUTION_REQUIRED. */
    private static final int RESOLUTION_REQUIRED = 6;

    /** Emits one Status for the settings at the time of subscription, then completes. */
    public static Observable<Status> create(final Context context) {
        return Observable.fromCallable(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return new Status(Status.SUCCESS);
            }
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            return new Status(RESOLUTION_REQUIRED, PendingIntent.getActivity(context, 0, settings, 0));
        });
    }
}
