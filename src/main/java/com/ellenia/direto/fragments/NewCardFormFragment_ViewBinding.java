/*
 * Assigns the nine views of the card form to NewCardFormFragment's public fields by id and type,
 * and clears them on unbind. Utils.findRequiredViewAsType throws if a view is missing from the
 * layout or has another type, naming the field from the description string. No click handlers are
 * bound here, so unbind only sets fields to null. Unbind may run once: target is set to null at
 * the end, and a second call throws IllegalStateException.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class NewCardFormFragment_ViewBinding<T extends NewCardFormFragment>
implements Unbinder {

    protected T target;

    public NewCardFormFragment_ViewBinding(T target, View view) {
        this.target = target;
        // TextView is requested for each text input, so the layout must supply a TextView or a
        // subclass of it at these ids.
        target.cardOwnerName = Utils.findRequiredViewAsType(view, R.id.card_owner_name, "field 'cardOwnerName'", TextView.class);
        target.cardOwnerNameContainer = Utils.findRequiredViewAsType(view, R.id.card_owner_name_container, "field 'cardOwnerNameContainer'", TextInputLayout.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(view, R.id.card_number, "field 'cardNumberTextView'", TextView.class);
        target.cardNumberContainer = Utils.findRequiredViewAsType(view, R.id.card_number_container, "field 'cardNumberContainer'", TextInputLayout.class);
        target.cardCvv = Utils.findRequiredViewAsType(view, R.id.card_cvv, "field 'cardCvv'", TextView.class);
        target.cardCvvContainer = Utils.findRequiredViewAsType(view, R.id.card_cvv_container, "field 'cardCvvContainer'", TextInputLayout.class);
        target.cardExpire = Utils.findRequiredViewAsType(view, R.id.card_expire, "field 'cardExpire'", TextView.class);
        target.cardExpireContainer = Utils.findRequiredViewAsType(view, R.id.card_expire_container, "field 'cardExpireContainer'", TextInputLayout.class);
        target.saveCardCheckbox = Utils.findRequiredViewAsType(view, R.id.save_card_checkbox, "field 'saveCardCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and this repeated call fails loudly instead of
        // returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.cardOwnerName = null;
            target.cardOwnerNameContainer = null;
            target.cardNumberTextView = null;
            target.cardNumberContainer = null;
            target.cardCvv = null;
            target.cardCvvContainer = null;
            target.cardExpire = null;
            target.cardExpireContainer = null;
            target.saveCardCheckbox = null;
            this.target = null;
        }
    }
}
