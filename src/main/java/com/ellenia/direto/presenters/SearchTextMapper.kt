/*
 * Casts each emitted value to a nullable CharSequence and posts a filter runnable carrying it to
 * the presenter's view.
 */
package com.ellenia.direto.presenters

import rx.functions.Func1

class SearchTextMapper<T>(private val presenter: SearchMenuPresenter) : Func1<T, Unit> {

    @SuppressWarnings("unchecked")
    override fun call(obj: T) {
        val charSeq = obj as CharSequence?
        presenter.postToView(SearchTextFilterRunnable(presenter, charSeq))
    }

}
