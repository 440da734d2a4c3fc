/*
 * RxJava mapping function that ignores its input and returns ReviewOrderFragment.toSpanned applied
 * to the HTML given at construction.
 */
package com.ellenia.direto.fragments;

import rx.functions.Func1;

public final class ReviewOrderHtmlToSpanned implements Func1 {
    private final String html;

    public ReviewOrderHtmlToSpanned(String html) {
        this.html = html;
    }

    @Override
    public final Object call(Object obj) {
        return ReviewOrderFragment.toSpanned(this.html);
    }
}
