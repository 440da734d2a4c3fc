package com.ellenia.direto.services;

import com.ellenia.direto.model.wrapper.GenericResponse;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * Subscriber that reports a call's answer to onSuccess as a one-element list, and its failure to
 * onError.
 */
public abstract class ActionDelegate extends Subscriber<GenericResponse> {

    public abstract void onSuccess(List result);

    @Override
    public void onNext(GenericResponse response) {
        onSuccess(Collections.singletonList(response));
    }

    @Override
    public void onCompleted() {
    }
}
