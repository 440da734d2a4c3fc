// Stand-in for the desugar runtime's ThrowableExtension.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    /** printStackTrace(Throwable) */
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
