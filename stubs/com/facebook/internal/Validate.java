// Stand-in for the Facebook SDK's Validate.
package com.facebook.internal;

public final class Validate {
    private Validate() {
    }

    /** notNull(Object, String) */
    public static void a(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
