/*
 * Saves and restores each @State field of ReviewOrderFragment to and from an Android Bundle
 * through Icepick's Injector.Helper, and chains to BaseFragment$$Icepick for the parent's fields.
 * save writes each field under a key equal to its field name, and restore reads the same keys
 * back. Any field that is added, renamed or retyped must therefore be changed in both methods
 * together. Boxed helper calls are used for the Integer and Double fields.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import com.ellenia.direto.base.BaseFragment$$Icepick;
import com.ellenia.direto.model.Invoice;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReviewOrderFragment$$Icepick<T extends ReviewOrderFragment> extends BaseFragment$$Icepick<T> {
    /**
     * No custom bundlers are registered, so this map is handed to the helper empty.
     */
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * The helper is built with a string naming this class and the bundler map. Every get and put
     * below goes through it, with the bare field name as the key.
     */
    private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.fragments.ReviewOrderFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means there is no saved state. Nothing is assigned, the fields keep their
        // initializers, and the parent restore is skipped as well.
        if (state != null) {
            target.mFinishButtonState = H.getInt(state, "mFinishButtonState");
            target.mColor = H.getString(state, "mColor");
            target.mUserName = H.getString(state, "mUserName");
            target.mAddress = H.getString(state, "mAddress");
            target.mDeliveryFee = H.getString(state, "mDeliveryFee");
            target.mIsLogged = H.getBoolean(state, "mIsLogged");
            target.mVoucherPrize = H.getString(state, "mVoucherPrize");
            target.mLoyaltyDescription = H.getString(state, "mLoyaltyDescription");
            target.mMemberGetMemberPrize = H.getString(state, "mMemberGetMemberPrize");
            target.mLoyaltyAppliedDescription = H.getString(state, "mLoyaltyAppliedDescription");
            target.mTotal = H.getString(state, "mTotal");
            target.mScheduledDescription = H.getString(state, "mScheduledDescription");
            target.mPaymentPreference = H.getInt(state, "mPaymentPreference");
            target.mShowOnlinePaymentOption = H.getBoolean(state, "mShowOnlinePaymentOption");
            target.mBusinessHours = H.getParcelableArrayList(state, "mBusinessHours");
            target.mMinWait = H.getBoxedInt(state, "mMinWait");
            target.mMaxWait = H.getBoxedInt(state, "mMaxWait");
            target.mTotalPrice = H.getBoxedDouble(state, "mTotalPrice");
            target.mMinimumOrder = H.getBoxedDouble(state, "mMinimumOrder");
            target.mScrolledToBottom = H.getBoolean(state, "mScrolledToBottom");
            target.mHasTakeOut = H.getBoolean(state, "mHasTakeOut");
            target.mIsTakeout = H.getBoolean(state, "mIsTakeout");
            target.mTakeoutTime = H.getBoxedInt(state, "mTakeoutTime");
            // The helper's parcelable getter is not typed to Invoice, hence the cast.
            target.mInvoice = (Invoice) H.getParcelable(state, "mInvoice");
            // The parent's fields are restored after this class's own, which is the reverse of the
            // order used in save.
            super.restore(target, state);
        }
    }

    @Override
    public void save(T target, Bundle state) {
        // The parent's fields are written first, then this fragment's. There is no null check on
        // state here.
        super.save(target, state);
        H.putInt(state, "mFinishButtonState", target.mFinishButtonState);
        H.putString(state, "mColor", target.mColor);
        H.putString(state, "mUserName", target.mUserName);
        H.putString(state, "mAddress", target.mAddress);
        H.putString(state, "mDeliveryFee", target.mDeliveryFee);
        H.putBoolean(state, "mIsLogged", target.mIsLogged);
        H.putString(state, "mVoucherPrize", target.mVoucherPrize);
        H.putString(state, "mLoyaltyDescription", target.mLoyaltyDescription);
        H.putString(state, "mMemberGetMemberPrize", target.mMemberGetMemberPrize);
        H.putString(state, "mLoyaltyAppliedDescription", target.mLoyaltyAppliedDescription);
        H.putString(state, "mTotal", target.mTotal);
        H.putString(state, "mScheduledDescription", target.mScheduledDescription);
        H.putInt(state, "mPaymentPreference", target.mPaymentPreference);
        H.putBoolean(state, "mShowOnlinePaymentOption", target.mShowOnlinePaymentOption);
        // The list is stored as parcelables, so its BusinessHour elements travel through the
        // Bundle by parceling.
        H.putParcelableArrayList(state, "mBusinessHours", target.mBusinessHours);
        H.putBoxedInt(state, "mMinWait", target.mMinWait);
        H.putBoxedInt(state, "mMaxWait", target.mMaxWait);
        H.putBoxedDouble(state, "mTotalPrice", target.mTotalPrice);
        H.putBoxedDouble(state, "mMinimumOrder", target.mMinimumOrder);
        H.putBoolean(state, "mScrolledToBottom", target.mScrolledToBottom);
        H.putBoolean(state, "mHasTakeOut", target.mHasTakeOut);
        H.putBoolean(state, "mIsTakeout", target.mIsTakeout);
        H.putBoxedInt(state, "mTakeoutTime", target.mTakeoutTime);
        H.putParcelable(state, "mInvoice", target.mInvoice);
    }
}
