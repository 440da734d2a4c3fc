/*
 * Holds an online payment form's chosen Card and a Boolean flag for saving that card as an
 * immutable value. Equality and hashing follow both fields, so two forms with the same card and
 * flag compare equal.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import java.util.Objects;

abstract class $AutoValue_OnlinePaymentFormData extends OnlinePaymentFormData {

    final Card card;
    final Boolean saveCard;

    /**
     * Neither argument is null-checked, so card and saveCard may each be null. Objects.equals and
     * Objects.hash below handle that case.
     */
    $AutoValue_OnlinePaymentFormData(Card card, Boolean saveCard) {
        this.card = card;
        this.saveCard = saveCard;
    }

    /**
     * card() and getCard() read the same field, so either accessor returns the identical Card
     * instance.
     */
    @Override
    public final Card card() {
        return card;
    }

    @Override
    public final Card getCard() {
        return card;
    }

    @Override
    public final Boolean getSaveCard() {
        return saveCard;
    }

    @Override
    public String toString() {
        // The flag is labelled save_card here, not saveCard.
        return "OnlinePaymentFormData{" + "card=" + card + ", " + "save_card=" + saveCard + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_OnlinePaymentFormData)) {
            return false;
        }
        $AutoValue_OnlinePaymentFormData that = ($AutoValue_OnlinePaymentFormData) o;
        return Objects.equals(card, that.card)
                && Objects.equals(saveCard, that.saveCard);
    }

    @Override
    public int hashCode() {
        return Objects.hash(card, saveCard);
    }
}
