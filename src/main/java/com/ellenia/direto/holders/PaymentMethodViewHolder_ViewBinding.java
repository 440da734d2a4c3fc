/*
 * Fills a PaymentMethodViewHolder's radio button, image and description fields from its item view,
 * and clears all three in unbind. The binding holds its holder until unbind, and calling unbind
 * twice throws because the first call nulls target.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.ToggleableRadioButton;
import com.ellenia.lugs.R;

public class PaymentMethodViewHolder_ViewBinding<T extends PaymentMethodViewHolder>
implements Unbinder {
    protected T target;

    public PaymentMethodViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws when the id is missing or the view has the wrong type, for example if
        // radio_button is not a ToggleableRadioButton.
        t.mRadioButton = Utils.findRequiredViewAsType(view, R.id.radio_button, "field 'mRadioButton'", ToggleableRadioButton.class);
        t.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", ImageView.class);
        t.mDescription = Utils.findRequiredViewAsType(view, R.id.description, "field 'mDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRadioButton = null;
        target.mImage = null;
        target.mDescription = null;
        this.target = null;
    }
}
