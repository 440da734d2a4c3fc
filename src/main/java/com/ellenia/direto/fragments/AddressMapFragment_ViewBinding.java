/*
 * Binds AddressMapFragment's finish button, pin and toolbar, and routes finish-button clicks to
 * onFinishButtonClick; unbind undoes all of this.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class AddressMapFragment_ViewBinding<T extends AddressMapFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field has been
     * cleared.
     */
    private View finishButtonView;

    public AddressMapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onFinishButtonClick'");
        target.mFinishButton = Utils.castView(view, R.id.finish_button, "field 'mFinishButton'", Button.class);
        finishButtonView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
        // has moved past the current one, so a double tap does not finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFinishButtonClick();
            }
        });
        // The pin is only scaled as a plain View, so no cast is needed.
        target.mPin = Utils.findRequiredView(source, R.id.pin, "field 'mPin'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFinishButton = null;
        target.mPin = null;
        target.mToolbar = null;

        finishButtonView.setOnClickListener(null);
        finishButtonView = null;

        this.target = null;
    }
}
