package com.ellenia.direto.fragments;

import rx.functions.Func1;

/**
 * Turns the captured HTML string into a Spanned via toSpanned. The function's own argument is
 * ignored.
 */
public final class ReviewOrderFragment$$Lambda$4 implements Func1 {
    private final String arg$1;

    public ReviewOrderFragment$$Lambda$4(String str) {
        this.arg$1 = str;
    }

    @Override
    public final Object call(Object obj) {
        return ReviewOrderFragment.toSpanned(this.arg$1);
    }
}
