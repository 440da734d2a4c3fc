/*
 * Binds MyStreetFragment's view fields and its two click handlers, and undoes both on unbind. Each
 * view is looked up by id and type through Utils, which throws if a required view is missing or
 * has another type. The description string names the field, and for the two buttons also the
 * handler, for that error message. Both buttons' views are kept in private fields so unbind can
 * detach their listeners. A second unbind throws, because target is null by then.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MyStreetFragment_ViewBinding<T extends MyStreetFragment>
        implements Unbinder {

    protected T target;

    private View addressButtonView;

    private View changeStreetButtonView;

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public MyStreetFragment_ViewBinding(final T target, View view) {
        this.target = target;
        target.mContainer = Utils.findRequiredView(view, R.id.my_street_container, "field 'mContainer'");
        target.mLoading = Utils.findRequiredView(view, R.id.loading, "field 'mLoading'");
        target.mFirstStepContainer = Utils.findRequiredView(view, R.id.first_step_container, "field 'mFirstStepContainer'");
        target.mAddressWrapper = Utils.findRequiredViewAsType(view, R.id.address_wrapper, "field 'mAddressWrapper'", TextInputLayout.class);
        target.mAddressView = Utils.findRequiredViewAsType(view, R.id.address, "field 'mAddressView'", EditText.class);

        // The button is looked up once as a plain View, so one reference serves both the typed
        // field and the listener; castView then checks that it is a Button.
        View address_button = Utils.findRequiredView(view, R.id.address_button, "field 'mAddressButton' and method 'onClickSearchAddress'");
        target.mAddressButton = Utils.castView(address_button, R.id.address_button, "field 'mAddressButton'", Button.class);
        addressButtonView = address_button;
        // DebouncingOnClickListener passes the click on to onClickSearchAddress but ignores taps
        // that come in quick succession.
        addressButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSearchAddress();
            }
        });

        target.mAddressListContainer = Utils.findRequiredView(view, R.id.address_list_container, "field 'mAddressListContainer'");
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.mTypedStreetView = Utils.findRequiredViewAsType(view, R.id.typed_street_first_step, "field 'mTypedStreetView'", TextView.class);
        View change_street_button_first_step = Utils.findRequiredView(view, R.id.change_street_button_first_step, "field 'mChangeTypedStreet' and method 'onClickChangeTypedStreet'");
        target.mChangeTypedStreet = Utils.castView(change_street_button_first_step, R.id.change_street_button_first_step, "field 'mChangeTypedStreet'", Button.class);
        changeStreetButtonView = change_street_button_first_step;
        // The same pattern applies to the change-street button, which calls
        // onClickChangeTypedStreet.
        changeStreetButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickChangeTypedStreet();
            }
        });
        target.mSecondStepContainer = Utils.findRequiredViewAsType(view, R.id.second_step_container, "field 'mSecondStepContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mContainer = null;
            target.mLoading = null;
            target.mFirstStepContainer = null;
            target.mAddressWrapper = null;
            target.mAddressView = null;
            target.mAddressButton = null;
            target.mAddressListContainer = null;
            target.mRecyclerView = null;
            target.mTypedStreetView = null;
            target.mChangeTypedStreet = null;
            target.mSecondStepContainer = null;

            // Removing the listeners drops their captured reference to the fragment, so these
            // buttons can no longer call into an unbound target.
            addressButtonView.setOnClickListener(null);
            addressButtonView = null;

            changeStreetButtonView.setOnClickListener(null);
            changeStreetButtonView = null;

            this.target = null;
        }
    }
}
