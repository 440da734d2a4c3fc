/*
 * Ignores each emitted value and posts a runnable that shows loading on the presenter's view.
 */
package com.ellenia.direto.presenters

import rx.functions.Action1

class SearchTextObserver<T>(private val presenter: SearchMenuPresenter) : Action1<T> {

    override fun call(charSequence: T) {
        presenter.postToView(SearchTextLoadingRunnable(presenter))
    }

}
