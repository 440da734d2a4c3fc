package com.ellenia.direto.utils;

import android.content.Context;

import pl.charmas.android.reactivelocation.observables.ObservableContext;

/**
 * Holds the context for the reactive location observables, as ReactiveLocationProvider does.
 */
public class DeliveryReactiveLocationProvider {

    public final Context context;

    public final ObservableContext observableContext;

    public DeliveryReactiveLocationProvider(Context context) {
        this.context = context;
        this.observableContext = new ObservableContext(context);
    }
}
