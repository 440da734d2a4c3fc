// Stand-in for Puree's PureeBufferedOutput: buffers logs and hands them to emit in batches of at
// most "logs per request", when a batch is full, on each flush interval and on flush. A failed
// batch goes back to the buffer until it has been retried "max retry" times.
package com.cookpad.puree.outputs;

import android.os.Handler;
import android.os.Looper;

import com.cookpad.puree.async.AsyncResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class PureeBufferedOutput {
    private final List<JsonObject> buffer = new ArrayList<>();
    private OutputConfiguration conf;
    private Handler handler;
    private int retries;
    private boolean sending;

    /** emit(JsonArray, AsyncResult) */
    public abstract void a(JsonArray logs, AsyncResult result);

    /** type() */
    public abstract String c();

    /** configure(OutputConfiguration) */
    public OutputConfiguration a(OutputConfiguration conf) {
        return conf;
    }

    public final synchronized void initialize() {
        conf = a(new OutputConfiguration());
        handler = new Handler(Looper.getMainLooper());
        schedule();
    }

    private void schedule() {
        handler.postDelayed(() -> {
            flush();
            schedule();
        }, conf.a);
    }

    public final void receive(JsonObject log) {
        boolean full;
        synchronized (this) {
            buffer.add(log);
            full = buffer.size() >= conf.b;
        }
        if (full) flush();
    }

    public final void flush() {
        final List<JsonObject> batch;
        synchronized (this) {
            if (sending || buffer.isEmpty()) return;
            sending = true;
            batch = new ArrayList<>(buffer.subList(0, Math.min(conf.b, buffer.size())));
            buffer.subList(0, batch.size()).clear();
        }
        JsonArray logs = new JsonArray();
        for (JsonObject log : batch) logs.add(log);
        a(logs, new AsyncResult(success -> {
            boolean more;
            synchronized (PureeBufferedOutput.this) {
                sending = false;
                if (!success && retries < conf.c) {
                    retries++;
                    buffer.addAll(0, batch);
                    return;
                }
                retries = 0;
                more = buffer.size() >= conf.b;
            }
            if (more) flush();
        }));
    }
}
