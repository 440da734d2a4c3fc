/*
 * Supplies BrandFragment's class name through getFragmentName, the only behaviour this activity
 * adds to DeliveryActivity.
 */
package com.ellenia.direto.activities;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.BrandFragment;

public class BrandActivity extends DeliveryActivity {

    @Override
    protected final String getFragmentName() {
        return BrandFragment.class.getName();
    }
}
