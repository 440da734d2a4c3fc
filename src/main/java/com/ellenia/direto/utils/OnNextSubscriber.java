package com.ellenia.direto.utils;

import rx.Subscriber;

/**
 * A Subscriber for callers that only need onNext.
 */
public abstract class OnNextSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
