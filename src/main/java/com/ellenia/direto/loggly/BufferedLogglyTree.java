/*
 * Each Timber call becomes one JsonObject holding level, tag, message and, when there is a
 * throwable, its stack trace. That object is handed to Puree.send. Puree is initialized with the
 * token in the constructor, so the tree has to be built before anything is logged through it.
 */
package com.ellenia.direto.loggly;

import android.content.Context;
import android.util.Log;

import com.cookpad.puree.Puree;
import com.google.gson.JsonObject;

import timber.log.Timber;

/**
 * Timber tree that buffers every log line as a JSON object in Puree, whose Loggly output sends
 * them in bulk.
 */
public class BufferedLogglyTree extends Timber.Tree {

    public BufferedLogglyTree(Context context, String token) {
        // Puree is set up with a Loggly output tied to this token; every later Puree.send goes
        // through it.
        Puree.initialize(new LogglyMessageBufferedOutput(token));
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        JsonObject log = new JsonObject();
        log.addProperty("level", level(priority));
        log.addProperty("tag", tag);
        log.addProperty("message", message);
        if (t != null) {
            log.addProperty("exception", LogglyMessageBufferedOutput.stackTraceToString(t));
        }
        Puree.send(log);
    }

    /**
     * Maps android.util.Log priorities to names. For example, priority 5 (Log.WARN) gives "WARN",
     * and any unlisted value, Log.ASSERT included, falls through to "ASSERT".
     */
    static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            default: return "ASSERT";
        }
    }
}
