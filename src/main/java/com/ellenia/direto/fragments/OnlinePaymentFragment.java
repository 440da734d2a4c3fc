/*
 * Drives the online payment screen. The presenter calls the view methods here to show the total,
 * the saved cards, loading state, errors and the final checkout dialog, and the fragment turns
 * user input into OnlinePaymentFormData and hands it to the presenter's submitPayment. Payment
 * uses either a card picked from the spinner or a new card typed into a child NewCardFormFragment,
 * and mIsNewCard, saved across recreation, chooses between them. A billing address or missing
 * profile fields are gathered through startForResult, after which the payment is submitted again.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.SpinnerCardsAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.PaymentFragmentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;
import com.ellenia.direto.presenters.OnlinePaymentPresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import icepick.State;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import rx.Observable;

public class OnlinePaymentFragment extends BaseFragment implements PaymentFragmentInterface {


  @BindView(R.id.cards_spinner) Spinner mCardsSpinner;
  @BindView(R.id.finish_button) Button finishButton;
  @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.total) TextView mTotalTextView;
  
  @BindView(R.id.cards_spinner_container) View mCardsSpinnerContainer;
  @BindView(R.id.use_another_card) Button mUseAnotherCardButton;

  @BindView(R.id.loading) ProgressBar mLoading;
  
  /**
   * Formatted total shown in the view, while mTotalPrice keeps the raw amount that
   * showCheckoutDone passes to analytics.
   */
  @State protected String mTotal;
  @State protected double mTotalPrice;
  /**
   * Starts empty, so the purchase log gets an empty string when showCouponError is never called.
   */
  @State protected String mVoucherCode = "";

  @State protected boolean mNewCardFragmentShown = false;
  /**
   * Set once the user switches to entering a new card, and it picks the branch that submitPayment,
   * showLoading and hideLoading take.
   */
  @State protected boolean mIsNewCard = false;
  
  @State boolean mShowingCheckoutDone = false;

  /**
   * Copied into the new card form's arguments only when that form is first created.
   */
  @State boolean mIsSaveCardAvailable;


  private Analytics analytics;

  protected CheckoutDoneDialogBuilder.DialogHolder dialogHolder;

  /**
   * Cached child form, so repeated calls to getNewCardFormFragment reuse one instance.
   */
  NewCardFormFragment newCardFormFragment;

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    return inflater.inflate(R.layout.fragment_online_payment, container, false);
  }

  @Override public final void showTotal(double totalPrice) {
    // Uses the default locale's layout but the currency code from resources; with a US locale and
    // code USD, for instance, 12.5 becomes "$12.50". Currency.getInstance throws
    // IllegalArgumentException if the resource is not an ISO 4217 code.
    NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    numberFormat.setCurrency(Currency.getInstance(getActivity().getString(R.string.currency)));
    mTotalPrice = totalPrice;
    mTotal = numberFormat.format(totalPrice);
    mTotalTextView.setText(mTotal);
  }
  
  @Override public final void showPaymentMessage(String orderMessageColor) {
    // The status bar colour goes through ColorUtil, while the toolbar uses Color.parseColor, which
    // throws IllegalArgumentException for a string it cannot parse.
    StatusBarColor.setColor(getActivity(), ColorUtil.parseColor(orderMessageColor), true);
    // The toolbar can be null when the views are not bound, in which case only the status bar
    // changes.
    if (mToolbar != null) {
      mToolbar.setBackgroundColor(Color.parseColor(orderMessageColor));
    }
  }

  @Override protected final BasePresenter createPresenter() {
    // The casts of presenter to OnlinePaymentPresenter throughout this class depend on this being
    // the type created.
    return new OnlinePaymentPresenter();
  }

  @Override public final void setLoading(boolean isSaveCardAvailable) {
    // Only records the save-card flag, which reaches the card form through its arguments when it
    // is first created and does not change a form that already exists.
    mIsSaveCardAvailable = isSaveCardAvailable;
  }

  @Override protected final void setUpViews() {
    mToolbar.setTitle(getResources().getString(R.string.online_payment));
    ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    finishButton.setText(getString(R.string.finish_order));
    
    // mIsNewCard survives recreation through saved state, so this puts the screen back into
    // new-card mode, with the form added and the card picker hidden.
    if (mIsNewCard) {
      clearCards();
    }
  }

  @Override public final void showLoading() {
    // Blocks clicks while a request runs, so the order cannot be sent twice from this button.
    finishButton.setClickable(false);
    mLoading.setVisibility(View.VISIBLE);
    // Hides whichever card input is active: the new card form or the saved-card picker.
    if (mIsNewCard) {
      setCardFormVisibility(View.GONE);
    } else {
      hideCardSelection();
    }
  }

  @Override public final void hideLoading() {
    finishButton.setClickable(true);
    mLoading.setVisibility(View.GONE);
    if (mIsNewCard) {
      // In new-card mode this only makes sure the form fragment is added, and the saved-card
      // picker stays hidden.
      getNewCardFormFragment();
    } else {
      mCardsSpinnerContainer.setVisibility(View.VISIBLE);
      mUseAnotherCardButton.setVisibility(View.VISIBLE);
    }
  }

  @Override public final void showMessage(String message) {
    Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
  }

  @Override public final void showTermsText(Spanned spannedText) {
    new AlertDialog.Builder(getActivity()) //
        .setMessage(spannedText) //
        .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (dialog, which) -> {
          dialog.dismiss();
        })
        .setCancelable(true) //
        .show();
  }

  @Override protected final View getSnackbarView() {
    return mCoordinatorLayout;
  }
  
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so it exists before onStart can call showCheckoutDone.
    analytics = Analytics.create(getActivity());
  }

  /**
   * This runs again from onStart() after recreation, so the purchase is logged each time it runs.
   * Setting mShowingCheckoutDone lets onStart() ask the presenter to rebuild the dialog.
   */
  @Override public final void showCheckoutDone(CheckoutDoneDialogBuilder.ViewInfo info) {
    // mVoucherCode holds whatever showCouponError last stored, or the empty default.
    analytics.logPurchase(mTotalPrice, mVoucherCode);
    // Locks the activity to portrait while the dialog is up.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mShowingCheckoutDone = true;
    CheckoutDoneDialogBuilder dialogBuilder = new CheckoutDoneDialogBuilder(getActivity(), info);
    dialogBuilder.listener = new CheckoutDoneDialogBuilder.DialogButtonClickListener() {
      @Override public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // Opens the store whose id is saved under "store_id", falling back to 0 when no id is
        // stored.
        Intent intent = IntentsFactory.createStoreIntent(getActivity(),
            AppPreferences.getInstance()
                .getLong("store_id", 0L));
        startActivity(intent);
      }
    };
    // The holder is kept so onDestroy can dismiss the dialog.
    dialogHolder = dialogBuilder.build();
    dialogHolder.dialog.show();
  }

  @Override public final void navigateToCheckout() {
  }

  @Override public final void showPaymentError() {
  }

  @Override public final void showOrderId(Long orderId) {
  }

  @Override public final void showOfflinePayment() {
  }

  private NewCardFormFragment getNewCardFormFragment() {
    // addFragmentIfAbsent receives a supplier, which creates the form on first use with the
    // current mIsSaveCardAvailable as "save_card_available" and afterwards returns the cached
    // instance.
    return addFragmentIfAbsent(() -> {
      if (newCardFormFragment == null) {
        Bundle args = new Bundle();
        args.putBoolean("save_card_available", mIsSaveCardAvailable);
        newCardFormFragment = (NewCardFormFragment) NewCardFormFragment
            .instantiate(getActivity(), NewCardFormFragment.class.getName(), args);
      }
      return newCardFormFragment;
    });
  }

  @Override public final void clearCards() {
    // The flag is set first so later loading and submit calls take the new-card branch, then the
    // form is added and the picker hidden.
    mIsNewCard = true;
    getNewCardFormFragment();
    hideCardSelection();
  }

  private void hideCardSelection() {
    mCardsSpinnerContainer.setVisibility(View.GONE);
    mUseAnotherCardButton.setVisibility(View.GONE);
  }


  @Override public final void showWarning(String message) {
  }

  @OnClick(R.id.use_another_card) public void onUseAnotherCardButtonClicked() {
    clearCards();
  }

  @Override public final void showCards(List<Card> cards) {
    // With exactly one card the spinner is disabled because there is nothing else to choose, and
    // that card stays selected for submitPayment.
    mCardsSpinner.setAdapter(new SpinnerCardsAdapter(this, cards));
    if (cards.size() == 1) {
      mCardsSpinner.setEnabled(false);
    }
  }

  @Override public final void showPaymentMethods(List<PaymentMethod> paymentMethods) {
  }

  @Override public final void showOnlinePayment() {
  }

  @Override public final void showOnlinePaymentForm(OnlinePaymentFormData data) {
    // Asks for a billing address; the chosen address is attached to a copy of data.card() and the
    // rebuilt form data is submitted, while Cancel only closes this dialog.
    new AlertDialog.Builder(getActivity()) //
        .setMessage(R.string.we_need_your_billing_address) //
        .setPositiveButton(R.string.choose_billing_address, (DialogInterface dialogInterface, int i) -> {
          Observable<Result> observable = startForResult(IntentsFactory.createAddressPickerIntent(getActivity(), true));
          observable.subscribe((Result result) -> {
            // The handler works on result.fragment, not on the enclosing instance. Any result
            // other than RESULT_OK calls finish() on mf.getActivity().
            OnlinePaymentFragment mf = (OnlinePaymentFragment) result.fragment;
            if (result.resultCode == Activity.RESULT_OK) {
              Address address = result.data.getParcelableExtra("resultAddress");
              // The builders copy the existing card and form data, so only the card's address and
              // the form's card change.
              Card card = Card.builderFrom(data.card()) //
                  .address(address)
                  .build();

              OnlinePaymentFormData newData = OnlinePaymentFormData //
                  .builderFrom(data) //
                  .card(card) //
                  .build();
              ((OnlinePaymentPresenter) mf.presenter).submitPayment(newData);
            } else {
              mf.getActivity().finish();
            }
          });
        }) //
        .setNegativeButton(R.string.cancel, (DialogInterface dialogInterface, int i) -> {
          dialogInterface.dismiss();
        }) //
        .show();
  }

  @Override public final void showMissingFields(List<MissingField> missingFields) {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Back and outside taps cannot close this dialog, only its buttons. A RESULT_OK from the
    // profile screen calls submitPayment again, which rereads the current card selection or form,
    // and any other result leaves the order unsent.
    builder //
        .setMessage(getResources().getString(R.string.incomplete_profile)) //
        .setCancelable(false)
        .setPositiveButton(getResources().getString(R.string.complete_profile),
            (DialogInterface dialogInterface, int i) -> {
              Observable<Result> observable = startForResult(
                  IntentsFactory.createCompleteProfileIntent(getActivity(), missingFields));
              observable.subscribe(new OnNextSubscriber() {
                @Override public void onNext(Object o) {
                  if (((BaseFragment.Result) o).resultCode == Activity.RESULT_OK) {
                    submitPayment();
                  }
                }
              });
            })
        .setNegativeButton(getResources().getString(R.string.cancel),
            (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss())
        .show();
  }

  @OnClick(R.id.finish_button) protected void onFinishButtonClicked() {
    submitPayment();
  }

  /**
   * Saved-card mode sends the spinner's selected card with saveCard false. New-card mode reads the
   * form, checks holder name, number, CVV and expiry in that order, and stops at the first one
   * that fails.
   */
  final void submitPayment() {
    if (!mIsNewCard) {
      Card card = (Card) mCardsSpinner.getSelectedItem();
      OnlinePaymentFormData data = OnlinePaymentFormData.builder() //
          .card(card)
          .saveCard(false)
          .build();
      ((OnlinePaymentPresenter) presenter).submitPayment(data);
    } else {
      // Stays empty when a check fails, so the subscriber below submits only when every check has
      // passed.
      Observable<OnlinePaymentFormData> observable;
      NewCardFormFragment newCardFormFragment = getNewCardFormFragment();
      String cardExpireText = newCardFormFragment.cardExpire.getText().toString();
      String cardOwnerName = newCardFormFragment.cardOwnerName.getText().toString();
      String cardCvv = newCardFormFragment.cardCvv.getText().toString();
      String cardNumber = newCardFormFragment.cardNumberTextView.getText().toString();

      // Each failing check marks its own field and each passing one clears its error; fields after
      // the first failure keep whatever error they already showed.
      if (!ValidationUtil.isValidHolderName(cardOwnerName)) {
        newCardFormFragment.cardOwnerNameContainer
            .setError(newCardFormFragment.getString(R.string.invalid_holder_name));
        observable = Observable.empty();
      } else {
        newCardFormFragment.cardOwnerNameContainer.setError("");
        if (!ValidationUtil.isValidCardNumber(cardNumber)) {
          newCardFormFragment.cardNumberContainer
              .setError(newCardFormFragment.getString(R.string.invalid_card_number));
          observable = Observable.empty();
        } else {
          newCardFormFragment.cardNumberContainer.setError("");
          if (!ValidationUtil.isValidCvv(cardCvv)) {
            newCardFormFragment.cardCvvContainer.setError(newCardFormFragment.getString(R.string.invalid_cvv));
            observable = Observable.empty();
          } else {
            newCardFormFragment.cardCvvContainer.setError("");
            if (!ValidationUtil.isValidCardExpire(cardExpireText)) {
              newCardFormFragment.cardExpireContainer
                  .setError(newCardFormFragment.getString(R.string.invalid_card_expire));
              observable = Observable.empty();
            } else {
              // The expiry is split on a literal slash, so "07/25" gives month 7 and year 25.
              String[] expire = cardExpireText.split(Pattern.quote("/"));
              Integer expireMonth = Integer.valueOf(expire[0]);
              Integer expireYear = Integer.valueOf(expire[1]);

              Card newCard = Card.builder()
                  .expireMonth(expireMonth)
                  .expireYear(expireYear)
                  .holderName(cardOwnerName)
                  .cvv(cardCvv)
                  .number(cardNumber)
                  .build();

              OnlinePaymentFormData data = OnlinePaymentFormData.builder()
                  .card(newCard)
                  .saveCard(newCardFormFragment.saveCardCheckbox.isChecked())
                  .build();

              observable = Observable.just(data);
            }
          }
        }
      }

      observable.subscribe(new OnNextSubscriber() {
        @Override public void onNext(Object o) {
          OnlinePaymentFormData data = (OnlinePaymentFormData) o;
          ((OnlinePaymentPresenter) presenter).submitPayment(data);
        }
      });
    }
  }

  @Override public final void onDestroy() {
    super.onDestroy();
    // Closes the checkout dialog so it is not left on a destroyed window; the holder is null if
    // checkout never completed.
    if (dialogHolder != null && dialogHolder.dialog != null) {
      dialogHolder.dialog.dismiss();
    }
  }

  @Override public final void showCardForm() {
  }

  @Override public final void showAddCard() {
  }

  @Override public final void showCouponError(String couponError) {
    // The string the presenter passes here is stored as the voucher code that showCheckoutDone
    // logs with the purchase.
    this.mVoucherCode = couponError;
  }

  @Override public final void onStart() {
    super.onStart();
    // The presenter delivers a ViewInfo to the subscriber, and showCheckoutDone then logs the
    // purchase again and shows a new dialog.
    if (mShowingCheckoutDone) {
      ((OnlinePaymentPresenter) presenter).notifyViewInfo(new OnNextSubscriber() {
        @Override public void onNext(Object o) {
          CheckoutDoneDialogBuilder.ViewInfo viewInfo = (CheckoutDoneDialogBuilder.ViewInfo) o;
          showCheckoutDone(viewInfo);
        }
      });
    }
  }


}
