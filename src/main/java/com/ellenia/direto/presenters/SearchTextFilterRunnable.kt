/*
 * When run, it passes the captured search text to the adapter filter of the presenter's view.
 */
package com.ellenia.direto.presenters

class SearchTextFilterRunnable(private val presenter: SearchMenuPresenter, private val sequence: CharSequence?) : Runnable {

    override fun run() {
        val view = presenter.view
        view.adapter?.filter(sequence!!.toString())
    }

}
