/*
 * Butter Knife binder for DeliveryFeesMapFragment. The constructor finds the map view and toolbar
 * by id under source and assigns them to the target. unbind nulls both fields and the target, and
 * throws if called a second time.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class DeliveryFeesMapFragment_ViewBinding<T extends DeliveryFeesMapFragment> implements Unbinder {
    protected T target;

    public DeliveryFeesMapFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.mToolbar = null;

        this.target = null;
    }
}
