package com.ellenia.direto.interfaces.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.BaseFragment;

/**
 * What BaseFragment asks of the presenter that its createPresenter() returns.
 */
public interface BasePresenter {

    void attachView(BaseFragment view);

    void detachView();

    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void setArguments(Bundle arguments);

    void destroy();
}
