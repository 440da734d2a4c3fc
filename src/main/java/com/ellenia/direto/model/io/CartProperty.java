/*
 * A chosen property of a cart line together with its chosen options. toMap builds the entry that
 * CartItemModel.toMap puts in its properties list: one map per CartOption, followed by the
 * property's own details from PropertyModel. addOption creates the options list on first use.
 */
package com.ellenia.direto.model.io;

import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.Property;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartProperty extends RealmObject {

    private Long localId;
    private PropertyModel property;
    private RealmList<CartOption> options;

    public CartProperty() {
    }

    public CartProperty(PropertyModel property) {
        setProperty(property);
    }

    /**
     * The list is created only on the first add, so a property with no options keeps a null list.
     */
    public final void addOption(CartOption option) {
        if (getOptions() == null) {
            setOptions(new RealmList<>());
        }
        getOptions().add(option);
    }

    /**
     * Needs a non-null options list and property, or the reads throw. With a choice type other
     * than CHOICE_WITH_AMOUNT, an option with amount 2 sends "amount": 2 and amount 1 sends no
     * key; with CHOICE_WITH_AMOUNT, amount 1 is sent as 1.
     */
    public final Object toMap() {
        Map<String, Object> property = new ArrayMap<>();
        List<Object> options = new ArrayList<>();
        for (CartOption option: getOptions()) {
            PropertyModel propert = getProperty();
            Map<String, Object> optionObj = new ArrayMap<>();
            optionObj.put("id", option.getOption().getId());
            optionObj.put("name", option.getOption().getName());
            optionObj.put("description", option.getOption().getDescription());
            optionObj.put("price", option.getOption().getPrice());
            // the amount is sent when more than one was chosen or when the choice type asks for it
            if (option.getAmountOrZero() > 1 || Property.CHOICE_WITH_AMOUNT.equalsIgnoreCase(propert.getChoice())) {
                optionObj.put("amount", option.getAmountOrZero());
            }
            options.add(optionObj);
        }
        property.put("id", getProperty().getId());
        property.put("name", getProperty().getName());
        property.put("choice", getProperty().getChoice());
        // The combo choice limits are filled from the property's max and min amounts.
        property.put("combo_max_choices", getProperty().getMaxAmount());
        property.put("combo_min_choices", getProperty().getMinAmount());
        property.put("description", getProperty().getDescription());
        property.put("price_calculation_type", getProperty().getPriceCalculationType());
        property.put("options", options);
        return property;
    }

    public Long getId() {
        return localId;
    }

    public PropertyModel getProperty() {
        return property;
    }

    public RealmList<CartOption> getOptions() {
        return options;
    }

    public void setId(Long localId) {
        this.localId = localId;
    }

    public void setProperty(PropertyModel property) {
        this.property = property;
    }

    public void setOptions(RealmList<CartOption> options) {
        this.options = options;
    }
}
