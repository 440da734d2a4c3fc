/*
 * One chosen option inside a cart property, with how many of it were picked. CartProperty.toMap
 * reads the option's fields and its amount from here.
 */
package com.ellenia.direto.model.io;

import io.realm.RealmObject;

public class CartOption extends RealmObject {

    private Long localId;
    private OptionModel option;
    private Integer amount;

    public CartOption() {
    }

    public CartOption(OptionModel option) {
        setOption(option);
    }

    /**
     * A null amount counts as 0, so CartProperty.toMap leaves the amount key out unless the
     * property's choice type asks for it.
     */
    public final Integer getAmountOrZero() {
        return getAmount() != null ? getAmount() : 0;
    }

    public Long getId() {
        return localId;
    }

    public OptionModel getOption() {
        return option;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setId(Long localId) {
        this.localId = localId;
    }

    public void setOption(OptionModel option) {
        this.option = option;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
