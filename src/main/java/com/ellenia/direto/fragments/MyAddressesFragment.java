/*
 * Shows the signed-in user's saved addresses in a RecyclerView, or a login prompt instead. The
 * presenter drives the screen through the AddressInterface methods. The step and the loading flag
 * are saved with Icepick, so setUpViews can rebuild the same screen after recreation. Two paths
 * ask the presenter to load addresses again: a login broadcast, registered only between onResume
 * and onPause, and a successful result from the login screen that the button opens.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.MyAddressAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.MyAddressesPresenter;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;

import icepick.State;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

public class MyAddressesFragment extends BaseFragment implements AddressInterface {
    @BindView(R.id.my_addresses_container) View mContainer;
    @BindView(R.id.my_addresses_empty_view) View mEmptyView;
    @BindView(R.id.empty_view_text) TextView mEmptyViewText;
    @BindView(R.id.not_logged_container) View mNotLoggedContainer;
    @BindView(R.id.my_addresses_recyclerView) RecyclerView mRecyclerView;

    /**
     * Starts at NOT_LOGGED, so setUpViews shows the login prompt until showAddresses has run once.
     */
    @State protected CURRENT_STEP mStep = CURRENT_STEP.NOT_LOGGED;
    @State protected boolean mIsLoadingVisible = false;

    /**
     * Its items list holds the loading row and the header row as well as the address rows.
     */
    private MyAddressAdapter adapter;
    private BroadcastReceiver loginReceiver;
    /**
     * Weak, so this fragment does not keep the parent alive.
     */
    private WeakReference<AddressParentInterface> parentRef;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_addresses, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new MyAddressesPresenter();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh filter and receiver are made on each resume, and the unregister in onPause
        // matches each registration.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_login");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload only when isAdded() is true and a presenter exists.
                if (MyAddressesFragment.this.isAdded() && presenter != null) {
                    ((MyAddressesPresenter) presenter).loadAddresses();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        // The null check covers a pause with no earlier resume.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        }
        super.onPause();
    }

    @Override
    protected final void setUpViews() {
        // The adapter is new and empty here, so the loading row is added again below when the
        // restored flag says it was visible.
        adapter = new MyAddressAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Hidden first, so only the NOT_LOGGED branch makes the prompt visible again.
        hideNotLoggedState();
        if (mIsLoadingVisible) {
            showLoading();
        } else {
            hideLoading();
        }

        switch (mStep) {
            case ADDRESSES_LIST:
                final MyAddressesPresenter addressesPresenter = (MyAddressesPresenter) presenter;
                // Each missing level falls back to an empty list, which makes showAddresses show
                // the empty view; for example, a response whose getData() is null ends up as an
                // empty list.
                showAddresses(addressesPresenter.addressesResponse == null ? new ArrayList<>() :
                        addressesPresenter.addressesResponse.getData() == null ? new ArrayList<>() :
                                addressesPresenter.addressesResponse.getData().getAddresses() == null ? new ArrayList<>() : addressesPresenter.addressesResponse.getData().getAddresses());
                break;
            default:
                showNotLoggedState();
                break;
        }
    }

    @Override
    public final void showLoading() {
        mIsLoadingVisible = true;
        // The loading row goes at the end of the list, and indexOf finds the position to notify.
        adapter.items.add(adapter.loadingItem);
        adapter.notifyItemInserted(adapter.items.indexOf(adapter.loadingItem));
    }

    @Override
    public final void hideLoading() {
        mIsLoadingVisible = false;
        // indexOf gives -1 when no loading row is present, so the method then only clears the
        // flag.
        int loadingIndex = adapter.items.indexOf(adapter.loadingItem);
        if (loadingIndex >= 0) {
            adapter.items.remove(adapter.loadingItem);
            adapter.notifyItemRemoved(loadingIndex);
        }
    }

    @OnClick(R.id.login_button)
    public void onClickLogIn() {
        // The Observable from startForResult carries a BaseFragment.Result, which onNext casts.
        Observable observable = startForResult(IntentsFactory.createLoginIntent(getActivity()));
        observable.subscribe(new OnNextSubscriber() {
            @Override
            public void onNext(Object o) {
                BaseFragment.Result result = (BaseFragment.Result) o;
                // The work is done on the fragment carried in the result, not on the enclosing
                // instance.
                MyAddressesFragment fragment = (MyAddressesFragment) result.fragment;
                // A cancelled login leaves the prompt visible.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.hideNotLoggedState();
                    ((MyAddressesPresenter) fragment.presenter).loadAddresses();
                }
            }
        });
    }

    @Override
    public final void showMessage(String msg) {
        Snackbar.make(mContainer, msg, Snackbar.LENGTH_LONG).show();
    }

    public final void showAddresses(List<Address> addressesResponses) {
        // The step becomes ADDRESSES_LIST even for an empty list, so a restored fragment returns
        // to this screen rather than to the login prompt.
        mStep = CURRENT_STEP.ADDRESSES_LIST;
        // An empty list shows the empty view and clears the rows already in the adapter.
        if (addressesResponses.isEmpty()) {
            // The size is read before clear, so the removal notice covers every old row, the
            // loading row included.
            int size = adapter.items.size();
            adapter.items.clear();
            adapter.notifyItemRangeRemoved(0, size);
            mEmptyViewText.setText(getResources().getString(R.string.no_registered_addresses));
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            int size = adapter.items.size();
            adapter.items.clear();
            adapter.notifyItemRangeRemoved(0, size);
            // header row first, then one item per address
            adapter.items.add(adapter.headerItem);
            // Each address is mapped through MyAddressAdapter::toMyAddress, gathered into one list
            // and waited on synchronously; the empty ArrayList is used only if nothing is emitted.
            adapter.items.addAll((List) BlockingObservable.from(Observable.from(addressesResponses).flatMap(MyAddressAdapter::toMyAddress).toList()).firstOrDefault(new ArrayList()));
            // The inserted range starts at 0 and counts the header plus one row per address; three
            // addresses notify four rows.
            adapter.notifyItemRangeInserted(0, addressesResponses.size() + 1);
        }
    }

    public final void showNotLoggedState() {
        // Only the prompt is shown; the list and the empty view keep their current state.
        mStep = CURRENT_STEP.NOT_LOGGED;
        mNotLoggedContainer.setVisibility(View.VISIBLE);
    }

    public final void hideNotLoggedState() {
        mNotLoggedContainer.setVisibility(View.GONE);
    }

    @Override
    public final void setAddressParent(AddressParentInterface parent) {
        parentRef = new WeakReference<>(parent);
    }

    protected enum CURRENT_STEP {NOT_LOGGED, ADDRESSES_LIST}
}
