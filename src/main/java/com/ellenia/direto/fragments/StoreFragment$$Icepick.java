/*
 * Copies the @State fields of a StoreFragment into a Bundle and back, so its store details, flags
 * and loading count outlive the fragment's recreation. save lets the parent class write first and
 * then writes each field under its own field name. restore reads the same names back and then
 * hands over to the parent. Strings, plain and boxed numbers and booleans, and the business-hours
 * list each go through the matching typed get/put pair of one shared helper, so the key used in
 * save and restore for a field must stay identical.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import com.ellenia.direto.base.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed on StoreFragment and its subtypes, and built on the parent's saver so the base-class state
 * travels in the same Bundle as this class's fields.
 */
public class StoreFragment$$Icepick<T extends StoreFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * One helper shared by every call below, built with this class's name prefix and the bundler
   * map; each get and put passes it a field name as the key.
   */
  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.fragments.StoreFragment$$Icepick.", BUNDLERS);

  /**
   * A null Bundle means nothing was saved: the target keeps its current field values and the
   * parent restore is skipped as well. Otherwise this class's fields are read before the parent's.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mStoreName = H.getString(state, "mStoreName");
    target.mBackgroundColor = H.getString(state, "mBackgroundColor");
    target.mCategoriesColor = H.getString(state, "mCategoriesColor");
    target.mCartButtonVisible = H.getBoolean(state, "mCartButtonVisible");
    target.mIsOpenNow = H.getBoolean(state, "mIsOpenNow");
    target.mCheapestDeliveryFee = H.getBoxedDouble(state, "mCheapestDeliveryFee");
    target.mReliableCheapestDeliveryFee = H.getBoxedBoolean(state, "mReliableCheapestDeliveryFee");
    target.mMinWait = H.getBoxedInt(state, "mMinWait");
    target.mMaxWait = H.getBoxedInt(state, "mMaxWait");
    target.mShowMoreInfo = H.getBoolean(state, "mShowMoreInfo");
    target.mIsLoading = H.getInt(state, "mIsLoading");
    target.mHasStopped = H.getBoolean(state, "mHasStopped");
    target.mShowCartWhenIsOpenNow = H.getBoolean(state, "mShowCartWhenIsOpenNow");
    target.mStoreId = H.getBoxedLong(state, "mStoreId");
    target.mStoreEncodedName = H.getString(state, "mStoreEncodedName");
    target.mBusinessHours = H.getParcelableArrayList(state, "mBusinessHours");
    target.mFormattedPhone = H.getString(state, "mFormattedPhone");
    target.mOnlyScheduledOrders = H.getBoolean(state, "mOnlyScheduledOrders");
    super.restore(target, state);
  }

  /**
   * Mirror of restore: parent state is written first, then each field under the same key that
   * restore reads.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mStoreName", target.mStoreName);
    H.putString(state, "mBackgroundColor", target.mBackgroundColor);
    H.putString(state, "mCategoriesColor", target.mCategoriesColor);
    H.putBoolean(state, "mCartButtonVisible", target.mCartButtonVisible);
    H.putBoolean(state, "mIsOpenNow", target.mIsOpenNow);
    H.putBoxedDouble(state, "mCheapestDeliveryFee", (Double) target.mCheapestDeliveryFee);
    H.putBoxedBoolean(state, "mReliableCheapestDeliveryFee", (Boolean) target.mReliableCheapestDeliveryFee);
    H.putBoxedInt(state, "mMinWait", (Integer) target.mMinWait);
    H.putBoxedInt(state, "mMaxWait", (Integer) target.mMaxWait);
    H.putBoolean(state, "mShowMoreInfo", target.mShowMoreInfo);
    H.putInt(state, "mIsLoading", target.mIsLoading);
    H.putBoolean(state, "mHasStopped", target.mHasStopped);
    H.putBoolean(state, "mShowCartWhenIsOpenNow", target.mShowCartWhenIsOpenNow);
    H.putBoxedLong(state, "mStoreId", (Long) target.mStoreId);
    H.putString(state, "mStoreEncodedName", target.mStoreEncodedName);
    H.putParcelableArrayList(state, "mBusinessHours", target.mBusinessHours);
    H.putString(state, "mFormattedPhone", target.mFormattedPhone);
    H.putBoolean(state, "mOnlyScheduledOrders", target.mOnlyScheduledOrders);
  }
}
