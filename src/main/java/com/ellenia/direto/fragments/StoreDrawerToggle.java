/*
 * Drawer toggle linking the store screen's toolbar to its drawer, with app_name and close as the
 * content descriptions for the open and closed states.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ellenia.lugs.R;

class StoreDrawerToggle extends ActionBarDrawerToggle {

    final StoreFragment fragment;

    StoreDrawerToggle(StoreFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.app_name, R.string.close);
        this.fragment = fragment;
    }

    /**
     * Both drawer callbacks only delegate to super, which keeps the toggle's indicator in step
     * with the drawer.
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
