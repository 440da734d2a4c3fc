/*
 * Connects ReviewOrderFragment to its inflated review layout: toolbar, scroll view, user, address
 * and schedule rows, price lines, voucher, loyalty, member-get-member, invoice document and finish
 * controls. The constructor looks up each view in source by id and stores it in the matching
 * target field. For ten of those views it also installs a debounced click listener that calls a
 * no-argument handler on the fragment. Each of those ten clicked views is kept in a private field
 * so unbind() can later remove its listener. unbind() nulls all 38 target fields, detaches the
 * listeners and clears target, and may be called only once per binding.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.DeliveryScrollView;
import com.ellenia.lugs.R;

public class ReviewOrderFragment_ViewBinding<T extends ReviewOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Clicked views kept only for unbind(). Each anonymous listener captures target, so a view left
   * with its listener would keep the fragment reachable. A new click binding needs its own field
   * here and a matching detach in unbind().
   */
  private View viewChangeUserName;

  private View viewChangeAddress;

  private View viewChangeSchedule;

  private View viewChangeOrder;

  private View viewChangeInvoiceDocument;

  private View viewVoucher;

  private View viewLoyalty;

  private View viewMemberGetMember;

  private View viewHiddenScheduleOrder;

  private View viewFinish;

  /**
   * Lookups run top to bottom, and findRequiredView throws when an id is absent from source,
   * naming the field in its message. A failure midway therefore leaves earlier target fields set
   * and later listeners uninstalled.
   */
  public ReviewOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCoordinator = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinator'");
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Cast to DeliveryScrollView, the app's own widget class, so the fragment can use its members
    // without casting.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", DeliveryScrollView.class);
    target.mScrollContainer = Utils.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mUserNameContainerView = Utils.findRequiredView(source, R.id.user_name_container, "field 'mUserNameContainerView'");
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameView'", TextView.class);
    target.mScheduleCard = Utils.findRequiredView(source, R.id.order_schedule_card, "field 'mScheduleCard'");
    target.mScheduleView = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'mScheduleView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressView'", TextView.class);
    target.mCartLoading = Utils.findRequiredView(source, R.id.cart_loading, "field 'mCartLoading'");
    target.mOrderInfoView = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mOrderInfoView'", TextView.class);
    target.mSubtotalView = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotalView'", TextView.class);
    target.mDeliveryFeeView = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mDeliveryFeeView'", TextView.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalView'", TextView.class);
    // Reused for each clicked view: it is looked up once, cast into the target field, remembered
    // in a private field and given its listener, then the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.change_user_name_button, "field 'mChangeUserNameButton' and method 'onClickChangeUserName'");
    // castView throws if the view found under this id is not a Button, so a change of widget type
    // in the layout fails at bind time rather than later.
    target.mChangeUserNameButton = Utils.castView(view, R.id.change_user_name_button, "field 'mChangeUserNameButton'", Button.class);
    viewChangeUserName = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike PhotoFragment's close handler, these handlers take no View argument, so the
        // clicked view is not passed on.
        target.onClickChangeUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_address_button, "field 'mChangeAddressButton' and method 'onClickChangeAddress'");
    target.mChangeAddressButton = Utils.castView(view, R.id.change_address_button, "field 'mChangeAddressButton'", Button.class);
    viewChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_schedule_button, "field 'mChangeScheduleButton' and method 'onClickChangeSchedule'");
    target.mChangeScheduleButton = Utils.castView(view, R.id.change_schedule_button, "field 'mChangeScheduleButton'", Button.class);
    viewChangeSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_order_info_button, "field 'mChangeOrderButton' and method 'onClickChangeOrder'");
    target.mChangeOrderButton = Utils.castView(view, R.id.change_order_info_button, "field 'mChangeOrderButton'", Button.class);
    viewChangeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeOrder();
      }
    });
    // The invoice document button is stored in mChangeInvoiceNumber and calls
    // onClickInvoiceDocument(); the names differ, but the pairing is fixed here.
    view = Utils.findRequiredView(source, R.id.change_invoice_document, "field 'mChangeInvoiceNumber' and method 'onClickInvoiceDocument'");
    target.mChangeInvoiceNumber = Utils.castView(view, R.id.change_invoice_document, "field 'mChangeInvoiceNumber'", Button.class);
    viewChangeInvoiceDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInvoiceDocument();
      }
    });
    target.mVoucherDiscountContainer = Utils.findRequiredView(source, R.id.voucher_discount_container, "field 'mVoucherDiscountContainer'");
    target.mVoucherDiscountView = Utils.findRequiredViewAsType(source, R.id.voucher_discount, "field 'mVoucherDiscountView'", TextView.class);
    target.mVoucherDivider = Utils.findRequiredView(source, R.id.voucher_divider, "field 'mVoucherDivider'");
    // The voucher discount container, text and divider above are bound without listeners; only the
    // voucher button takes clicks.
    view = Utils.findRequiredView(source, R.id.voucher_button, "field 'mVoucherButton' and method 'onClickVoucher'");
    target.mVoucherButton = Utils.castView(view, R.id.voucher_button, "field 'mVoucherButton'", Button.class);
    viewVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.loyalty_button, "field 'mLoyaltyButton' and method 'onClickLoyalty'");
    // Stored as a plain View with no cast, so any widget type under loyalty_button binds; the same
    // holds for the member-get-member button and the hidden schedule container.
    target.mLoyaltyButton = view;
    viewLoyalty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoyalty();
      }
    });
    target.mLoyaltyDescriptionView = Utils.findRequiredViewAsType(source, R.id.loyalty_description, "field 'mLoyaltyDescriptionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_get_member_button, "field 'mMemberGetMemberButton' and method 'onClickMemberGetMember'");
    target.mMemberGetMemberButton = view;
    viewMemberGetMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMemberGetMember();
      }
    });
    target.mMemberGetMemberDescriptionView = Utils.findRequiredViewAsType(source, R.id.member_get_member_description, "field 'mMemberGetMemberDescriptionView'", TextView.class);
    target.mLoyaltyAppliedContainer = Utils.findRequiredView(source, R.id.loyalty_applied_container, "field 'mLoyaltyAppliedContainer'");
    target.mLoyaltyPrizeView = Utils.findRequiredViewAsType(source, R.id.loyalty_prize, "field 'mLoyaltyPrizeView'", TextView.class);
    target.mOrderNotesView = Utils.findRequiredViewAsType(source, R.id.order_notes, "field 'mOrderNotesView'", TextView.class);
    // A container, not a button, takes the click here; the TextView looked up next has no listener
    // of its own.
    view = Utils.findRequiredView(source, R.id.hidden_schedule_order_container, "field 'mHiddenScheduleOrderContainer' and method 'onClickHiddenScheduleOrder'");
    target.mHiddenScheduleOrderContainer = view;
    viewHiddenScheduleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHiddenScheduleOrder();
      }
    });
    target.mHiddenScheduleOrder = Utils.findRequiredViewAsType(source, R.id.hidden_schedule_order, "field 'mHiddenScheduleOrder'", TextView.class);
    target.mInvoiceDocumentContainer = Utils.findRequiredView(source, R.id.invoice_document_container, "field 'mInvoiceDocumentContainer'");
    target.mInvoiceDocumentTextView = Utils.findRequiredViewAsType(source, R.id.invoice_document, "field 'mInvoiceDocumentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onClickPayment'");
    // Cast to AppCompatButton, unlike the other buttons, which are cast to Button; its click goes
    // to onClickPayment().
    target.mFinishButton = Utils.castView(view, R.id.finish_button, "field 'mFinishButton'", AppCompatButton.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
    target.mTimeEstimateView = Utils.findRequiredViewAsType(source, R.id.time_estimate, "field 'mTimeEstimateView'", TextView.class);
    // The member-get-member discount row is bound last and has no listener, so unbind() only nulls
    // its fields.
    target.mMemberGetMemberDiscountContainer = Utils.findRequiredView(source, R.id.member_get_member_discount_container, "field 'mMemberGetMemberDiscountContainer'");
    target.mMemberGetMemberDiscount = Utils.findRequiredViewAsType(source, R.id.member_get_member_discount, "field 'mMemberGetMemberDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(); target is cleared only as the last step, so this check is
    // what makes the method single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references into the destroyed view hierarchy. Each
    // field assigned in the constructor is nulled here, so a newly bound field needs a line added
    // here too.
    target.mCoordinator = null;
    target.mToolBar = null;
    target.mScrollView = null;
    target.mScrollContainer = null;
    target.mUserNameContainerView = null;
    target.mUserNameView = null;
    target.mScheduleCard = null;
    target.mScheduleView = null;
    target.mAddressView = null;
    target.mCartLoading = null;
    target.mOrderInfoView = null;
    target.mSubtotalView = null;
    target.mDeliveryFeeView = null;
    target.mTotalView = null;
    target.mChangeUserNameButton = null;
    target.mChangeAddressButton = null;
    target.mChangeScheduleButton = null;
    target.mChangeOrderButton = null;
    target.mChangeInvoiceNumber = null;
    target.mVoucherDiscountContainer = null;
    target.mVoucherDiscountView = null;
    target.mVoucherDivider = null;
    target.mVoucherButton = null;
    target.mLoyaltyButton = null;
    target.mLoyaltyDescriptionView = null;
    target.mMemberGetMemberButton = null;
    target.mMemberGetMemberDescriptionView = null;
    target.mLoyaltyAppliedContainer = null;
    target.mLoyaltyPrizeView = null;
    target.mOrderNotesView = null;
    target.mHiddenScheduleOrderContainer = null;
    target.mHiddenScheduleOrder = null;
    target.mInvoiceDocumentContainer = null;
    target.mInvoiceDocumentTextView = null;
    target.mFinishButton = null;
    target.mTimeEstimateView = null;
    target.mMemberGetMemberDiscountContainer = null;
    target.mMemberGetMemberDiscount = null;

    // Removing each listener releases the anonymous class's captured reference to the fragment;
    // the private fields are nulled afterwards so this binding holds no views either.
    viewChangeUserName.setOnClickListener(null);
    viewChangeUserName = null;
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
    viewChangeSchedule.setOnClickListener(null);
    viewChangeSchedule = null;
    viewChangeOrder.setOnClickListener(null);
    viewChangeOrder = null;
    viewChangeInvoiceDocument.setOnClickListener(null);
    viewChangeInvoiceDocument = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;
    viewLoyalty.setOnClickListener(null);
    viewLoyalty = null;
    viewMemberGetMember.setOnClickListener(null);
    viewMemberGetMember = null;
    viewHiddenScheduleOrder.setOnClickListener(null);
    viewHiddenScheduleOrder = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    this.target = null;
  }
}
