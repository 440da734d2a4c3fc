package com.ellenia.direto.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the fragments that have no presenter.
 */
public abstract class DeliveryFragment extends Fragment {

    public View rootView;
}
