/*
 * Copies the fragment's seven saved fields into a Bundle on save and back out on restore, chaining
 * to the base fragment's saver for inherited state. Both methods go through the shared helper,
 * which is built with this class's name as a key prefix and the bundler map, so each string key
 * written in save must match the one read in restore.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import com.ellenia.direto.base.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnlinePaymentFragment$$Icepick<T extends OnlinePaymentFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.fragments.OnlinePaymentFragment$$Icepick.", BUNDLERS);

  /**
   * A null bundle means there is nothing to restore, so the fields keep their declared defaults,
   * such as mVoucherCode staying empty, and the base restore is not called either.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mTotal = H.getString(state, "mTotal");
    target.mTotalPrice = H.getDouble(state, "mTotalPrice");
    target.mVoucherCode = H.getString(state, "mVoucherCode");
    target.mNewCardFragmentShown = H.getBoolean(state, "mNewCardFragmentShown");
    target.mIsNewCard = H.getBoolean(state, "mIsNewCard");
    target.mShowingCheckoutDone = H.getBoolean(state, "mShowingCheckoutDone");
    target.mIsSaveCardAvailable = H.getBoolean(state, "mIsSaveCardAvailable");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mTotal", target.mTotal);
    H.putDouble(state, "mTotalPrice", target.mTotalPrice);
    H.putString(state, "mVoucherCode", target.mVoucherCode);
    H.putBoolean(state, "mNewCardFragmentShown", target.mNewCardFragmentShown);
    H.putBoolean(state, "mIsNewCard", target.mIsNewCard);
    H.putBoolean(state, "mShowingCheckoutDone", target.mShowingCheckoutDone);
    H.putBoolean(state, "mIsSaveCardAvailable", target.mIsSaveCardAvailable);
  }
}
