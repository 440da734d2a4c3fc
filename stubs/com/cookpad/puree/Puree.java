// Stand-in for Puree: sends each log to the initialized buffered output; a() flushes it.
package com.cookpad.puree;

import com.cookpad.puree.outputs.PureeBufferedOutput;
import com.google.gson.JsonObject;

public final class Puree {
    public static class NotInitializedException extends IllegalStateException {
        NotInitializedException() {
            super("Puree is not initialized");
        }
    }

    private static PureeBufferedOutput output;

    private Puree() {
    }

    /**
     * Takes one buffered output; Puree itself initializes from a PureeConfiguration listing its
     * outputs.
     */
    public static synchronized void initialize(PureeBufferedOutput bufferedOutput) {
        bufferedOutput.initialize();
        output = bufferedOutput;
    }

    private static synchronized PureeBufferedOutput output() {
        if (output == null) throw new NotInitializedException();
        return output;
    }

    public static void send(JsonObject log) {
        output().receive(log);
    }

    /** flush() */
    public static void a() {
        output().flush();
    }
}
