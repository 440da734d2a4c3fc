/*
 * Hosts PhotoFragment, named through getFragmentName; the persistable onCreate override only
 * delegates to the base class and reads no extra state.
 */
package com.ellenia.direto.activities;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.PhotoFragment;

public class PhotoActivity extends DeliveryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected final String getFragmentName() {
        return PhotoFragment.class.getName();
    }
}
