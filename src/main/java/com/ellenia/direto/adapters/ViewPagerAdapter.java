/*
 * Serves a tab pager from two lists, fragments and titles, that addFragment keeps in step.
 * getItem, getCount and getPageTitle all read those lists by position.
 */
package com.ellenia.direto.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments with titles, in the order addFragment was called.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount reads only this list, so titles must stay the same length. That holds because
     * addFragment is the only method that writes either list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Appends to both lists together, so index i is the same page in each. The same fragment added
     * twice becomes two pages.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A position past the end makes ArrayList.get throw IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}
