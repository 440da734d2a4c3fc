package com.ellenia.direto.utils;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the image loads still running, so that tests can wait until the screen's images are
 * done. Each load gets its own listener from createListener().
 */
public class GlideListenerIdlingResource {

    private static final AtomicInteger pending = new AtomicInteger();

    /** A Glide request listener that ends one pending load when the image arrives or fails. */
    public static class Listener implements RequestListener<Object, GlideDrawable> {
        private boolean done;

        Listener() {
            pending.incrementAndGet();
        }

        private void finish() {
            if (!done) {
                done = true;
                pending.decrementAndGet();
            }
        }

        @Override
        public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
            finish();
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            finish();
            return false;
        }
    }

    /** Starts counting one load. */
    public static Listener createListener() {
        return new Listener();
    }

    /** True when every load that got a listener has finished. */
    public static boolean isIdleNow() {
        return pending.get() == 0;
    }
}
