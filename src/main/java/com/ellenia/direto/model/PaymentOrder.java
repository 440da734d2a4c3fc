package com.ellenia.direto.model;

/**
 * Payment chosen at checkout, as the order payload sends it: the method, the change asked for
 * (needsChange is the "no change needed" box) and, online, the card and whether to save it.
 */
public class PaymentOrder {

    public Long id;

    public Long paymentMethodId;

    public String name;

    public String type;

    public String paymentType;

    public Double change;

    public Double changeFor;

    public boolean needsChange;

    public Card card;

    public int saveCard;

    public PaymentOrder() {
    }

    public PaymentOrder(String type) {
        this.type = type;
        this.paymentType = type;
    }

    /**
     * The amount the customer pays with, for which change is brought.
     */
    public final Double getChangeValue() {
        return changeFor;
    }

    public final Double getRequiredChange() {
        return changeFor == null ? 0d : changeFor;
    }

    public final boolean isChangeNotNeeded() {
        return needsChange;
    }

    public final boolean isNoNeedChange() {
        return needsChange;
    }
}
