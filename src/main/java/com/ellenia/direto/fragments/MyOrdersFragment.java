/*
 * Shows the user's orders under a toolbar tinted with the current store's primary color, and lets
 * the user pick an address so an order can be added to the cart. setUpViews wires the toolbar,
 * looks up the store by the "store_id" preference through the Realm instance that onCreate opens
 * and onDestroy closes, and installs the list adapter. selectAddress launches the address picker.
 * When the picker returns data, it hands the address to MyOrdersPresenter, adds the order to the
 * cart and finishes the activity with RESULT_OK. The loading, message and snackbar methods fill in
 * the BaseFragment view contract.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.adapters.MyOrdersAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.presenters.MyOrdersPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;

public class MyOrdersFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    View mLoading;

    @BindView(R.id.empty_view)
    public View mEmptyView;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    public MyOrdersAdapter adapter;
    private Realm realm;
    StoreModel storeModel;

    @Override
    protected final BasePresenter createPresenter() {
        return new MyOrdersPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm instance lives for the whole fragment. It is opened here because onCreate runs
        // before onCreateView, and so before setUpViews queries the store through it.
        this.realm = Realm.m();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_orders, container, false);
    }

    @Override
    protected final void setUpViews() {
        mToolbar.setTitle(getString(R.string.side_menu_my_orders));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow acts like the system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The returned instance is not kept; only the static getLong on the next line is used.
        AppPreferences.getInstance();
        // If no store id has been saved, the lookup uses 0L.
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getLong("store_id", 0L));
        storeModel.a(new RealmChangeListener<StoreModel>() {
            @Override
            public final void a(StoreModel element) {
                // The callback can arrive after the fragment has been detached. The isAdded()
                // check keeps getActivity(), which is null when detached, out of the status bar
                // call. The status bar and the toolbar both get the same parsed primary color.
                if (RealmObject.a(element) && isAdded()) {
                    storeModel.b(this);
                    StatusBarColor.setColor(getActivity(), ColorUtil.parseColor(element.getSettings().getPrimaryColor()), true);
                    mToolbar.setBackgroundColor(ColorUtil.parseColor(element.getSettings().getPrimaryColor()));
                }
            }
        });
        // The list is vertical and not reversed, so the first order is drawn at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrdersAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public final void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected final View getSnackbarView() {
        return mCoordinatorLayout;
    }

    @Override
    public final void onDestroy() {
        // This closes the instance opened in onCreate, before the base class tears down the
        // fragment.
        realm.close();
        super.onDestroy();
    }

    /**
     * Reports success to whatever started the hosting activity, then closes it.
     */
    public final void finishWithResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public final void selectAddress() {
        // The picker runs as a separate activity; its outcome reaches onNext as a
        // BaseFragment.Result.
        Observable observable = this.startForResult(IntentsFactory.createAddressPickerIntent(getActivity(), false));
        observable.subscribe(new OnNextSubscriber() {
            @Override
            public final void onNext(Object resultObject) {
                BaseFragment.Result resultFragment = (BaseFragment.Result) resultObject;
                // With no data intent, nothing is saved and the activity stays open. Otherwise the
                // address is saved before addOrderToCart runs, and finishWithResult comes last so
                // the activity closes only after both presenter calls. The presenter is taken from
                // the result's fragment.
                if (resultFragment.data != null) {
                    BasePresenter presenter_ = resultFragment.fragment.presenter;
                    ((MyOrdersPresenter) presenter_).saveAddress((Address) resultFragment.data.getParcelableExtra("resultAddress"));
                    ((MyOrdersPresenter) resultFragment.fragment.presenter).addOrderToCart();
                    finishWithResult();
                }
            }
        });
    }
}
