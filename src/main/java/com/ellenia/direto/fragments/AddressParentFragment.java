/*
 * Hosts the address selection screen: a toolbar and a tab strip over a ViewPager that holds four
 * child fragments for zip code, street, saved addresses and current location. setUpViews creates
 * the children and passes this fragment to each one as its parent. It fills the pager only once
 * the application's remote config stream emits, and the address_default_tab value decides which
 * tab comes first. Children advance the pager through onAddressConfirmed. setToolbarColor can
 * recolour the status bar, toolbar and tabs at any time, and mToolbarColor is kept in saved state
 * so setUpViews can apply it again.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ellenia.direto.adapters.ViewPagerAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.AddressParentPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import icepick.State;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class AddressParentFragment extends BaseFragment
        implements AddressParentInterface {

    /**
     * When true, onNext skips reading the remote config value and passes null as the default tab,
     * so the fallback key is used; because it is static, it applies to every instance.
     */
    static boolean defaultTabDisabled = false;
    @State protected String mToolbarColor;

    @BindView(R.id.container) View mContainer;
    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout mTabs;

    /**
     * Filled in onNext rather than at creation; onAddressConfirmed reads its page count.
     */
    ViewPagerAdapter pagerAdapter;

    @Override
    protected final BasePresenter createPresenter() {
        return new AddressParentPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_parent_address, container, false);
    }

    @Override
    protected final void setUpViews() {

        mToolBar.setTitle(getResources().getString(R.string.addresses_selection_title));
        mToolBar.setBackgroundColor(ColorUtil.parseColor(mToolbarColor));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow does the same as the system back button by delegating to the activity.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        final ViewPager viewPager = mViewPager;

        // All four children get this fragment's arguments bundle through Fragment.instantiate,
        // which attaches it as their arguments; the casts to AddressInterface below throw
        // ClassCastException if a child does not implement it.
        final Fragment zipCode =
                ZipCodeFragment.instantiate(getActivity(), ZipCodeFragment.class.getName(), getArguments());
        final Fragment myStreet =
                MyStreetFragment.instantiate(getActivity(), MyStreetFragment.class.getName(), getArguments());
        final Fragment myAddressFragment =
                MyAddressesFragment.instantiate(getActivity(), MyAddressesFragment.class.getName(),
                        getArguments());
        final Fragment myLocationFragment =
                MyLocationFragment.instantiate(getActivity(), MyLocationFragment.class.getName(),
                        getArguments());

        ((AddressInterface) zipCode).setAddressParent(this);
        ((AddressInterface) myStreet).setAddressParent(this);
        ((AddressInterface) myAddressFragment).setAddressParent(this);
        ((AddressInterface) myLocationFragment).setAddressParent(this);

        // LinkedHashMap keeps the tabs in insertion order.

        Map<String, Pair<Fragment, Integer>> map = new LinkedHashMap<>(4);
        // The keys are the values the remote config may name as the default tab, and each maps a
        // child to its tab title resource.
        map.put("ZIP_CODE", new Pair<>(zipCode, R.string.tab_zip_code));
        map.put("MY_STREET", new Pair<>(myStreet, R.string.tab_my_street));
        map.put("MY_ADDRESSES",
                new Pair<>(myAddressFragment, R.string.tab_my_addresses));
        map.put("MY_LOCATION",
                new Pair<>(myLocationFragment, R.string.tab_my_location));
        pagerAdapter = new ViewPagerAdapter(
                getActivity().getSupportFragmentManager());

        // The pager has no adapter until this stream emits, while the tab strip below is linked to
        // the pager straight away.
        DeliveryApplication.getInstance().remoteConfig.subscribe(new Subscriber<FirebaseRemoteConfig>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "");
                // Snackbar needs the bound container view, so an error that arrives after detach
                // or unbind is only logged.
                if (!isAdded() || mContainer == null) {
                    return;
                }
                showMessage(getString(R.string.generic_error));
            }

            @Override
            public void onNext(FirebaseRemoteConfig cfg) {
                // An emission that arrives after the fragment is detached must not touch resources
                // or the pager.
                if (!isAdded()) {
                    return;
                }

                // The configured default tab goes first, the rest follow in
                // their original order. Falls back to ZIP_CODE.

                String defaultTab;

                if (defaultTabDisabled) {
                    defaultTab = null;
                } else {
                    defaultTab =
                            cfg.getString("address_default_tab", "configns:firebase");
                }

                // The order changes only if the key matches one of the four map entries.
                String key = TextHelper.firstNonEmpty(defaultTab, "ZIP_CODE");

                // Example: with MY_ADDRESSES configured, the pages become MY_ADDRESSES, ZIP_CODE,
                // MY_STREET, MY_LOCATION; with a value that matches no key, ordered is null and
                // the four keep their insertion order.
                Pair<Fragment, Integer> ordered = map.get(key);

                if (ordered != null) {
                    pagerAdapter.addFragment(ordered.first,
                            getResources().getString(ordered.second).toUpperCase());
                    // Removing the entry stops the loop below from adding the same fragment a
                    // second time.
                    map.remove(key);
                }

                for (String k : map.keySet()) {
                    Pair<Fragment, Integer> element = map.get(k);
                    // Titles come from the string resource and are upper-cased at run time.
                    pagerAdapter.addFragment(element.first,
                            getResources().getString(element.second).toUpperCase());
                }

                viewPager.setAdapter(pagerAdapter);
            }
        });

        mTabs.setupWithViewPager(mViewPager);
        mTabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public final void onAddressConfirmed() {
        // mViewPager is null once the views are unbound, so a late callback from a child does
        // nothing.
        if (mViewPager != null) {
            final int currentItem = mViewPager.getCurrentItem();
            // Moves one tab forward and wraps around: with four tabs, index 3 gives (3 + 1) % 4 =
            // 0, which is the first tab again.
            int nextTab = (currentItem + 1) % pagerAdapter.getCount();
            mViewPager.setCurrentItem(nextTab);
        }
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showMessage(String message) {
        // mContainer must be bound, because Snackbar.make needs a view to attach to.
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stores the colour so it can be applied again, and colours the status bar at once; the
     * toolbar and tabs are recoloured only when bound, since those fields are null before
     * setUpViews and after unbind.
     */
    public final void setToolbarColor(String color) {

        mToolbarColor = color;

        StatusBarColor
                .setColor(getActivity(), ColorUtil
                        .parseColor(mToolbarColor), true);

        if (mToolBar != null) {
            mToolBar
                    .setBackgroundColor(ColorUtil.parseColor(mToolbarColor));
        }
        if (mTabs != null) {
            mTabs
                    .setBackgroundColor(ColorUtil.parseColor(mToolbarColor));
        }
    }
}
