/*
 * Shows a brand's stores in a vertical RecyclerView, with a loading view, a connection-issue view
 * that starts out as a ViewStub, and a toolbar tinted with a brand color. onCreate rejects a
 * launch intent whose URI DeepLinkUtil does not accept as a brand link. The loading and
 * connection-issue flags are Icepick state, so setUpViews can rebuild the same visible state.
 * setUpViews also reapplies the color last given to setBrandColor. The loading view and the
 * connection-issue view each swap visibility with the list.
 */
package com.ellenia.direto.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.adapters.StoreAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.presenters.BrandPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.DeepLinkUtil;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.lugs.R;

import icepick.State;

public class BrandFragment extends BaseFragment {

    @BindView(R.id.container_brands)
    View mContainer;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    View mLoading;

    @BindView(R.id.connectionIssue)
    View mConnectionIssueView;

    @BindView(R.id.toolbar)
    public Toolbar mToolBar;

    public StoreAdapter adapter;

    /**
     * Holds a string for Color.parseColor; null until setBrandColor runs.
     */
    private String brandColor;

    @State
    protected boolean mIsLoading;

    @State
    protected boolean mIsShowingConnectionIssue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        // Only intents carrying a URI are checked; intents without one pass straight through.
        if (data != null) {
            if (!DeepLinkUtil.isBrandLink(data.toString())) {
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.generic_error),
                        Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    protected final void setUpViews() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        adapter = new StoreAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
            getActivity(),
            LinearLayoutManager.VERTICAL,
            false
        ));
        mRecyclerView.setAdapter(adapter);

        // Restores only the loading view here; the list's visibility is set by the
        // connection-issue branch below.
        mLoading.setVisibility(mIsLoading ? View.VISIBLE : View.GONE);

        // After recreation the retry button is rewired to BrandPresenter.loadBrand, because the
        // runnable given originally is not saved.
        if (mIsShowingConnectionIssue) {
            showConnectionIssue(new Runnable() {
                @Override
                public void run() {
                    ((BrandPresenter) presenter).loadBrand();
                }
            });
        } else {
            hideConnectionIssue();
        }

        // Guarded because brandColor is null before setBrandColor has run; Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (brandColor != null && !brandColor.isEmpty()) {
            StatusBarColor.setColor(getActivity(),Color.parseColor(brandColor), true);
            mToolBar.setBackgroundColor(Color.parseColor(brandColor));
        }
    }

    @Override
    public final void showLoading() {
        // Loading and the list are shown alternately: the list is hidden here and made visible
        // again in hideLoading.
        mIsLoading = true;
        mLoading.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        mIsLoading = false;
        mLoading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public final void showConnectionIssue(final Runnable runnable) {
        mIsShowingConnectionIssue = true;
        // A ViewStub can be inflated only once; inflate replaces it in the layout, and storing the
        // returned view makes later calls skip this branch.
        if (mConnectionIssueView instanceof ViewStub) {
            mConnectionIssueView = ((ViewStub) mConnectionIssueView).inflate();
        }

        final View button = mConnectionIssueView.findViewById(R.id.try_again_button);
        // The listener is replaced on every call, so the retry button always runs the most recent
        // runnable.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(runnable);
            }
        });

        mConnectionIssueView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        // Falls back to gray and the app name through setBrandColor, so brandColor becomes gray
        // and setUpViews reapplies gray after recreation.
        String color = ColorUtil.toHexString(
            ContextCompat.getColor(getActivity(), R.color.gray)
        );
        setBrandColor(color);
        mToolBar.setTitle(getString(R.string.app_name));
        // Sets the adapter's header count to 0 and tells the RecyclerView that position 0 was
        // removed, so the list drops its first row.
        adapter.headerCount = 0;
        adapter.notifyItemRemoved(0);
    }

    static final void runAction(Runnable runnable) {
        runnable.run();
    }

    public final void hideConnectionIssue() {
        mIsShowingConnectionIssue = false;
        // Also called from setUpViews while the view may still be the uninflated stub; setting a
        // stub to GONE does not inflate it.
        mConnectionIssueView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Takes anything Color.parseColor accepts; for example, "#FF0000" turns the status bar and the
     * toolbar red. An unreadable string throws after brandColor has already been stored.
     */
    public final void setBrandColor(String color) {
        brandColor = color;
        StatusBarColor.setColor(getActivity(), Color.parseColor(color), true);
        mToolBar.setBackgroundColor(Color.parseColor(color));
    }

    public final void openStore(Store store) {
        Intent intent = IntentsFactory.createStoreIntent(getActivity(), store);
        // With NEW_TASK and CLEAR_TOP, an existing instance of the target activity in the task is
        // brought forward and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void retry() {
        // Retry goes through the presenter's location-permission request rather than reloading
        // directly.
        BrandPresenter brandPresenter = (BrandPresenter) presenter;
        brandPresenter.requestLocationPermission();
    }
}
