/*
 * Drives the order review screen that sits between the cart and payment. The presenter pushes data
 * in through the public setters, which store values in @State fields and update the bound views
 * when they exist; setUpViews later repaints from those fields. Clicks are forwarded to
 * ReviewOrderPresenter, most of them through runWhenStoreReady. The payment path runs from the
 * finish button to showPaymentOptions, then a choose…Payment call sets mPaymentPreference. After
 * that, requestLoginThenOrder (logging in if needed) leads to startPaymentFlow and delivery-fee
 * validation, and finally openPaymentScreen. openPaymentScreen picks the intent from the
 * preference and resets it to 0.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.presenters.ReviewOrderPresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.ScheduleOrderUtil;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.direto.widgets.CpfOrCnpjInput;
import com.ellenia.direto.widgets.DeliveryScrollView;
import com.ellenia.lugs.R;

import icepick.State;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import rx.Observable;

import timber.log.Timber;

public class ReviewOrderFragment extends BaseFragment implements OrderSchedulerFragmentInterface {
    /**
     * Static, so it is shared by every instance. hideLoading fades the finish button in only while
     * this is false.
     */
    private static boolean finishButtonAnimated = false;
    @BindView(R.id.coordinatorLayout)
    View mCoordinator;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.change_user_name_button)
    Button mChangeUserNameButton;
    @BindView(R.id.user_name_container)
    View mUserNameContainerView;
    @BindView(R.id.user_name)
    TextView mUserNameView;
    @BindView(R.id.change_address_button)
    Button mChangeAddressButton;
    @BindView(R.id.address)
    TextView mAddressView;
    @BindView(R.id.delivery_fee)
    TextView mDeliveryFeeView;
    @BindView(R.id.time_estimate)
    TextView mTimeEstimateView;
    @BindView(R.id.order_info)
    public TextView mOrderInfoView;
    @BindView(R.id.change_order_info_button)
    Button mChangeOrderButton;
    @BindView(R.id.order_notes)
    public TextView mOrderNotesView;
    @BindView(R.id.subtotal)
    public TextView mSubtotalView;
    @BindView(R.id.invoice_document)
    TextView mInvoiceDocumentTextView;
    @BindView(R.id.invoice_document_container)
    View mInvoiceDocumentContainer;
    @BindView(R.id.change_invoice_document)
    Button mChangeInvoiceNumber;
    @BindView(R.id.total)
    TextView mTotalView;
    @BindView(R.id.scrollView)
    DeliveryScrollView mScrollView;
    @BindView(R.id.scroll_container)
    View mScrollContainer;
    @BindView(R.id.voucher_button)
    Button mVoucherButton;
    @BindView(R.id.voucher_discount_container)
    View mVoucherDiscountContainer;
    @BindView(R.id.voucher_divider)
    View mVoucherDivider;
    @BindView(R.id.voucher_discount)
    TextView mVoucherDiscountView;
    @BindView(R.id.loyalty_button)
    View mLoyaltyButton;
    @BindView(R.id.loyalty_prize)
    TextView mLoyaltyPrizeView;
    @BindView(R.id.member_get_member_button)
    public View mMemberGetMemberButton;
    @BindView(R.id.member_get_member_description)
    public TextView mMemberGetMemberDescriptionView;
    @BindView(R.id.member_get_member_discount_container)
    View mMemberGetMemberDiscountContainer;
    @BindView(R.id.member_get_member_discount)
    TextView mMemberGetMemberDiscount;
    @BindView(R.id.loyalty_applied_container)
    public View mLoyaltyAppliedContainer;
    @BindView(R.id.loyalty_description)
    TextView mLoyaltyDescriptionView;
    @BindView(R.id.finish_button)
    AppCompatButton mFinishButton;
    @BindView(R.id.change_schedule_button)
    Button mChangeScheduleButton;
    @BindView(R.id.hidden_schedule_order_container)
    View mHiddenScheduleOrderContainer;
    @BindView(R.id.hidden_schedule_order)
    TextView mHiddenScheduleOrder;
    @BindView(R.id.cart_loading)
    View mCartLoading;
    @BindView(R.id.order_schedule_card)
    View mScheduleCard;
    @BindView(R.id.schedule)
    TextView mScheduleView;
    // 0: loading, 1: below the minimum order, 2: ready to continue
    @State
    protected int mFinishButtonState = 0;
    /**
     * These display strings are kept across recreation by ReviewOrderFragment$$Icepick so that
     * setUpViews can repaint without the presenter.
     */
    @State
    protected String mColor, mUserName, mAddress, mDeliveryFee, mVoucherPrize, mLoyaltyDescription, mMemberGetMemberPrize;
    @State
    String mLoyaltyAppliedDescription, mTotal, mScheduledDescription;
    /**
     * The value 1 sends openPaymentScreen to the delivery-payment screen, and any other value to
     * the online one. 0 means no choice is pending.
     */
    @State
    protected int mPaymentPreference = 0;
    @State
    protected boolean mIsLogged, mShowOnlinePaymentOption;
    @State
    protected ArrayList<BusinessHour> mBusinessHours;
    @State
    protected Integer mMinWait, mMaxWait;
    /**
     * Both start at 0 so that formatting and logBeginCheckout have a number before the presenter
     * sends real totals.
     */
    @State
    protected Double mTotalPrice = 0d, mMinimumOrder = 0d;
    @State
    protected boolean mScrolledToBottom, mHasTakeOut, mIsTakeout;
    @State
    protected Integer mTakeoutTime;
    @State
    protected Invoice mInvoice;
    private Analytics analytics;
    /**
     * Unregistered in onDestroy when non-null.
     */
    public BroadcastReceiver broadcastReceiver;
    /**
     * Closed by dismissDialog, openPaymentScreen and onDestroy.
     */
    public AlertDialog dialog;

    /**
     * When the arguments carry "business_hour", that list replaces whatever mBusinessHours held.
     * Without it, the field keeps its current value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = Analytics.create(getActivity());

        if (getArguments() != null) {
            if (getArguments().containsKey("business_hour"))
                mBusinessHours = getArguments().getParcelableArrayList("business_hour");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_review_order, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new ReviewOrderPresenter();
    }

    /**
     * Copies the stored state onto freshly bound views, so a recreated screen shows the last
     * values the presenter sent. Only non-empty prize, loyalty and schedule strings make their
     * sections visible.
     */
    @Override
    protected final void setUpViews() {
        mToolBar.setBackgroundColor(ColorUtil.parseColor(mColor));
        mToolBar.setTitle(getResources().getString(R.string.your_order));
        mToolBar.setBackgroundColor(ColorUtil.parseColor(mColor));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationOnClickListener(view -> getActivity().onBackPressed());

        mChangeUserNameButton.setTextColor(ColorUtil.parseColor(mColor));
        mChangeAddressButton.setTextColor(ColorUtil.parseColor(mColor));
        mChangeOrderButton.setTextColor(ColorUtil.parseColor(mColor));
        mChangeScheduleButton.setTextColor(ColorUtil.parseColor(mColor));
        mHiddenScheduleOrder.setTextColor(ColorUtil.parseColor(mColor));
        mChangeInvoiceNumber.setTextColor(ColorUtil.parseColor(mColor));

        updateLoginState();
        if (mVoucherPrize != null && !mVoucherPrize.isEmpty()) {
            mVoucherDiscountContainer.setVisibility(View.VISIBLE);
            mVoucherDiscountView.setText(mVoucherPrize);
        }
        if (mMemberGetMemberPrize != null && !mMemberGetMemberPrize.isEmpty()) {
            mMemberGetMemberDiscountContainer.setVisibility(View.VISIBLE);
            mMemberGetMemberDiscount.setText(mMemberGetMemberPrize);
        }
        if (mLoyaltyDescription != null && !mLoyaltyDescription.isEmpty()) {
            mLoyaltyDescriptionView.setVisibility(View.VISIBLE);
            mLoyaltyDescriptionView.setText(mLoyaltyDescription);
        }

        if (mScheduledDescription != null && !mScheduledDescription.isEmpty()) {
            showSchedule(mScheduledDescription);
        }

        mUserNameView.setText(mUserName);
        mAddressView.setText(mAddress);
        mDeliveryFeeView.setText(mDeliveryFee);
        updateTimeEstimate();

        // Each edit sends the whole current notes text. The text is read at edit time and
        // delivered once the presenter reports that the store is ready.
        mOrderNotesView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ReviewOrderPresenter presenter = (ReviewOrderPresenter) ReviewOrderFragment.this.presenter;
                String notes = ReviewOrderFragment.this.mOrderNotesView.getText().toString();
                presenter.runWhenStoreReady(() -> presenter.updateOrderNotes(notes));
            }
        });

        // Losing focus hides the soft keyboard, so it does not stay open over the rest of the
        // screen.
        mOrderNotesView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (mOrderNotesView != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        // This marks the content as read once the bottom of the viewport reaches 90% of the
        // content height. For example, with a 1000 px viewport and 2000 px content, scrollY 800
        // gives 1800, which is not below 1800, so the flag is set. The listener never clears the
        // flag.
        mScrollView.setScrollListener(scrollY -> {
            int mScrollViewHeight = mScrollView.getMeasuredHeight();
            int mScrollContainerHeight = mScrollContainer.getMeasuredHeight();

            if (!(mScrollViewHeight + scrollY < mScrollContainerHeight * 0.9d)) {
                mScrolledToBottom = true;
            }
        });

        updateFinishButton();
    }

    /**
     * When logged out, the name row becomes a button to the login screen and shows a prompt. The
     * logged-in branch does not set the name text; showLoggedUser does that.
     */
    private void updateLoginState() {
        if (mIsLogged) {
            mUserNameContainerView.setClickable(false);
            mUserNameContainerView.setVisibility(View.VISIBLE);
            mChangeUserNameButton.setVisibility(View.VISIBLE);
        } else {
            mUserNameContainerView.setClickable(true);
            mUserNameContainerView.setOnClickListener(view -> startActivity(IntentsFactory.createLoginIntent(getActivity())));
            mUserNameView.setText(R.string.login_to_order);
            mChangeUserNameButton.setVisibility(View.GONE);
        }
    }

    /**
     * For takeout, a single figure is shown as long as the takeout time or the maximum wait is
     * known. Otherwise both mMinWait and mMaxWait are needed for a range, and in any other case
     * the estimate is blank.
     */
    private void updateTimeEstimate() {
        if (mTimeEstimateView != null) {
            String time = "";
            if (mIsTakeout && (mTakeoutTime != null || mMaxWait != null)) {
                time = getString(R.string.time_estimate_single, Utils.firstNonNull(new Integer[]{mTakeoutTime, mMaxWait, 0}));
            } else if (mMinWait != null && mMaxWait != null) {
                time = getString(R.string.time_estimate, mMinWait, mMaxWait);
            }
            mTimeEstimateView.setText(time);
        }
    }

    /**
     * State 1 stays clickable so that onClickPayment can explain the minimum order. A value
     * outside 0–2 leaves the button as it is.
     */
    private void updateFinishButton() {
        switch (mFinishButtonState) {
            case 0:
                mFinishButton.setClickable(false);
                mFinishButton.setText(getString(R.string.loading));
                ViewCompat.setBackgroundTintList(mFinishButton, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.gray)));
                break;
            case 1:
                mFinishButton.setClickable(true);
                mFinishButton.setText(getString(R.string.minimum_order_of, TextHelper.formatCurrency(getActivity(), mMinimumOrder)));
                ViewCompat.setBackgroundTintList(mFinishButton, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.gray)));
                break;
            case 2:
                mFinishButton.setClickable(true);
                mFinishButton.setText(getString(R.string.next));
                ViewCompat.setBackgroundTintList(mFinishButton, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.green)));
                break;
        }
    }

    @Override
    public final void showLoading() {
        mCartLoading.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the button's space in the layout while the spinner
        // shows.
        mFinishButton.setVisibility(View.INVISIBLE);
        mFinishButton.setClickable(false);
    }

    @Override
    public final void hideLoading() {
        mCartLoading.setVisibility(View.GONE);
        mFinishButton.setVisibility(View.VISIBLE);
        mFinishButton.setClickable(true);
        // Fades the button in from transparent. The static flag is never changed here, so the fade
        // runs on each call.
        if (!finishButtonAnimated) {
            mFinishButton.setAlpha(0f);
            mFinishButton.animate().alpha(1f).start();
        }
    }

    @Override
    public final void showMessage(String message) {
        // An empty message produces no Snackbar.
        if (!message.isEmpty()) {
            Snackbar.make(mCoordinator, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Used by ReviewOrderHtmlToSpanned.
     */
    static final Spanned toSpanned(String text) {
        return Html.fromHtml(text);
    }

    /**
     * Formats with the device locale but takes the currency code from the R.string.currency
     * resource. The raw number is kept for analytics and the text for restoring the view.
     */
    public final void setTotalPrice(Double total) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatter.setCurrency(Currency.getInstance(getActivity().getString(R.string.currency)));

        mTotalPrice = total;
        mTotal = formatter.format(total);
        mTotalView.setText(mTotal);
    }

    @OnClick(R.id.change_schedule_button)
    public void onClickChangeSchedule() {
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
        // The schedule button goes to the presenter's onOrderClicked once the store is ready,
        // rather than opening the scheduler directly.
        presenter.runWhenStoreReady(() -> presenter.onOrderClicked());
    }

    /**
     * A picked time comes back through onScheduleSelected on this fragment.
     */
    public final void openScheduleOrder() {
        ScheduleOrderUtil dialog = new ScheduleOrderUtil(this);
        dialog.show();
    }

    public final void dismissDialog() {
        // The isAdded check skips dismissal when the fragment is detached. Clearing the field
        // stops later calls from dismissing it again.
        if (isAdded() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * In state 1, this only shows the minimum-order notice with the formatted minimum. States 0
     * and 2 fall to the default branch, which needs business hours, because the store-closed
     * dialogs read them.
     */
    @OnClick(R.id.finish_button)
    public void onClickPayment() {
        switch (mFinishButtonState) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.minimum_order_description, TextHelper.formatCurrency(getActivity(), mMinimumOrder)))
                        .setPositiveButton(R.string.ok, (dialog, which) -> dismissMinimumOrderDialog(dialog))
                        .setCancelable(true);

                builder.show();
                break;

            default:
                if (mBusinessHours != null && !mBusinessHours.isEmpty()) {
                    ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
                    // The preference is copied now, so the deferred presenter call sees the value
                    // from the moment of the click.
                    int paymentPreference = mPaymentPreference;
                    presenter.runWhenStoreReady(() -> presenter.showPaymentOptions(paymentPreference));
                } else {
                    // A fresh Throwable gives Timber a stack trace pointing at this branch.
                    Throwable throwable = new Throwable();
                    Timber.e(throwable, "null or empty business hours");

                    showMessage(getString(R.string.generic_error));
                }
                break;
        }
    }

    static final void dismissMinimumOrderDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Login is required before payment. After the login screen returns, OK continues to
     * startPaymentFlow and any other result clears the pending preference. The callback acts on
     * the fragment carried in the result, not on this instance.
     */
    private void requestLoginThenOrder() {
        if (!mIsLogged) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();

            Observable observable = startForResult(IntentsFactory.createLoginIntent(activity));
            observable.subscribe(new OnNextSubscriber() {
                @Override
                public void onNext(Object o) {
                    BaseFragment.Result result = (BaseFragment.Result) o;
                    ReviewOrderFragment fragment = (ReviewOrderFragment) result.fragment;
                    boolean isOk = result.resultCode == Activity.RESULT_OK;
                    if (isOk) {
                        fragment.startPaymentFlow();
                    } else {
                        fragment.resetPaymentPreference();
                    }
                }
            });
        } else {
            startPaymentFlow();
        }
    }

    private void startPaymentFlow() {
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
        // Marked not loaded before fee validation starts. ReviewOrderAddressDialogDismissListener sets it
        // back to true when its dialog is dismissed.
        presenter.hasLoaded = false;
        // Fee validation is deferred until the presenter reports that the address is ready.
        presenter.runWhenAddressReady(() -> presenter.validateDeliveryFee());
    }

    /**
     * Preference 1 opens the delivery-payment screen; 2 and 0 both open the online payment screen.
     * The reset afterwards means a later attempt must choose again.
     */
    public final void openPaymentScreen() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent;
        if (mPaymentPreference == 1) {
            intent = IntentsFactory.deliveryPaymentIntent(getActivity());
        } else {
            intent = IntentsFactory.paymentIntent(getActivity());
        }
        startActivity(intent);
        mPaymentPreference = 0;
    }

    @OnClick(R.id.change_user_name_button)
    public void onClickChangeUserName() {
        // The dialog is prefilled with the current name. Only the positive button sends the edited
        // text to the presenter, with no emptiness check.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_name, null, false);
        EditText nameEditText = (EditText) view.findViewById(R.id.name);
        nameEditText.setText(mUserName);
        
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.change_name))
                .setView(view)
                .setPositiveButton(getResources().getString(R.string.change), (mockDialog, which) -> {
                    ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
                    String username = nameEditText.getText().toString();
                    presenter.updateUserName(username);
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> ignoreUserNameCancel())
                .show();
        
        dialog.show();
        // Keeps the keyboard shown while the name field has focus.
        nameEditText.setOnFocusChangeListener((v, hasFocus) -> setSoftInputOnFocusDialog(dialog, hasFocus));
    }

    static final void ignoreUserNameCancel() {
    }

    /**
     * Forces the soft keyboard visible on this dialog's window once the field gains focus.
     */
    static final void setSoftInputOnFocusDialog(Dialog dialog, boolean hasFocus) {
        if (hasFocus)
            dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick(R.id.change_address_button)
    public void onClickChangeAddress() {
        // Stores offering takeout first ask for the delivery method. Takeout saves an Address
        // whose only field set here is type 1, skipping the address picker.
        if (mHasTakeOut) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.delivery_method)
                    .setMessage(R.string.delivery_method_description)
                    .setPositiveButton(R.string.delivery_method_conventional, (dialog, which) -> { dialog.dismiss(); changeAddress(); })
                    .setNegativeButton(R.string.delivery_method_takeout, (dialog, i) -> {
                        dialog.dismiss();
                        Address address = Address.builder().type(1).build();
                        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
                        presenter.saveAddress(address);
                    })
                    .setCancelable(true)
                    .show();
        } else {
            changeAddress();
        }
    }

    public final void changeAddress() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Results without data are ignored, which includes a picker closed without a choice.
        // Otherwise the "resultAddress" extra goes to the presenter of the fragment carried in the
        // result.
        Observable observable = startForResult(IntentsFactory.createAddressPickerIntent(activity, false));
        observable.subscribe(new OnNextSubscriber() {
            @Override
            public void onNext(Object o) {
                BaseFragment.Result result = (BaseFragment.Result) o;
                ReviewOrderFragment fragment = (ReviewOrderFragment) result.fragment;
                if (result.data != null) {
                    Address address = (Address) result.data.getParcelableExtra("resultAddress");
                    ReviewOrderPresenter presenter = (ReviewOrderPresenter) fragment.presenter;
                    presenter.saveAddress(address);
                }
            }
        });
    }

    @OnClick(R.id.change_order_info_button)
    public void onClickChangeOrder() {
        // The cart editor opens as a dialog fragment in this fragment's child manager.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        String fragmentName = EditCartFragment.class.getName();
        EditCartFragment fragment = (EditCartFragment) Fragment.instantiate(activity, fragmentName, null);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @OnClick(R.id.voucher_button)
    public void onClickVoucher() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_voucher, null, false);
        EditText nameEditText = (EditText) view.findViewById(R.id.voucher);

        // An empty code is rejected with a message. A non-empty code is passed to the presenter's
        // setDeliveryNote. The dialog closes in both cases because the default positive handling
        // is kept.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.discount_voucher))
                .setView(view)
                .setPositiveButton(getResources().getString(R.string.use_voucher_code), (mockDialog, which) -> {
                    String note = nameEditText.getText().toString();
                    if (note.isEmpty()) {
                        showMessage(getResources().getString(R.string.invalid_voucher_code));
                    } else {
                        ((ReviewOrderPresenterInterface) presenter).setDeliveryNote(note);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> ignoreVoucherCancel())
                .show();

        nameEditText.setOnFocusChangeListener((v, hasFocus) -> setSoftInputOnFocus(dialog, hasFocus));
    }

    static final void ignoreVoucherCancel() {
    }

    static final void setSoftInputOnFocus(Dialog dialog, boolean hasFocus) {
        if (hasFocus)
            dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * A tap on the loyalty row calls the presenter's confirmOrder.
     */
    @OnClick(R.id.loyalty_button)
    public void onClickLoyalty() {
        ((ReviewOrderPresenterInterface) presenter).confirmOrder();
    }

    /**
     * A tap on the member-get-member row calls the presenter's loadOrder.
     */
    @OnClick(R.id.member_get_member_button)
    public void onClickMemberGetMember() {
        ((ReviewOrderPresenterInterface) presenter).loadOrder();
    }

    @OnClick(R.id.hidden_schedule_order)
    public void onClickHiddenScheduleOrder() {
        openScheduleOrder();
    }

    /**
     * Shows the server message and then reveals the discount row with the given amount.
     */
    public final void showVoucherApplied(String message, String discount) {
        showMessage(message);
        setVoucherPrize(discount);
    }

    /**
     * The prize is stored so that setUpViews shows the discount row again after recreation.
     */
    public final void setVoucherPrize(String discount) {
        mVoucherPrize = discount;

        mVoucherDiscountContainer.setVisibility(View.VISIBLE);
        mVoucherDiscountView.setText(mVoucherPrize);
    }

    public final void hideVoucherButton() {
        mVoucherButton.setVisibility(View.GONE);
        mVoucherDivider.setVisibility(View.GONE);
    }

    public final void hideVoucherDiscount() {
        mVoucherDiscountContainer.setVisibility(View.GONE);
    }

    /**
     * On API 19 and later, a delayed transition animates the swap from the loyalty button to the
     * applied description.
     */
    public final void showLoyaltyApplied(String description) {
        mLoyaltyAppliedDescription = description;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(mScrollView);
        }

        mLoyaltyAppliedContainer.setVisibility(View.VISIBLE);
        mLoyaltyButton.setVisibility(View.GONE);
        mLoyaltyPrizeView.setText(mLoyaltyAppliedDescription);
    }

    /**
     * The colour is stored for setUpViews; the view updates are skipped for any view not yet
     * bound. The button texts use ColorUtil.readableColor with the theme colour and white, so they
     * differ from setUpViews, which uses the raw theme colour.
     */
    public final void setThemeColor(String color) {
        mColor = color;
        StatusBarColor.setColor(getActivity(), ColorUtil.parseColor(mColor), true);
        if (mToolBar != null)
            mToolBar.setBackgroundColor(Color.parseColor(color));

        int invertedColor = ColorUtil.readableColor(ColorUtil.parseColor(mColor), ContextCompat.getColor(getContext(), R.color.white));
        if (mChangeUserNameButton != null) {
            mChangeUserNameButton.setTextColor(invertedColor);
        }
        if (mChangeAddressButton != null) {
            mChangeAddressButton.setTextColor(invertedColor);
        }
        if (mChangeScheduleButton != null) {
            mChangeScheduleButton.setTextColor(invertedColor);
        }
        if (mChangeOrderButton != null) {
            mChangeOrderButton.setTextColor(invertedColor);
        }
        if (mVoucherButton != null) {
            mVoucherButton.setTextColor(invertedColor);
        }
        if (mLoyaltyDescriptionView != null) {
            mLoyaltyDescriptionView.setTextColor(invertedColor);
        }
        if (mHiddenScheduleOrder != null) {
            mHiddenScheduleOrder.setTextColor(invertedColor);
        }
        if (mChangeInvoiceNumber != null) {
            mChangeInvoiceNumber.setTextColor(invertedColor);
        }
    }

    /**
     * Sets the logged flag before updateLoginState so the name row switches to its logged-in form.
     */
    public final void showLoggedUser(String userName) {
        mUserName = userName;
        mIsLogged = true;
        updateLoginState();
        if (mUserNameView != null) {
            mUserNameView.setText(mUserName);
        }
    }

    public final void showLoggedOut() {
        mIsLogged = false;
        updateLoginState();
    }

    /**
     * The takeout flag changes how updateTimeEstimate shows the wait, so the estimate is
     * recomputed here.
     */
    public final void setAddress(String address, boolean isTakeout) {
        mAddress = address;
        mIsTakeout = isTakeout;
        if (mAddressView != null) {
            mAddressView.setText(mAddress);
        }
        updateTimeEstimate();
    }

    public final void setDeliveryFee(Double fee) {
        // A null fee is shown as a formatted zero.
        if (fee == null)
            fee = 0d;

        mDeliveryFee = TextHelper.formatCurrency(getActivity(), fee);
        if (mDeliveryFeeView != null) {
            mDeliveryFeeView.setText(mDeliveryFee);
        }
    }

    /**
     * Unlike most setters here, this one touches views without null checks.
     */
    public final void showLoyalty(String prize) {
        mLoyaltyDescription = prize;
        mLoyaltyDescriptionView.setText(mLoyaltyDescription);
        mLoyaltyButton.setVisibility(View.VISIBLE);
    }

    public final void hideLoyaltyButton() {
        mLoyaltyButton.setVisibility(View.GONE);
    }

    public final void showMemberGetMember(String prize) {
        mMemberGetMemberPrize = prize;

        mMemberGetMemberDiscountContainer.setVisibility(View.VISIBLE);
        mMemberGetMemberDiscount.setText(mMemberGetMemberPrize);
    }

    public final void hideMemberGetMemberButton() {
        mMemberGetMemberButton.setVisibility(View.GONE);
    }

    public final void hideMemberGetMemberDiscount() {
        mMemberGetMemberDiscountContainer.setVisibility(View.GONE);
    }

    /**
     * The receiver is unregistered and any tracked dialog is closed before the parent tears down,
     * so neither outlives the fragment.
     */
    @Override
    public final void onDestroy() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    public final void resetPaymentPreference() {
        mPaymentPreference = 0;
    }

    public final void enableOnlinePayment() {
        mShowOnlinePaymentOption = true;
    }

    /**
     * Ready needs a total of at least 0.01 that also meets the minimum. For example, with a
     * minimum of 20, a total of 25 gives state 2 and 15 gives state 1. A total of 0 with a minimum
     * of 0 still gives state 1 because of the 0.01 floor.
     */
    public final void updateOrderValue(Double minimumOrder, Double total) {
        mMinimumOrder = minimumOrder;
        if (total >= 1e-2d && total >= minimumOrder) {
            mFinishButtonState = 2;
        } else {
            mFinishButtonState = 1;
        }
        updateFinishButton();
    }

    /**
     * Only stores the values; the time estimate picks them up on its next update.
     */
    public final void setTakeout(boolean hasTakeout, Integer takeoutTime) {
        mHasTakeOut = hasTakeout;
        mTakeoutTime = takeoutTime;
    }

    /**
     * The text is kept even when the views are not bound, so setUpViews can show the card later.
     */
    public final void showSchedule(String schedule) {
        mScheduledDescription = schedule;
        if (mScheduleCard != null && mScheduleView != null) {
            mScheduleCard.setVisibility(View.VISIBLE);
            mScheduleView.setText(mScheduledDescription);
        }
    }

    public final void hideSchedule() {
        if (mScheduleCard != null) {
            mScheduleCard.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScheduleSelected(Calendar time) {
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.presenter;
        // The chosen time reaches the presenter only once the store is ready.
        presenter.runWhenStoreReady(() -> presenter.setScheduledTime(time));
    }

    public final void showHiddenSchedule() {
        mHiddenScheduleOrderContainer.setVisibility(View.VISIBLE);
    }

    public final void hideHiddenSchedule() {
        mHiddenScheduleOrderContainer.setVisibility(View.GONE);
    }

    @Override
    protected final View getSnackbarView() {
        return mCoordinator;
    }

    /**
     * Either value may be null, and updateTimeEstimate then falls back as described there.
     */
    public final void setWaitTime(Integer minWait, Integer maxWait) {
        mMinWait = minWait;
        mMaxWait = maxWait;
        updateTimeEstimate();
    }

    /**
     * The formatted document appears only when the status equals 1, the value is non-empty and the
     * value does not contain "111". The boxed comparison treats a null status as a mismatch. The
     * container is shown in all cases.
     */
    public final void setInvoice(Invoice invoice) {
        mInvoice = invoice;
        if (Integer.valueOf(1).equals(invoice.getStatus()) && !invoice.getValueOrEmpty().isEmpty() && !invoice.getValueOrEmpty().contains("111")) {
            mInvoiceDocumentTextView.setText(TextHelper.formatDocument(invoice.getValueOrEmpty()));
        } else {
            mInvoiceDocumentTextView.setText(R.string.invoice_document_placeholder);
        }

        mInvoiceDocumentContainer.setVisibility(View.VISIBLE);
    }

    public final void clearInvoice() {
        mInvoice = null;
        mInvoiceDocumentContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.change_invoice_document)
    public void onClickInvoiceDocument() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_invoice_document, null, false);
        CpfOrCnpjInput documentEditText = (CpfOrCnpjInput) view.findViewById(R.id.document);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

        // The input is prefilled with the current invoice value, or left empty when there is none,
        // and reformatted by the widget.
        String document = mInvoice != null ? mInvoice.getValueOrEmpty() : "";
        documentEditText.setText(document);
        documentEditText.reformat();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.invoice_document))
                .setView(view)
                .setPositiveButton(getResources().getString(R.string.change), null)
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> ignoreInvoiceCancel())
                .show();

        dialog.show();

        // the positive button gets its own listener so that the dialog stays open on invalid input
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            // The document is checked only when the checkbox is ticked, and then it must be a
            // valid CPF or a valid CNPJ. Unticked, any text goes to the presenter.
            boolean shouldEmmit = checkBox.isChecked();
            String invoiceDocument = documentEditText.getText().toString();

            if (shouldEmmit && !ValidationUtil.isValidCpf(invoiceDocument) && !ValidationUtil.isValidCnpj(invoiceDocument)) {
                documentEditText.setError(getString(R.string.invalid_cpf_cnpj));
            } else {
                ReviewOrderPresenter presenter = (ReviewOrderPresenter) ReviewOrderFragment.this.presenter;
                presenter.runWhenStoreReady(() -> presenter.createInvoice(shouldEmmit, invoiceDocument));
                dialog.dismiss();
            }
        });

        // Keeps the keyboard shown while the document field has focus.
        documentEditText.setOnFocusChangeListener((v, hasFocus) -> setSoftInputOnFocusAlert(dialog, hasFocus));
    }

    static final void ignoreInvoiceCancel() {
    }

    static final void setSoftInputOnFocusAlert(AlertDialog dialog, boolean hasFocus) {
        if (hasFocus)
            dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    final void finishPaymentDialog() {
        // Dismisses any tracked dialog and opens the payment screen for the current preference.
        openPaymentScreen();
    }

    static final void dismissAlert(DialogInterface dialog) {
        dialog.dismiss();
    }

    public final void showStoreUnavailableScheduled() {
        // An empty next-opening text selects the message without an hour. The neutral button leads
        // to the scheduler, so the customer can schedule instead of leaving.
        String hourText = BusinessHour.nextOpeningTime(mBusinessHours);
        String messageText = hourText.isEmpty() ? getString(R.string.store_closed_with_scheduled_order) : getString(R.string.store_will_open_at_with_scheduled_order, hourText);
        
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.store_unavailable_now)
                .setMessage(messageText)
                .setPositiveButton(R.string.come_back_later, (dialog, which) -> dismissScheduleUnavailable(dialog))
                .setNeutralButton(R.string.schedule_order, (dialog, which) -> {
                    dialog.dismiss();
                    openScheduleOrder();
                })
                .create()
                .show();
    }

    static final void dismissScheduleUnavailable(DialogInterface dialog) {
        dialog.dismiss();
    }

    public final void showStoreClosed() {
        // Same message choice as the scheduled variant, but the only option is to come back later.
        String hourText = BusinessHour.nextOpeningTime(mBusinessHours);
        String messageText = hourText.isEmpty() ? getString(R.string.store_closed) : getString(R.string.store_will_open_at, hourText);
        
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.store_unavailable_now)
                .setMessage(messageText)
                .setPositiveButton(R.string.come_back_later, (dialog, which) -> dismissStoreClosed(dialog))
                .create()
                .show();
    }

    static final void dismissStoreClosed(DialogInterface dialog) {
        dialog.dismiss();
    }

    public final void scrollToBottom() {
        int scrollViewHeight = mScrollView.getMeasuredHeight();
        int scrollContainerHeight = mScrollContainer.getMeasuredHeight();
        // This is the distance left to the bottom. For example, with 2000 px content, a 1200 px
        // viewport and scrollY 300, it is 500, so the view scrolls smoothly to 800.
        int scrollDiff = scrollContainerHeight - scrollViewHeight - mScrollView.getScrollY();

        // The view scrolls only if the user has not already reached the bottom and more than 10 px
        // remain. The flag is set in both branches, so later calls never scroll.
        if (!mScrolledToBottom && scrollDiff > 10) {
            mScrollView.smoothScrollTo(0, mScrollView.getScrollY() + scrollDiff);
            mScrolledToBottom = true;
        } else {
            mScrolledToBottom = true;
        }
    }

    public final void logBeginCheckout() {
        Analytics analytics = this.analytics;
        // Unboxes mTotalPrice, which starts at 0 until setTotalPrice runs.
        double value = mTotalPrice;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", analytics.context.getString(R.string.currency));
        // Logs Firebase's "begin_checkout" event with the total as "value" and the resource
        // currency code as "currency".
        analytics.firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * Same effect as onDeliveryPaymentChosen; that one is called by the dialog listener
     * ReviewOrderDeliveryPaymentListener.
     */
    public final void chooseDeliveryPayment() {
        // 1 makes openPaymentScreen open the delivery-payment screen once login and fee validation
        // succeed.
        mPaymentPreference = 1;
        requestLoginThenOrder();
    }

    /**
     * Same effect as onOnlinePaymentChosen; that one is called by the dialog listener
     * ReviewOrderOnlinePaymentListener.
     */
    public final void chooseOnlinePayment() {
        // 2 makes openPaymentScreen open the online payment screen.
        mPaymentPreference = 2;
        requestLoginThenOrder();
    }

    final void onDeliveryPaymentChosen() {
        mPaymentPreference = 1;
        requestLoginThenOrder();
    }

    final void onOnlinePaymentChosen() {
        mPaymentPreference = 2;
        requestLoginThenOrder();
    }

    static final void dismissDialogClick(DialogInterface dialog) {
        // Shared dismiss handler for dialog buttons that only close the dialog.
        dialog.dismiss();
    }
}
