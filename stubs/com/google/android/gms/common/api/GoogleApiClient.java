// Stand-in for Google Play services' GoogleApiClient: connects at once (on the main looper) to the
// stand-in APIs; an auto-managed client connects when built.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        /** onConnected(Bundle) */
        void a(Bundle connectionHint);

        /** onConnectionSuspended(int) */
        void a(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        final Context context;
        final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        final List<Api> apis = new ArrayList<>();
        FragmentActivity autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        /** enableAutoManage(FragmentActivity, int, OnConnectionFailedListener) */
        public Builder a(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            // clientId and listener are ignored, so the failure listener is never called.
            autoManage = activity;
            return this;
        }

        /** addConnectionCallbacks(ConnectionCallbacks) */
        public Builder a(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        /** addApi(Api) */
        public Builder a(Api api) {
            apis.add(api);
            return this;
        }

        /** build() */
        public GoogleApiClient a() {
            GoogleApiClient client = new GoogleApiClient(this);
            // The client connects when it is built, whereas Play services connects an auto-managed
            // client when the activity starts and disconnects it when the activity stops.
            if (autoManage != null) client.e();
            return client;
        }
    }

    public final Context context;
    public final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;
    private boolean connecting;

    GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = builder.apis;
        callbacks = builder.callbacks;
    }

    /** connect() */
    public void e() {
        if (connected || connecting) return;
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            // Success is the only outcome: failure and suspension callbacks are never called.
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) c.a((Bundle) null);
        });
    }

    /** disconnect() */
    public void g() {
        connecting = false;
        connected = false;
    }

    /** isConnected() */
    public boolean j() {
        return connected;
    }

    /** stopAutoManage(FragmentActivity) */
    public void a(FragmentActivity activity) {
    }
}
