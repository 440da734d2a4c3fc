/*
 * Parcelable option group with a type, min and max amounts kept as strings, a price calculation
 * rule and its Option list, read by $AutoValue_Property.GsonTypeAdapter. The type checks compare
 * case-insensitively against the constants, and toModel flattens the group into a PropertyModel.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.io.PropertyModel;
import java.util.List;

public abstract class Property implements Parcelable {

    public static TypeAdapter<Property> typeAdapter(Gson gson) {
        return new $AutoValue_Property.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getType();

    public abstract String getMinAmount();

    public abstract String getMaxAmount();

    public abstract String getPriceCalculation();

    public abstract List<Option> getOptions();

    /**
     * Values for getType(); the checks ignore case, so "radio" also matches.
     */
    public static final String TYPE_RADIO = "RADIO";
    public static final String TYPE_CHECKBOX = "CHECKBOX";
    public static final String TYPE_AMOUNT = "AMOUNT";
    /**
     * Same value as TYPE_AMOUNT, so either name matches amount-based properties.
     */
    public static final String CHOICE_WITH_AMOUNT = TYPE_AMOUNT;
    public static final String TYPE_SUM = "SUM";
    public static final String TYPE_HIGHEST = "HIGHEST";
    public static final String TYPE_LOWEST = "LOWEST";
    public static final String TYPE_AVERAGE = "AVERAGE";

    public final boolean isAmountBased() {
        // The constant comes first, so a null type returns false instead of throwing.
        return TYPE_AMOUNT.equalsIgnoreCase(getType());
    }

    public final boolean isRadio() {
        return TYPE_RADIO.equalsIgnoreCase(getType());
    }

    /**
     * PropertyModel keeps its values in generic columns: label = id, value = description,
     * type = choice, group = combo_min_choices, unit = combo_max_choices, color =
     * price_calculation_type.
     */
    public final PropertyModel toModel() {
        // Options are not copied; only the group's own fields go into the model.
        PropertyModel model = new PropertyModel();
        model.setName(getName());
        model.label = getId();
        model.value = getDescription();
        model.type = getType();
        model.group = getMinAmount();
        model.unit = getMaxAmount();
        model.color = getPriceCalculation();
        return model;
    }
}
