// Stand-in for Google Maps' UiSettings.
package com.google.android.gms.maps;

import android.os.RemoteException;

public final class UiSettings {
    public static final class Delegate {
        public boolean mapToolbarEnabled = true;

        /** the one setting the app changes (read as: map toolbar off) */
        public void a() throws RemoteException {
            mapToolbarEnabled = false;
        }
    }

    /** delegate */
    public final Delegate a = new Delegate();
}
