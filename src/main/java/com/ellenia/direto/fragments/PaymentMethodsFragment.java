/*
 * Shows the checkout screen's payment method list, order total and optional change field, and
 * forwards user choices to a PaymentMethodsPresenter, which calls back into the view methods here.
 * setUpViews wires the toolbar, the RecyclerView adapter and the no-change checkbox. The presenter
 * then fills the list through showLoading, showPaymentMethods and showOrderId, and shows or hides
 * the change field through navigateToCheckout and showOfflinePayment. showOnlinePayment disables
 * input behind a progress dialog that showPaymentError or onStop removes. Fields marked @State,
 * including the toolbar color, the total and the checkout-done flag, survive recreation, so
 * setUpViews and onStart can restore the toolbar and the final dialog.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.PaymentMethodAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.PaymentFragmentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.PaymentOrder;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;
import com.ellenia.direto.presenters.PaymentMethodsPresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.widgets.MoneyInput;
import com.ellenia.lugs.R;

import icepick.State;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.observables.BlockingObservable;

/**
 * The presenter is cast to PaymentMethodsPresenter in several places, so createPresenter must keep
 * returning that type.
 */
public class PaymentMethodsFragment extends BaseFragment implements PaymentFragmentInterface {

    @State
    protected boolean mNoChange;

    /**
     * A color string parsed by ColorUtil in setUpViews and showWarning; because it is saved, a
     * warning color chosen before recreation is applied again when the views are rebuilt.
     */
    @State
    protected String mToolbarColor;

    /**
     * Starts empty and is overwritten by showCouponError; showCheckoutDone passes its value to
     * analytics along with the purchase.
     */
    @State
    protected String mVoucherCode = "";

    /**
     * Formatted text of the total, written only by showTotal together with mTotalPrice.
     */
    @State
    protected String mTotal;

    /**
     * Raw total kept for analytics; it stays null until showTotal has run.
     */
    @State
    protected Double mTotalPrice;

    /**
     * Anchor for every Snackbar, both from showMessage and through getSnackbarView.
     */
    @BindView(R.id.offlinePaymentCoordinatorLayout)
    View mCoordinator;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.finish_button)
    Button mFinishButton;

    @BindView(R.id.total)
    TextView mTotalView;

    @BindView(R.id.change_container)
    View mChangeContainer;

    @BindView(R.id.change_wrapper)
    TextInputLayout mChangeWrapper;

    @BindView(R.id.change)
    MoneyInput mChangeView;

    @BindView(R.id.no_change_checkbox)
    CheckBox mNoChangeCheckBox;

    /**
     * Created in setUpViews; the methods below edit its items list directly and then send the
     * matching notify call, so every list edit must stay paired with its notification.
     */
    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Non-null only while the sending-order dialog is up; showOnlinePayment checks it so a second
     * dialog is not stacked, and dismissProgressDialog resets it to null.
     */
    private Dialog progressDialog;

    /**
     * Keeps the last checkout-done dialog so onDestroy can dismiss it.
     */
    protected CheckoutDoneDialogBuilder.DialogHolder dialogHolder;
    /**
     * Saved with the fragment so onStart() can rebuild the checkout-done dialog after recreation.
     */
    @State
    boolean mShowingCheckoutDone = false;
    private Analytics analytics;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_payment_methods, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new PaymentMethodsPresenter();
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Created here rather than in setUpViews, so it exists for showCheckoutDone even if that
        // is reached from onStart.
        analytics = Analytics.create(getActivity());
    }

    @Override
    protected final void setUpViews() {
        mToolBar.setTitle(getResources().getString(R.string.payment_methods_title));
        mToolBar.setBackgroundColor(ColorUtil.parseColor(mToolbarColor));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow reuses the activity's back handling instead of finishing the screen
        // directly.
        mToolBar.setNavigationOnClickListener(view -> getActivity().onBackPressed());

        paymentMethodAdapter = new PaymentMethodAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(paymentMethodAdapter);

        mFinishButton.setText(getResources().getString(R.string.finish_order));

        // Each toggle forwards the checked state straight to the presenter; this fragment keeps no
        // copy of it.
        mNoChangeCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> ((PaymentMethodsPresenter) this.presenter).setNeedsChange(isChecked));
    }

    @Override
    public final void showAddCard() {
        // Disables the change amount input; the checkbox layout params are read and assigned back,
        // which asks for a new layout pass.
        mChangeView.setEnabled(false);
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mNoChangeCheckBox.getLayoutParams();
        mNoChangeCheckBox.setLayoutParams(l);
    }

    @Override
    public final void showCardForm() {
        // Enables the change input again and moves focus into it so the user can type the amount.
        mChangeView.setEnabled(true);
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mNoChangeCheckBox.getLayoutParams();
        mNoChangeCheckBox.setLayoutParams(l);
        mChangeView.requestFocus();
    }

    @Override
    public final void showLoading() {
        // only add a loading row when the list does not already start with one (view type 1)
        if (paymentMethodAdapter.items == null || paymentMethodAdapter.items.size() <= 0
                || paymentMethodAdapter.items.get(0).getItemType() != 1) {
            // The loading row goes at index 0, the same position the check above inspects, so
            // repeated calls add at most one row.
            paymentMethodAdapter.items.add(0, new PaymentMethodAdapter.PaymentLoading());
            paymentMethodAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public final void hideLoading() {
        paymentMethodAdapter.removeLoadingItem();
    }

    @Override
    public final void showMessage(String message) {
        // Long duration, anchored to the coordinator so the Snackbar can sit above the finish
        // button area.
        Snackbar.make(mCoordinator, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Forwards to the presenter, the same call a successful profile completion in
     * showMissingFields makes.
     */
    @OnClick(R.id.finish_button)
    public void onFinishOrder() {
        ((PaymentMethodsPresenter) this.presenter).placeOrder();
    }

    @Override
    public final void showOnlinePaymentForm(OnlinePaymentFormData formData) {
    }

    @Override
    public final void showOnlinePayment() {
        // Disables the list, the finish button and the change area so nothing changes while the
        // order is being sent.
        mRecyclerView.setEnabled(false);
        mFinishButton.setEnabled(false);
        mChangeContainer.setEnabled(false);

        // Skips the dialog when the activity is finishing, where no new dialog window can be
        // attached, or when one is already showing.
        if (!getActivity().isFinishing() && progressDialog == null) {
            // Indeterminate and not cancelable, so the back button cannot close it; only
            // dismissProgressDialog does.
            progressDialog = ProgressDialog.show(getActivity(), getResources().getString(R.string.loading),
                    getResources().getString(R.string.sending_order), true, false);
            progressDialog.show();
        }
    }

    @Override
    public final void showPaymentMessage(String paymentMessage) {
    }

    @Override
    public final void onStop() {
        // Dismissing before stop keeps the dialog window from outliving the visible activity; the
        // field is reset so a later showOnlinePayment can open a new one.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public final void showPaymentError() {
        // Re-enables the list and the finish button so the user can retry; the change container is
        // left disabled.
        mRecyclerView.setEnabled(true);
        mFinishButton.setEnabled(true);
        mChangeContainer.setEnabled(false);

        dismissProgressDialog();
    }

    @Override
    public final void setLoading(boolean loading) {

    }

    private void dismissProgressDialog() {
        // Safe to call repeatedly: once the field is null the call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final void showCards(List<Card> cards) {
    }

    /**
     * Adds the given payment methods to the list shown by paymentMethodAdapter
     * @param paymentMethods list to be added
     */
    @Override
    public final void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        paymentMethodAdapter.removeLoadingItem();
        // Because the loading row was removed first, prevLength counts only real rows; with 3
        // existing rows and 2 methods, the notify below inserts positions 3 and 4.
        int prevLength = paymentMethodAdapter.items.size();

        // Maps each PaymentMethod to an adapter row synchronously; an empty input gives an empty
        // list, so nothing is added and the range notify covers zero rows.
        paymentMethodAdapter.items.addAll(BlockingObservable.from(Observable.from(paymentMethods)
                .map(PaymentMethodAdapter::fromPaymentMethod)
                .toList())
                .firstOrDefault(new ArrayList())
        );

        paymentMethodAdapter.notifyItemRangeInserted(prevLength, paymentMethods.size());
    }

    @Override
    public final void showMissingFields(List<MissingField> fields) {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.incomplete_profile))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.complete_profile),
                        (dialog, which) -> {
                            // Opens the complete-profile screen with the missing fields and
                            // returns its result as an observable.
                            rx.Observable<BaseFragment.Result> observable =
                                    startForResult(
                                            IntentsFactory.createCompleteProfileIntent(PaymentMethodsFragment.this.getActivity(), fields));
                            observable.subscribe(new OnNextSubscriber<Result>() {
                                @Override
                                public void onNext(Result result) {
                                    // Only RESULT_OK retries placeOrder; backing out of the
                                    // profile screen leaves the order unplaced.
                                    boolean isOk = result.resultCode == Activity.RESULT_OK;
                                    if (isOk) {
                                        ((PaymentMethodsPresenter) PaymentMethodsFragment.this.presenter).placeOrder();
                                    }
                                }
                            });
                        }
                )
                .setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss()
                )
                .show();
    }

    @Override
    public final void showWarning(String bgColor) {
        // The color is stored before the toolbar check, so a call made before the views are bound
        // still takes effect when setUpViews runs; the status bar is colored either way.
        this.mToolbarColor = bgColor;
        StatusBarColor.setColor(getActivity(), ColorUtil.parseColor(mToolbarColor), true);
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(ColorUtil.parseColor(mToolbarColor));
        }
    }

    @Override
    public final void navigateToCheckout() {
        // Reveals the change input and focuses it, so the user can type the amount to get change
        // for.
        mChangeContainer.setVisibility(View.VISIBLE);
        mChangeView.requestFocus();
        // Formats zero in the currency named by R.string.currency with the default locale, giving
        // a hint in the same format as the total.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        nf.setCurrency(Currency.getInstance(getActivity().getString(R.string.currency)));
        mChangeView.setHint(nf.format(0.00));
        mChangeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the amount straight into the presenter's paymentOrder on every edit
                // instead of going through a presenter method.
                PaymentMethodsPresenter paymentPresenter = (PaymentMethodsPresenter) presenter;
                String rawText = mChangeView.getRawText();
                PaymentOrder paymentOrder = paymentPresenter.paymentOrder;
                // The pattern matches only when the whole text is one non-digit character, so "x"
                // becomes "" while "12.50" is kept and parsed as 12.5.
                String change = rawText.replaceAll("^[^\\d]$", "");
                // an empty field means no change is needed
                if (change.isEmpty()) {
                    paymentOrder.changeFor = 0.0;
                } else {
                    paymentOrder.changeFor = Double.parseDouble(change);
                }
            }
        });
    }

    @Override
    public final void showOfflinePayment() {
        // Hides the change input and closes the keyboard, which may still be open from the focus
        // set in navigateToCheckout.
        mChangeContainer.setVisibility(View.GONE);

        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public final void showOrderId(Long orderId) {
        // select the matching payment item and unselect all others
        for (int i = 0; i < paymentMethodAdapter.items.size(); i++) {
            // Only PaymentItem rows carry an id; other row types, such as the loading row, are
            // skipped.
            PaymentMethodAdapter.PaymentMethodItem item = paymentMethodAdapter.items.get(i);
            if (item != null && item instanceof PaymentMethodAdapter.PaymentItem) {
                PaymentMethodAdapter.PaymentItem paymentItem = (PaymentMethodAdapter.PaymentItem) item;
                // Item ids are strings, so the order id is compared as text, e.g. 42 matches "42".
                // Only rows whose selection actually changes get a notifyItemChanged(i) call.
                if (paymentItem.id.equals(String.valueOf(orderId))) {
                    if (!paymentItem.isSelected()) {
                        paymentItem.setSelected(true);
                        paymentMethodAdapter.notifyItemChanged(i);
                    }
                } else if (paymentItem.isSelected()) {
                    paymentItem.setSelected(false);
                    paymentMethodAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public final void clearCards() {
    }

    @Override
    public final void showCouponError(String couponError) {
        // The coupon text is stored and nothing is shown to the user here.
        this.mVoucherCode = couponError;
    }

    @Override
    public final void showTotal(double total) {
        // Formatted the same way as the change hint, so the total and the hint share currency and
        // locale.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        nf.setCurrency(Currency.getInstance(getActivity().getString(R.string.currency)));
        // The raw value is kept separately because analytics needs a number, not formatted text.
        mTotalPrice = total;
        mTotal = nf.format(total);
        mTotalView.setText(mTotal);
    }

    @Override
    public final void showTermsText(Spanned terms) {
        // Not cancelable; the only way out is the OK button.
        new AlertDialog.Builder(getActivity())
                .setMessage(terms)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                )
                .show();
    }

    @Override
    protected final View getSnackbarView() {
        return mCoordinator;
    }

    @Override
    public final void showCheckoutDone(CheckoutDoneDialogBuilder.ViewInfo viewInfo) {
        // Logs the stored total and voucher before the dialog is built.
        analytics.logPurchase(mTotalPrice, mVoucherCode);
        // This flag, together with the fixed portrait orientation, lets the dialog be rebuilt in
        // onStart() if the fragment is recreated anyway.
        mShowingCheckoutDone = true;
        // Locks the screen to portrait while the final dialog is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CheckoutDoneDialogBuilder builder = new CheckoutDoneDialogBuilder(getActivity(), viewInfo);
        // Closing the dialog refreshes the store through the presenter and opens the store screen
        // for the saved store_id, or 0 if none is stored.
        builder.listener = dialog -> {
            dialog.dismiss();
            ((PaymentMethodsPresenter) this.presenter).refreshStore();
            startActivity(IntentsFactory.createStoreIntent(getActivity(),
                    AppPreferences.getInstance().getLong("store_id", 0L)));
        };
        // Kept in dialogHolder so onDestroy can dismiss this exact dialog.
        dialogHolder = builder.build();
        dialogHolder.dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the dialog is closed here. mShowingCheckoutDone stays set, so onStart() shows it again.
        if (dialogHolder != null && dialogHolder.dialog != null) {
            dialogHolder.dialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Asks the presenter to send the view info again and rebuilds the dialog through
        // showCheckoutDone, which sets the flag and the orientation once more.
        if (mShowingCheckoutDone) {
            ((PaymentMethodsPresenter) presenter).notifyViewInfo(new OnNextSubscriber<CheckoutDoneDialogBuilder.ViewInfo>() {
                @Override
                public void onNext(CheckoutDoneDialogBuilder.ViewInfo viewInfo) {
                    showCheckoutDone(viewInfo);
                }
            });
        }
    }
}
