/*
 * Fields are final and set once in the constructor, which stores the arguments unchecked: there is
 * no null test and any int amount is accepted, negative included.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Property;

/**
 * Amount chosen of one option of one property.
 */
public class PropertyOptionAmount {

    public final Property property;

    public final Option option;

    public final int amount;

    public PropertyOptionAmount(Property property, Option option, int amount) {
        this.property = property;
        this.option = option;
        this.amount = amount;
    }
}
