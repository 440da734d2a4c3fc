/*
 * Binds the addresses fragment's five views and its login button, and unbind later clears them.
 * Every lookup here is required, so a layout without any of these ids stops construction. The
 * generic target type lets a subclass of the fragment use the same binding.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MyAddressesFragment_ViewBinding<T extends MyAddressesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the login listener.
   */
  private View loginButtonView;

  public MyAddressesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.my_addresses_container, "field 'mContainer'");
    target.mNotLoggedContainer = Utils.findRequiredView(source, R.id.not_logged_container, "field 'mNotLoggedContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_addresses_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.my_addresses_empty_view, "field 'mEmptyView'");
    target.mEmptyViewText = Utils.findRequiredViewAsType(source, R.id.empty_view_text, "field 'mEmptyViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClickLogIn'");
    loginButtonView = view;
    // Repeated taps delivered before the first is handled are dropped, so a double tap calls
    // onClickLogIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogIn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNotLoggedContainer = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyViewText = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
