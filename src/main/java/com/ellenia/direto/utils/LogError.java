package com.ellenia.direto.utils;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Logs errors that pass through an Rx chain, without handling them.
 */
public class LogError {

    /** For doOnError: logs the throwable with its stack trace. */
    public static Action1<Throwable> create() {
        return throwable -> Timber.e(throwable, "Error in observable chain");
    }

    /** For compose: the same stream, with each error logged on its way to the subscriber. */
    public static <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable.doOnError(create());
    }
}
