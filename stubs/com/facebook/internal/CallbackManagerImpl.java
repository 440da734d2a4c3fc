// Stand-in for the Facebook SDK's CallbackManagerImpl: callbacks kept by request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        /** toRequestCode() */
        public int a() {
            return 0xface + offset;
        }
    }

    /** callbacks by request code */
    public final Map<Integer, Callback> a = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // If no callback is registered for the request code, this returns false at once; the
        // Facebook SDK's CallbackManagerImpl then tries its static callbacks.
        Callback callback = a.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
