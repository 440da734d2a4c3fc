/*
 * Runs a store's menu screen: a RecyclerView of header, last-order and menu rows fed through
 * MenuAdapter, a toolbar that fades in with scrolling, a side drawer whose items switch between
 * guest and signed-in sets, a cart button, a last-order bottom sheet and a more-info dialog.
 * StorePresenter, built by createPresenter, loads the store and hands results back through public
 * methods such as setWaitTimes, onStoreInfoUpdated and showLastOrder. Fields marked @State survive
 * recreation. onCreate picks the store from arguments or a deep link, setUpViews wires the views,
 * and onPause/onResume reload the store after a real stop.
 */
package com.ellenia.direto.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.presenters.StoreOpenCartSubscriber;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.DeepLinkUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;

import icepick.State;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * Also receives the chosen schedule date through onScheduleSelected from the order scheduler.
 */
public class StoreFragment extends BaseFragment implements OrderSchedulerFragmentInterface {

    /**
     * Becomes the toolbar title only while the toolbar is fully opaque; at any lower alpha the
     * title is blank.
     */
    @State
    public String mStoreName;

    @State
    public String mBackgroundColor;
    /**
     * Toolbar background colour, parsed with Color.parseColor on every alpha change, so a non-null
     * value must be a colour string that method accepts. Null gives a default ColorDrawable
     * instead.
     */
    @State
    public String mCategoriesColor;
    /**
     * True from the moment showCartButton starts its pop-in animation; cleared by hideCartButton
     * or when that animation is cancelled, so the next showCartButton animates again.
     */
    @State
    boolean mCartButtonVisible;
    /**
     * Written by onStoreInfoUpdated, and forced true there whenever alwaysOpen is set.
     */
    @State
    boolean mIsOpenNow;
    /**
     * A copy of the last hours list from onStoreInfoUpdated; it seeds businessHoursSubject after
     * recreation and feeds the next-opening text in showStoreClosedDialog.
     */
    @State
    protected ArrayList<BusinessHour> mBusinessHours;
    /**
     * With a reliable flag and a null value, showMoreInfo hides the whole delivery-fee row.
     */
    @State
    protected Double mCheapestDeliveryFee;
    /**
     * Unboxed in showMoreInfo, so it has to be set through setReliableCheapestDeliveryFee or
     * restored before that dialog opens.
     */
    @State
    protected Boolean mReliableCheapestDeliveryFee;
    /**
     * Together with mMaxWait fills the wait_time_interval text in the more-info dialog, unless the
     * store takes only scheduled orders.
     */
    @State
    protected Integer mMinWait;
    @State
    protected Integer mMaxWait;
    /**
     * Static, so it applies to every StoreFragment instance. When true, onStoreInfoUpdated treats
     * the store as open and replaces the opening text with one ending at 23:00.
     */
    private static boolean alwaysOpen;

    /**
     * Null until onCreateOptionsMenu runs; showMoreInfoMenu checks it and otherwise relies on
     * mShowMoreInfo being applied when the menu is created.
     */
    private Menu optionsMenu;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.floatingButton)
    public FloatingActionButton mCartButton;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.side_menu_navigation_view)
    public NavigationView mSideMenuContent;

    @BindView(R.id.last_order_footer)
    View mLastOrderFooter;

    @BindView(R.id.last_order_footer_content)
    View mLastOrderFooterContent;

    @BindView(R.id.last_order_footer_arrow)
    ImageView mLastOrderArrow;

    @BindView(R.id.last_order_footer_date)
    TextView mLastOrderDate;

    @BindView(R.id.last_order_footer_status)
    TextView mLastOrderStatus;

    @BindView(R.id.last_order_footer_time)
    TextView mLastOrderTime;

    @BindView(R.id.last_order_footer_total)
    TextView mLastOrderTotal;

    @BindView(R.id.last_order_footer_payment)
    TextView mLastOrderPayment;

    @BindView(R.id.last_order_footer_address)
    TextView mLastOrderAddress;

    /**
     * Built in setUpViews from the last-order footer; showLastOrder and hideLastOrderFooter switch
     * it between collapsed and hidden.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @State
    protected boolean mOnlyScheduledOrders;

    /**
     * Count of showLoading calls not yet matched by hideLoading. The loading row is removed only
     * when the count returns to exactly 0, so two shows and one hide leave it visible; calls must
     * stay balanced.
     */
    @State
    protected int mIsLoading;

    /**
     * Set when the fragment stops outside a configuration change. The next onResume() clears it and
     * reloads the store.
     */
    @State
    protected boolean mHasStopped;

    /**
     * Second half of getStoreKey, after the brand and a slash.
     */
    @State
    protected String mStoreEncodedName;

    @State
    protected boolean mShowCartWhenIsOpenNow; // when the store is closed, we have this flag to show or not the cart after reopening

    /**
     * Saved visibility of the more-info menu item; it turns true once wait times or a delivery fee
     * arrive and is applied again whenever the options menu is recreated.
     */
    @State
    protected boolean mShowMoreInfo;

    @State
    protected Long mStoreId;

    /**
     * Kept so showMoreInfo can dismiss a dialog still on screen before showing a new one.
     */
    Dialog moreInfoDialog;
    public Dialog progressDialog;
    public MenuAdapter menuAdapter;
    LinearLayoutManager layoutManager;

    @State
    protected String mFormattedPhone;

    public Analytics analytics;

    /**
     * Created and registered once in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver;

    /**
     * One-shot: onScheduleSelected sends it true and then clears it, so a second selection does
     * not reach the same subscriber.
     */
    OnNextSubscriber<Boolean> scheduleCallback;

    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so showCart can be called
     * before or after the hours arrive. Created fresh in each onCreate.
     */
    BehaviorSubject<ArrayList<BusinessHour>> businessHoursSubject;

    /**
     * StorePickedRowSubscriber waits on this before it scrolls to a returned category or item.
     */
    public BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    /**
     * Restores the saved store id to preferences, logs the store view, seeds the business hours,
     * then resolves which store to load. An encoded name in the arguments wins and ends the
     * method; otherwise the activity's intent link is checked.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stays 0 when the arguments name no store, and the analytics event then carries "0".
        long storeId = 0L;
        super.onCreate(savedInstanceState);

        // Only a store id already set at this point is written; on a first start it is still null
        // and preferences are left as they are.
        if (mStoreId != null) {
            AppPreferences.getInstance().saveLong("store_id", mStoreId);
        }

        analytics = Analytics.create(getActivity());
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 for a missing key, so an explicit non-zero active_store is
        // preferred and the parcelled Store is the fallback.
        if (arguments != null && arguments.getLong("active_store") != 0L) {
            storeId = arguments.getLong("active_store");
        } else if (arguments != null && arguments.getParcelable("store") != null) {
            storeId = ((Store) arguments.getParcelable("store")).getId();
        }
        Bundle eventParams = new Bundle();
        eventParams.putString("item_category", String.valueOf(storeId));
        analytics.firebaseAnalytics.logEvent("view_item_list", eventParams);

        businessHoursSubject = BehaviorSubject.create();
        // After recreation the restored hours are pushed at once, so showCart does not wait for a
        // fresh load.
        if (mBusinessHours != null) {
            businessHoursSubject.onNext(mBusinessHours);
        }

        if (getArguments() != null) {
            // The empty default lets a missing key fall through to the deep-link check below.
            String deepLinkEncodedName = getArguments().getString("store_encoded", "");

            if (!deepLinkEncodedName.isEmpty()) {
                ((StorePresenter) presenter).loadStore(deepLinkEncodedName);
                return;
            }
        }

        // A link that is not a store link shows a generic error and closes the whole activity; no
        // link at all leaves loading to the presenter.
        Uri uriDeepLink = getActivity().getIntent().getData();
        if (uriDeepLink != null) {
            if (DeepLinkUtil.isStoreLink(uriDeepLink.toString())) {
                ((StorePresenter) presenter).loadStore(DeepLinkUtil.lastPathSegment(uriDeepLink.toString()));
            } else if (!DeepLinkUtil.isStoreLink(uriDeepLink.toString())) {
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.generic_error),
                        Toast.LENGTH_LONG)
                        .show();
                getActivity().finish();
            }
        }

    }

    /**
     * Requesting the options menu here is what makes onCreateOptionsMenu run for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.store_menu, menu);
        optionsMenu = menu;
        // The flag may have been set, or restored, before the menu existed, so it is applied on
        // every menu creation.
        optionsMenu.findItem(R.id.more_info).setVisible(mShowMoreInfo);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // More info is consumed here; search opens through the presenter and then still falls
        // through to the parent handler.
        if (item.getItemId() == R.id.more_info) {
            showMoreInfo();
            return true;
        } else if (item.getItemId() == R.id.search) {
            ((StorePresenter) presenter).openSearch();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the more-info dialog. An unreliable cheapest fee goes through StoreUnreliableFeeSubscriber and a
     * reliable one through StoreReliableFeeSubscriber. With a reliable fee but no value, the fee row is
     * hidden.
     */
    final void showMoreInfo() {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.more_info_dialog, null, false);

        // Hidden by default. Only StoreUnreliableFeeSubscriber shows it, when the user has no address.
        content.findViewById(R.id.calculate).setVisibility(View.GONE);

        // An unreliable fee always goes through the address-aware subscriber, whatever its value.
        if (!mReliableCheapestDeliveryFee) {

            ((StorePresenter) presenter).observeHasAddresses(new StoreUnreliableFeeSubscriber(this, content));

        } else {

            if (mCheapestDeliveryFee != null) {
                ((StorePresenter) presenter).observeHasAddresses(new StoreReliableFeeSubscriber(this, content));
            } else {
                content.findViewById(R.id.delivery_fee_container).setVisibility(View.GONE);
            }

        }

        // Scheduled-only stores show no waiting-time rows, so mMinWait and mMaxWait are read only
        // in the other branch.
        if (mOnlyScheduledOrders) {
            content.findViewById(R.id.waiting_time_icon).setVisibility(View.GONE);
            content.findViewById(R.id.waiting_time_label).setVisibility(View.GONE);
            content.findViewById(R.id.additional_info).setVisibility(View.GONE);
        } else {
            ((TextView) content.findViewById(R.id.additional_info)).setText(
                    getString(R.string.wait_time_interval, mMinWait, mMaxWait)
            );
        }

        // The phone rows are hidden when TextHelper.format gives an empty string for the stored
        // phone.
        if (TextHelper.format(mFormattedPhone).isEmpty()) {
            content.findViewById(R.id.phone_icon).setVisibility(View.GONE);
            content.findViewById(R.id.phone_label).setVisibility(View.GONE);
            content.findViewById(R.id.phone).setVisibility(View.GONE);
        } else {
            ((TextView) content.findViewById(R.id.phone)).setText(mFormattedPhone);
        }

        // Without this, opening the dialog twice would stack two copies.
        if (moreInfoDialog != null && moreInfoDialog.isShowing()) {
            moreInfoDialog.dismiss();
        }

        moreInfoDialog = new AlertDialog
                .Builder(getActivity())
                .setTitle(R.string.more_info)
                .setView(content)
                .setPositiveButton(R.string.ok, StoreMoreInfoOkListener.INSTANCE)
                .setCancelable(true)
                .show();
    }

    /**
     * Static helpers like this one take the dialog as a parameter and touch no fragment state.
     */
    static final void dismissMoreInfoDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * The subscription is dropped before the dialog closes, so no late result arrives for a dialog
     * already gone.
     */
    static final void unsubscribeAndDismiss(Subscription subscription, DialogInterface dialog) {
        subscription.unsubscribe();
        dialog.dismiss();
    }

    /**
     * Every cast of presenter to StorePresenter in this class relies on this return type.
     */
    @Override
    protected final BasePresenter createPresenter() {
        return new StorePresenter();
    }

    /**
     * Opens the address picker and, when it returns data, saves the picked address and then calls
     * back. It works through result.fragment rather than this, so both the save and the callback
     * reach the fragment that received the result. No data, for example a cancelled picker, does
     * nothing; a null callback only skips the callback.
     */
    public final void requestAddress(final onGotAddressCallback callback) {
        Observable observable = startForResult(IntentsFactory.createAddressPickerIntent(getActivity(), false));
        observable.subscribe(new OnNextSubscriber() {
            @Override
            public void onNext(Object o) {
                BaseFragment.Result result = (BaseFragment.Result) o;
                if (result.data != null) {
                    ((StorePresenter) result.fragment.presenter).saveAddress((Address) result.data.getParcelableExtra("resultAddress"));
                    if (callback != null) {
                        callback.onAddressSelected((StoreFragment) result.fragment);
                    }
                }
            }
        });

    }

    /**
     * Wires the views in order: toolbar, list and its scroll fade, saved loading row, drawer and
     * its menu, account state, then cart button and last-order sheet both hidden until data
     * arrives.
     */
    @Override
    protected final void setUpViews() {
        // Replaces the bound toolbar with the one found in the activity, and every later toolbar
        // call uses that one.
        mToolbar = getActivity().findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        menuAdapter = new MenuAdapter(this, analytics);
        mRecyclerView.setAdapter(menuAdapter);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // No item animator, so the insertions and changes the adapter notifies take effect without
        // animation.
        mRecyclerView.setItemAnimator(null);

        StatusBarColor.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.transculent), true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only while the header row (position 0) is the first visible row does the alpha
                // track the scroll; any later row means a fully opaque toolbar.
                LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstItemPosition = llm.findFirstVisibleItemPosition();

                if (firstItemPosition == 0) {
                    if (mRecyclerView.computeVerticalScrollOffset() > 0) {
                        // The offset is divided by the header row's height and clamped to 0..1.
                        // For example, an offset of 150 over 300 gives 0.5.
                        float alpha = ((float) mRecyclerView.computeVerticalScrollOffset()) / llm.findViewByPosition(0).getHeight();

                        if (alpha > 1) {
                            alpha = 1;
                        } else if (alpha < 0) {
                            alpha = 0;
                        }
                        setToolbarAlpha(alpha);
                    } else {
                        setToolbarAlpha(0);
                    }
                } else {
                    setToolbarAlpha(1);
                }
            }
        });

        // mIsLoading survives recreation while the adapter is new, so a pending load gets its row
        // back here.
        if (mIsLoading > 0) {
            menuAdapter.addLoading();
        }

        // The toolbar starts transparent to match the list at its top.
        setToolbarAlpha(0);

        final DrawerLayout drawerLayout = getActivity().findViewById(R.id.store_drawer_layout);
        // The toggle is synced even when the activity has no drawer layout; it is then just not
        // added as a drawer listener.
        ActionBarDrawerToggle actionBarDrawerToggle = new StoreDrawerToggle(this, getActivity(), drawerLayout, mToolbar);

        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
        }
        actionBarDrawerToggle.syncState();
        // Each item closes the drawer first; the listener returns true for every item, so each
        // selection counts as handled.
        mSideMenuContent.setNavigationItemSelectedListener(menuItem -> {
            drawerLayout.closeDrawers();

            switch (menuItem.getItemId()) {
                case R.id.item_about_us:
                    startActivity(IntentsFactory.aboutUs(getActivity()));
                    break;
                case R.id.item_change_info:
                    String s = getStoreKey();
                    startActivity(IntentsFactory.changeInfo(getActivity(), s, UserModel.getToken()));
                    break;
                case R.id.item_member_get_member_code:
                    startActivity(IntentsFactory.memberGetMember(getActivity()));
                    break;
                // Logout asks for confirmation first. StoreLogoutConfirmListener does the work.
                case R.id.item_logout:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.confirm_logout_title).setMessage(R.string.confirm_logout_message)
                            .setPositiveButton(R.string.confirm_logout_yes, new StoreLogoutConfirmListener(this))
                            .setNegativeButton(R.string.cancel, StoreLogoutCancelListener.INSTANCE);
                    builder.create().show();
                    break;
                // StoreSelectionResultSubscriber handles the result and keeps the current store when the
                // selection is cancelled.
                case R.id.item_other_store:
                    Observable storeSelection = startForResult(IntentsFactory.storeSelection(getActivity()));
                    storeSelection.subscribe(new StoreSelectionResultSubscriber(this));
                    break;
                // StoreMyOrdersResultSubscriber reacts only to an OK result from my orders.
                case R.id.item_my_orders:
                    Observable myOrders = startForResult(IntentsFactory.myOrders(getActivity()));
                    myOrders.subscribe(new StoreMyOrdersResultSubscriber(this));
                    break;
                case R.id.item_loyalty_program:
                    String key = getStoreKey();
                    startActivity(IntentsFactory.loyaltyProgram(getActivity(), key, UserModel.getToken()));
                    break;
                case R.id.item_login:
                    startLogin();
                    break;
            }
            return true;
        });

        // A signed-in user is loaded through the presenter; a guest gets the guest menu straight
        // away.
        if (UserModel.isLoggedIn()) {
            ((StorePresenter) presenter).observeUser();
        } else {
            showGuestMenu();
        }

        // The cart stays hidden until showCartButton decides it may appear.
        mCartButton.hide();

        // The footer starts gone and hidden; showLastOrder reveals it only for an order still in
        // progress.
        mLastOrderFooter.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(mLastOrderFooter);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.last_order_sheet_collapsed));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // One toggle serves both the arrow and the footer body, so either opens or closes the
        // sheet.
        View.OnClickListener clickListener = new StoreLastOrderSheetToggle(this);
        mLastOrderArrow.setOnClickListener(clickListener);
        mLastOrderFooterContent.setOnClickListener(clickListener);

    }

    /**
     * Subscribes to the presenter's open-status subject; being a BehaviorSubject, it delivers the
     * latest status at once if one exists. The subscription is not kept here.
     */
    @OnClick(R.id.floatingButton)
    public void onClickFloatingButton() {
        StorePresenter storePresenter = (StorePresenter) presenter;
        BehaviorSubject subject = storePresenter.openStatus;
        subject.subscribe(new StoreOpenCartSubscriber(storePresenter));
    }

    /**
     * Switches the drawer to the signed-in set. The member-code item is hidden here;
     * setMemberCodeTitle shows it again once its title is known. The header loses its click
     * listener.
     */
    public final void setLoggedInUser(String email, String userName) {
        mSideMenuContent.getMenu().findItem(R.id.item_change_info).setVisible(true);
        mSideMenuContent.getMenu().findItem(R.id.item_my_orders).setVisible(true);
        mSideMenuContent.getMenu().findItem(R.id.item_logout).setVisible(true);
        mSideMenuContent.getMenu().findItem(R.id.item_login).setVisible(false);
        mSideMenuContent.getMenu().findItem(R.id.item_member_get_member_code).setVisible(false);

        setEmail(email);
        setUsername(userName);

        mSideMenuContent.getHeaderView(0).setOnClickListener(null);
    }

    /**
     * Guest set: only login is offered, the header shows login and greeting texts, and tapping it
     * goes through the guest header listener.
     */
    private void showGuestMenu() {
        mSideMenuContent.getMenu().findItem(R.id.item_login).setVisible(true);
        mSideMenuContent.getMenu().findItem(R.id.item_loyalty_program).setVisible(false);
        mSideMenuContent.getMenu().findItem(R.id.item_change_info).setVisible(false);
        mSideMenuContent.getMenu().findItem(R.id.item_my_orders).setVisible(false);
        mSideMenuContent.getMenu().findItem(R.id.item_logout).setVisible(false);
        mSideMenuContent.getMenu().findItem(R.id.item_member_get_member_code).setVisible(false);
        setEmail(getResources().getString(R.string.click_to_login));
        setUsername(getResources().getString(R.string.hello_guest));

        mSideMenuContent.getHeaderView(0).setOnClickListener(new StoreGuestHeaderListener(this));
    }

    public final void hideLoyaltyProgram() {
        mSideMenuContent.getMenu().findItem(R.id.item_loyalty_program).setVisible(false);
    }

    /**
     * Brand and encoded name joined by a slash, for example "b/s" for brand "b" and name "s"; a
     * null name ends in the text "null".
     */
    private String getStoreKey() {
        return AppPreferences.getInstance().getBrand(getActivity()) + "/" + mStoreEncodedName;
    }

    final void startLogin() {
        startActivity(IntentsFactory.createLoginIntent(getActivity()));
    }

    static final void onLogoutCancelled() {
        // Cancelling the logout needs no action.
    }

    /**
     * Also drops the last-order row, since a guest has no order history.
     */
    public final void showGuestState() {
        showGuestMenu();
        menuAdapter.removeLastOrder();
    }

    @Override
    public final void showLoading() {
        // Each call asks the adapter to add a loading row, while hideLoading removes it only when
        // the count reaches 0.
        mIsLoading++;
        menuAdapter.addLoading();
    }

    @Override
    public final void hideLoading() {
        mIsLoading--;
        if (mIsLoading == 0) {
            menuAdapter.removeLoading();
        }
    }

    /**
     * Puts the header back at position 0 if the first row is not a header, then scrolls to the top
     * while a load is pending so the header stays in view.
     */
    public final void addHeaderIfMissing() {
        MenuAdapter adapter = menuAdapter;
        boolean hasHeader = adapter.rows != null && adapter.rows.size() > 0
                && adapter.rows.get(0) instanceof MenuAdapter.AdapterHeader;
        if (!hasHeader) {
            adapter.rows.add(0, adapter.header);
            adapter.notifyItemInserted(0);
        }
        if (mIsLoading > 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Any wait-time update also makes the more-info item visible.
     */
    public final void setWaitTimes(Integer minWait, Integer maxWait, boolean onlyScheduledOrders) {
        mMinWait = minWait;
        mMaxWait = maxWait;
        mOnlyScheduledOrders = onlyScheduledOrders;
        showMoreInfoMenu();
    }

    private void showMoreInfoMenu() {
        mShowMoreInfo = true;
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.more_info).setVisible(true);
        }
    }

    /**
     * Stores the open state and a copy of the hours, pushes the copy to businessHoursSubject,
     * refreshes the header row and shows the cart if one was waiting for the store to open. The
     * hours list must not be null.
     */
    public final void onStoreInfoUpdated(boolean isOpen, boolean acceptsScheduledOrder, String openingText, List<BusinessHour> businessHours) {
        mIsOpenNow = isOpen || alwaysOpen;
        mBusinessHours = new ArrayList<>(businessHours.size());
        mBusinessHours.addAll(businessHours);
        businessHoursSubject.onNext(mBusinessHours);

        // alwaysOpen overrides whatever opening text the presenter supplied.
        if (alwaysOpen) {
            openingText = getString(R.string.open_until, "23:00");
        }

        MenuAdapter adapter = menuAdapter;
        adapter.header.openingText = openingText;
        adapter.header.isOpenNow = mIsOpenNow;
        adapter.header.businessHours = businessHours;
        adapter.notifyItemChanged(0);

        // mShowCartWhenIsOpenNow is set only by showCartButton when it had to defer, so this
        // completes a postponed show.
        if ((mIsOpenNow || alwaysOpen || acceptsScheduledOrder) && mShowCartWhenIsOpenNow) {
            showCartButton();
        }
    }

    private void setUsername(String userName) {
        ((TextView) mSideMenuContent.getHeaderView(0).findViewById(R.id.side_menu_username)).setText(userName);
    }

    private void setEmail(String email) {
        ((TextView) mSideMenuContent.getHeaderView(0).findViewById(R.id.side_menu_email)).setText(email);
    }

    @Override
    protected final View getSnackbarView() {
        return mCoordinatorLayout;
    }

    @Override
    public final void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Scales alpha from 0..1 to 0..255 and truncates, for example 0.5 gives 127. The title appears
     * only at exactly 1, so a partly faded toolbar has none.
     */
    private void setToolbarAlpha(float alpha) {
        ColorDrawable colorDrawable;
        if (mCategoriesColor == null) {
            colorDrawable = new ColorDrawable();
        } else {
            colorDrawable = new ColorDrawable(Color.parseColor(mCategoriesColor));
        }

        int colorAlpha = (int) (alpha * 255);
        colorDrawable.setAlpha(colorAlpha);
        mToolbar.setBackgroundDrawable(colorDrawable);
        if (alpha == 1) {
            mToolbar.setTitle(mStoreName);
        } else {
            mToolbar.setTitle("");
        }
    }

    /**
     * Clearing mShowCartWhenIsOpenNow also cancels a deferred show, so a later store update will
     * not bring the cart back.
     */
    public final void hideCartButton() {
        mCartButtonVisible = false;
        mShowCartWhenIsOpenNow = false;
        mCartButton.hide();
    }

    /**
     * A closed store without scheduling defers the cart until onStoreInfoUpdated reports it open.
     * An already visible cart is shown without animation. Otherwise it pops in over 600 ms from
     * scale 0, or from 0.9 if already on screen, overshooting before settling at 1.
     * presenter.store must already be loaded for the first check.
     */
    public final void showCartButton() {

        if (!mIsOpenNow && !((StorePresenter) presenter).store.isSchedulingEnabled()) {
            mShowCartWhenIsOpenNow = true;
            return;
        }

        if (mCartButtonVisible) { // already on screen
            mCartButton.show();
            return;
        }

        float scaleXY = 0;
        // Starting at 0.9 gives an on-screen button only a small bounce instead of growing from
        // nothing.
        if (mCartButton.isShown()) { // if scale 0 it will not be shown
            scaleXY = 0.9f;
        }

        mCartButton.setScaleX(scaleXY);
        mCartButton.setScaleY(scaleXY);
        mCartButton.show();

        mCartButtonVisible = true;

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(
                ObjectAnimator.ofFloat(mCartButton, "scaleX", scaleXY, 1f),
                ObjectAnimator.ofFloat(mCartButton, "scaleY", scaleXY, 1f)
        );
        scaleSet.setDuration(600);
        scaleSet.setInterpolator(new OvershootInterpolator(4f));
        scaleSet.start();
        scaleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled pop-in leaves the button possibly half-scaled, so the flag is reset
                // and the next call animates again.
                mCartButtonVisible = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared first so the store reloads once per stop.
        if (mHasStopped) {
            mHasStopped = false;
            ((StorePresenter) presenter).reloadStore();
        }
        // The receiver registered here is unregistered in onDestroy().
        if (loginReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("broadcast_login");
            loginReceiver = new StoreLoginReceiver(this);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // Null when onResume() never ran, in which case there is nothing to unregister.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    /**
     * A configuration change such as a rotation recreates the fragment without counting as a stop,
     * so no reload follows it.
     */
    @Override
    public final void onPause() {
        if (!getActivity().isChangingConfigurations()) {
            mHasStopped = true;
        }
        super.onPause();
    }

    /**
     * Explains that the store is closed and offers a schedule button only when allowed. The
     * message depends on two things: whether the store takes scheduled orders, and whether a next
     * opening time is known. For example, without scheduling and with a next opening of 18:00 it
     * uses store_will_open_at with 18:00. nextOpeningTime must return a non-null string.
     */
    public final void showStoreClosedDialog(boolean canShowOrderScheduler, Runnable run) {
        String openTime = BusinessHour.nextOpeningTime(mBusinessHours);

        String msg = ((StorePresenter) presenter).store.isSchedulingEnabled()
                ? openTime.isEmpty()
                    ? getString(R.string.store_closed_with_scheduled_order)
                    : getString(R.string.store_will_open_at_with_scheduled_order, openTime)
                : openTime.isEmpty()
                   ? getString(R.string.store_closed)
                   : getString(R.string.store_will_open_at, openTime);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.store_unavailable_now)
                .setMessage(msg)
                .setPositiveButton(R.string.come_back_later, StoreUnavailableDismissListener.INSTANCE);

        if (canShowOrderScheduler) {
            // The runnable is handed to the schedule listener along with this fragment.
            builder.setNeutralButton(R.string.schedule_order, new StoreScheduleOrderListener(this, run));
        }

        builder.create().show();
    }

    static final void dismissUnavailableDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Hiding must be allowed again first, since showLastOrder turns it off while an order is
     * active.
     */
    private void hideLastOrderFooter() {
        mLastOrderFooter.setVisibility(View.GONE);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The presenter gets the date before the waiting callback fires.
     */
    @Override
    public final void onScheduleSelected(Calendar date) {
        ((StorePresenter) presenter).setScheduledDate(date);
        if (scheduleCallback != null) {
            scheduleCallback.onNext(true);
            scheduleCallback = null;
        }
    }

    /**
     * A fee update also reveals the more-info item, like a wait-time update.
     */
    public final void setCheapestDeliveryFee(Double minimumDeliveryFee) {
        mCheapestDeliveryFee = minimumDeliveryFee;
        showMoreInfoMenu();
    }

    public final void setReliableCheapestDeliveryFee(Boolean reliableDeliveryFee) {
        mReliableCheapestDeliveryFee = reliableDeliveryFee;
    }

    public final void setStoreId(Long storeId) {
        mStoreId = storeId;
    }

    public final void setStoreEncodedName(String storeEncodedName) {
        mStoreEncodedName = storeEncodedName;
    }

    /**
     * Null removes both the list row and the footer. An order whose status is neither DONE nor
     * REJECTED fills the collapsed bottom sheet and lifts the cart above it. A finished order goes
     * into the list row under the header and the footer is hidden.
     */
    public final void showLastOrder(final PurchaseHistoryModel purchaseHistoryModel) {
        if (purchaseHistoryModel == null) {
            menuAdapter.removeLastOrder();
            hideLastOrderFooter();
        } else {
            String status = purchaseHistoryModel.getStatus();
            if (!"DONE".equals(status) && !"REJECTED".equals(status)) {
                // show the sliding at bottom
                mLastOrderFooter.setVisibility(View.VISIBLE);
                // Not hideable while the order is active, so the user cannot swipe the sheet away.
                bottomSheetBehavior.setHideable(false);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mLastOrderDate.setText(
                            DateHelper.formatLongDate(getActivity(),
                                    new Date(purchaseHistoryModel.getDate()))
                );
                mLastOrderTotal.setText(
                            getString(R.string.last_order_total, purchaseHistoryModel.getTotal())
                );
                // The pair holds the status text and a colour resource id, both chosen from the
                // status and whether the order is takeout.
                Pair<String, Integer> statusDisplay = PurchaseHistoryModel.getStatusDisplay(getActivity(), purchaseHistoryModel.getStatus(), purchaseHistoryModel.getAddress().isTakeout());
                mLastOrderStatus.setText(statusDisplay.first.toUpperCase());
                mLastOrderStatus.setTextColor(ContextCompat.getColor(getActivity(), statusDisplay.second));

                // Takeout shows the bare address; delivery wraps it in the address_to_delivery
                // text.
                if (purchaseHistoryModel.getAddress().isTakeout()) {
                    mLastOrderAddress.setText(purchaseHistoryModel.getAddress().getFullAddress());
                } else {
                    mLastOrderAddress.setText(
                            getString(R.string.address_to_delivery, purchaseHistoryModel.getAddress().getFullAddress())
                    );
                }

                // Only scheduled orders show a time line, formatted from the order date.
                if (purchaseHistoryModel.isScheduled()) {
                    mLastOrderTime.setText(DateHelper.formatDateTime(getActivity(), purchaseHistoryModel.getDate()));
                    mLastOrderTime.setVisibility(View.VISIBLE);
                } else {
                    mLastOrderTime.setVisibility(View.GONE);
                }

                mLastOrderPayment.setText(getString(R.string.last_order_payment, purchaseHistoryModel.getPayment()));

                mLastOrderArrow.setImageResource(R.drawable.ic_arrow_up);
                // Negative translation moves the cart button up by the sheet's offset so the
                // collapsed sheet does not cover it.
                mCartButton.setTranslationY(
                        -getResources().getDimensionPixelSize(R.dimen.last_order_sheet_floating_action));
            } else {
                MenuAdapter adapter = menuAdapter;
                MenuAdapter.AdapterLastOrder lastOrder = adapter.lastOrder;
                lastOrder.purchase = purchaseHistoryModel;
                lastOrder.date = purchaseHistoryModel.getDate();
                lastOrder.isScheduled = purchaseHistoryModel.isScheduled();
                lastOrder.address = purchaseHistoryModel.getAddress().getFullAddress();
                lastOrder.isTakeout = purchaseHistoryModel.getAddress().isTakeout();
                lastOrder.status = purchaseHistoryModel.getStatus();
                lastOrder.payment = purchaseHistoryModel.getPayment();
                lastOrder.total = purchaseHistoryModel.getTotal();
                // The row is inserted only once, then just refreshed. It goes right after the
                // header; with no header indexOf gives -1, so -1 + 1 puts it at position 0.
                if (adapter.rows.indexOf(adapter.lastOrder) < 0) {
                    adapter.rows.add(adapter.rows.indexOf(adapter.header) + 1, adapter.lastOrder);
                    adapter.notifyItemInserted(adapter.rows.indexOf(adapter.lastOrder));
                } else {
                    adapter.notifyItemChanged(adapter.rows.indexOf(adapter.lastOrder));
                }
                hideLastOrderFooter();
            }
        }
    }

    public final void setFormattedPhone(String formattedPhone) {
        mFormattedPhone = formattedPhone;
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Positive picks conventional delivery, negative picks takeout, and each hands the callback to
     * its own listener. Cancelling the dialog reaches neither, so the callback is not called.
     */
    public final void requestDeliveryMethod(final OnGotDeliveryMethodCallback callback) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delivery_method)
                .setMessage(R.string.delivery_method_description)
                .setPositiveButton(R.string.delivery_method_conventional, new StoreDeliveryChoiceListener(this, callback))
                .setNegativeButton(R.string.delivery_method_takeout, new StoreTakeoutChoiceListener(this, callback))
                .setCancelable(true)
                .show();
    }

    public static final void addItemToCartWithAddress(Item item, StoreFragment fragment) {
        startAddItem(fragment, item);
    }

    /**
     * Opens item details for a result and, on RESULT_OK, shows an added-to-cart message through
     * the fragment in the result. map runs only for a subscriber, so the trailing subscribe() is
     * what makes the message step happen.
     */
    public static void startAddItem(BaseFragment fragment, Item item) {
        fragment.startForResult(IntentsFactory.itemDetails(fragment.getActivity(), item))
                .map(result -> {
                    BaseFragment callbackFragment = result.fragment;
                    if (result.resultCode == Activity.RESULT_OK) {
                        callbackFragment.showMessage(callbackFragment.getResources().getString(R.string.added_to_cart, item.getName()));
                    }
                    return result.resultCode;
                })
                .subscribe();
    }

    /**
     * Opens the cart (the review screen) once with the latest business hours, and waits if none
     * have arrived yet.
     */
    public final void showCart() {

        // Unsubscribing inside onNext makes this one-shot: later hour updates do not open the
        // screen again.
        this.businessHoursSubject.subscribe(new OnNextSubscriber<ArrayList<BusinessHour>>() {
            @Override
            public void onNext(ArrayList<BusinessHour> businessHours) {
                unsubscribe();
                StoreFragment.this.startActivity(IntentsFactory.businessHours(StoreFragment.this.getActivity(), businessHours));
            }
        });
    }

    /**
     * Guests never see the member-code item, whatever title arrives.
     */
    public final void setMemberCodeTitle(String memberCodeTitle) {
        if (UserModel.isLoggedIn()) {
            mSideMenuContent.getMenu().findItem(R.id.item_member_get_member_code).setVisible(true);
            mSideMenuContent.getMenu().findItem(R.id.item_member_get_member_code).setTitle(memberCodeTitle);
        }
    }

    /**
     * Receives the fragment that got the picker result, which need not be the instance
     * requestAddress was called on.
     */
    public interface onGotAddressCallback {
        void onAddressSelected(StoreFragment fragment);
    }

    /**
     * Called through the delivery and takeout choice listeners with this fragment.
     */
    public interface OnGotDeliveryMethodCallback {
        void onDeliveryMethodSelected(StoreFragment fragment);
    }

}
