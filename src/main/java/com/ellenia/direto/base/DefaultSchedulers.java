package com.ellenia.direto.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A transformer which subscribes on a background scheduler
 * and observes on the Android scheduler.
 */
public class DefaultSchedulers<T> implements Observable.Transformer<T, T> {
	private DefaultSchedulers() {}

	public static <T> DefaultSchedulers<T> create() {
		return new DefaultSchedulers<>();
	}

	@Override public final Observable<T> call(Observable<T> observable) {
		// Subscription happens on a background scheduler, and emissions are delivered on the
		// Android scheduler.
		return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
