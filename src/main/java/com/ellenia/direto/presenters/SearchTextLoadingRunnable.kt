/*
 * When run, it shows the loading indicator on the presenter's view.
 */
package com.ellenia.direto.presenters

class SearchTextLoadingRunnable(private val presenter: SearchMenuPresenter) : Runnable {

    override fun run() {
        val view = presenter.view
        view.showLoading()
    }

}
