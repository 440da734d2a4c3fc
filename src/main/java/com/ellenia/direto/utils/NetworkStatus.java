package com.ellenia.direto.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellenia.direto.base.DeliveryApplication;

/**
 * Whether the device is online now, from the system's connectivity service.
 */
public class NetworkStatus {

    private static NetworkStatus instance;

    private final ConnectivityManager connectivityManager;

    private NetworkStatus(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Created lazily on the application context. */
    public static synchronized NetworkStatus getInstance() {
        if (instance == null) {
            instance = new NetworkStatus(DeliveryApplication.getInstance());
        }
        return instance;
    }

    /** True while the active network is connected or connecting. */
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
