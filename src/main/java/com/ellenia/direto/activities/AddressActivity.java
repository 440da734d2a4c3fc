/*
 * Hosts a delivery screen whose activity results get the base handling first and are then passed
 * to the fragment currently shown.
 */
package com.ellenia.direto.activities;

import android.content.Intent;

import com.ellenia.direto.base.DeliveryActivity;

public class AddressActivity extends DeliveryActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
