package com.ellenia.direto.interfaces;

import android.support.v4.app.Fragment;

/**
 * Creates a fragment when BaseFragment.addFragmentIfAbsent finds none.
 */
public interface Instantiator<T extends Fragment> {

    T instantiate();
}
