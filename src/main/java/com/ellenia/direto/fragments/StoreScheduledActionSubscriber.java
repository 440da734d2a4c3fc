/*
 * Runs the stored action each time the subscribed stream emits true. False, or a null action, does
 * nothing, and this subscriber never unsubscribes itself.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.utils.OnNextSubscriber;

class StoreScheduledActionSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;
    final Runnable runnable;

    StoreScheduledActionSubscriber(StoreFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void onNext(Object o) {
        // The value must be a Boolean, and unboxing a null here throws.
        boolean scheduled = (Boolean) o;
        if (scheduled && runnable != null) {
            runnable.run();
        }
    }
}
