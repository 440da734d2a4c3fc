package com.ellenia.direto.interfaces.views;

/**
 * Base interface for views showing loading, messages and errors
 *
 */
public interface BaseView {

    /**
     * Shows a loading view
     *
     */
    public void showLoading();

    /**
     * Hides loading view
     *
     */
    public void hideLoading();

    /**
     * Shows a message
     *
     */
    public void showMessage(String message);

    /**
     * Shows the exception found, with an action to repeat the request
     *
     */
    public  void showError(Throwable exception, Runnable retry);
}
