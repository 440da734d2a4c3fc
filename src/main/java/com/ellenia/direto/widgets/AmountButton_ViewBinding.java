/*
 * Connects an AmountButton to the views inside an inflated layout. The constructor looks up each
 * required view by id, casts it into the target's fields, and attaches click listeners that call
 * onDecreaseButtonClick and onIncreaseButtonClick. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.ellenia.direto.widgets;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class AmountButton_ViewBinding<T extends AmountButton> implements Unbinder {

    protected T target;

    /**
     * The click views are kept here so unbind can remove their listeners without relying on the
     * target's fields.
     */
    private View decreaseView, increaseView;

    public AmountButton_ViewBinding(final T target, View source) {

        this.target = target;

        // findRequiredView fails when the id is absent, and its message uses the description
        // string naming the field and the method.
        View root = Utils.findRequiredView(source, R.id.decreaseButton, "field 'mDecreaseButton' and method 'onDecreaseButtonClick'");
        target.mDecreaseButton = Utils.castView(root, R.id.decreaseButton, "field 'mDecreaseButton'", AppCompatImageView.class);
        decreaseView = root;
        // Clicks pass through ButterKnife's debouncing listener before they reach the target's
        // handler.
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDecreaseButtonClick(view);
            }
        });

        root = Utils.findRequiredView(source, R.id.increaseButton, "field 'mIncreaseButton' and method 'onIncreaseButtonClick'");
        target.mIncreaseButton = Utils.castView(root, R.id.increaseButton, "field 'mIncreaseButton'", AppCompatImageView.class);
        increaseView = root;
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIncreaseButtonClick(view);
            }
        });
        // The text view has no click handler, so no reference to it is kept for unbind.
        target.mAmountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'mAmountTextView'", TextView.class);

    }

    @Override
    public void unbind() {

        // A null target marks bindings that were already cleared, which makes unbind a one-time
        // call.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDecreaseButton = null;
        target.mIncreaseButton = null;
        target.mAmountTextView = null;

        // Clear click listeners
        decreaseView.setOnClickListener(null);
        decreaseView = null;
        increaseView.setOnClickListener(null);
        increaseView = null;

        this.target = null;

    }

}
