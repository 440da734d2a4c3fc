/*
 * Icepick injector that writes BaseFragment's mInstanceId into a Bundle and reads it back,
 * chaining to the superclass injector both ways; its key is prefixed with this class's name.
 */
package com.ellenia.direto.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment$$Icepick<T extends BaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.base.BaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so mInstanceId keeps its initial value and the
    // parent injector is skipped.
    if (state == null) {
      return;
    }
    target.mInstanceId = H.getLong(state, "mInstanceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "mInstanceId", target.mInstanceId);
  }
}
