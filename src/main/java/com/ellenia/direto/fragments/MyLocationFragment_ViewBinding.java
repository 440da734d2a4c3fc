/*
 * Binds the location fragment's container, no-GPS panel, loading view and list, and sends clicks
 * on the enable-GPS view to onEnableGPS. All four lookups are required, so a layout missing one
 * stops construction. unbind clears the fields and the listener, and throws if run a second time.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MyLocationFragment_ViewBinding<T extends MyLocationFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the enable-GPS listener.
   */
  private View enableGpsView;

  public MyLocationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.my_location_container, "field 'mContainer'");
    target.mNoGPSContainer = Utils.findRequiredView(source, R.id.no_gps_container, "field 'mNoGPSContainer'");
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_location_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enable_gps, "method 'onEnableGPS'");
    enableGpsView = view;
    // Debounced, so taps delivered before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnableGPS();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNoGPSContainer = null;
    target.mLoading = null;
    target.mRecyclerView = null;

    enableGpsView.setOnClickListener(null);
    enableGpsView = null;
  }
}
