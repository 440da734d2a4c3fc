/*
 * Parcelable value holding a chosen Card and whether to save it, created and copied through the
 * nested Builder.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcelable;

import com.ellenia.direto.model.Card;

public abstract class OnlinePaymentFormData implements Parcelable {

    public abstract Card card();

    public abstract Card getCard();

    public abstract Boolean getSaveCard();

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builderFrom(OnlinePaymentFormData source) {
        return new Builder(source);
    }

    public static final class Builder {
        private Card card;
        private Boolean saveCard;

        Builder() {
        }

        /**
         * Copies the fields by casting the source to $AutoValue_OnlinePaymentFormData, so any
         * other implementation throws ClassCastException. A null source leaves an empty builder.
         */
        Builder(OnlinePaymentFormData source) {
            if (source != null) {
                $AutoValue_OnlinePaymentFormData s = ($AutoValue_OnlinePaymentFormData) source;
                this.card = s.card;
                this.saveCard = s.saveCard;
            }
        }

        public Builder card(Card value) {
            this.card = value;
            return this;
        }

        public Builder saveCard(Boolean value) {
            this.saveCard = value;
            return this;
        }

        /**
         * Passes whatever was set, null included, straight to the constructor; no field is checked
         * here.
         */
        public OnlinePaymentFormData build() {
            return new AutoValue_OnlinePaymentFormData(card, saveCard);
        }
    }
}
