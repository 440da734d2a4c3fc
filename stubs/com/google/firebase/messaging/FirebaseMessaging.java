// Stand-in for Firebase Messaging's topic entry point.
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

public class FirebaseMessaging {
    /** allowed topic names */
    public static final Pattern a = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging(FirebaseInstanceId.a());

    /** the instance id that topic operations go through */
    public final FirebaseInstanceId b;

    FirebaseMessaging(FirebaseInstanceId instanceId) {
        b = instanceId;
    }

    /** getInstance() */
    public static FirebaseMessaging a() {
        return INSTANCE;
    }
}
