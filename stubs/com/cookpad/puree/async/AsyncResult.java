// Stand-in for Puree's AsyncResult: an output reports how sending one batch ended.
package com.cookpad.puree.async;

public class AsyncResult {
    public interface Listener {
        void onResult(boolean success);
    }

    private final Listener listener;

    public AsyncResult(Listener listener) {
        this.listener = listener;
    }

    /** success() */
    public void a() {
        listener.onResult(true);
    }

    /** fail() */
    public void b() {
        listener.onResult(false);
    }
}
