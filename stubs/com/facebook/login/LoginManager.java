// Stand-in for the Facebook SDK's LoginManager. No Facebook login completes: a login returns
// RESULT_CANCELED to the fragment that started it.
// (No anonymous classes here: LoginManager$1 is a class of its own.)
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }

    /** logInWithReadPermissions(Fragment, Collection) */
    public void a(final Fragment fragment, Collection<String> permissions) {
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.a();
        new Handler(Looper.getMainLooper()).post(
                () -> fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null));
    }
}
