/*
 * ButterKnife binding that fills target.textView from the inflated source view and clears it again
 * on unbind.
 */
package com.ellenia.direto.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class SpinnerCardsAdapter_ViewBinding<T extends SpinnerCardsAdapter> implements Unbinder {
    protected T target;

    public SpinnerCardsAdapter_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source has no view with R.id.textView or that view is not a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;

        this.target = null;
    }
}
