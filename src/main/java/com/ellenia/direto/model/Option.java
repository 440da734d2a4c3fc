/*
 * Holds one selectable option of a property, read from JSON through a Gson adapter and passed
 * between Android components as a Parcelable. The ...OrOne getters turn a missing minimum or
 * maximum into 1. toScaledModel copies the option into an OptionModel and can spread its price
 * across an amount.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.ellenia.direto.model.io.OptionModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Option implements Parcelable {

    public static TypeAdapter<Option> typeAdapter(Gson gson) {
        return new $AutoValue_Option.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract Double getPrice();

    public abstract Integer getMinimum();

    public abstract Integer getMaximum();

    public abstract Integer getStep();

    public abstract Long getGroupId();

    public abstract String getNote();

    public abstract String getImageUrl();

    /**
     * A null minimum gives 1, while an explicit 0 stays 0, because only null is replaced.
     */
    public final int getMinimumOrOne() {
        return getMinimum() == null ? 1 : getMinimum();
    }

    public final int getMaximumOrOne() {
        return getMaximum() == null ? 1 : getMaximum();
    }

    /**
     * Per-option cap on the amount: the maximum, or 1 when none is set.
     */
    public final int getMaxAmount() {
        return getMaximumOrOne();
    }

    public final OptionModel toScaledModel(int amount, boolean groupIsPrice) {
        OptionModel optionModel = new OptionModel();

        optionModel.setLabel(getId());
        optionModel.setName(getName());
        optionModel.setNote(getNote());
        // When groupIsPrice is set the price is split per unit, so price 10.0 with amount 4 gives
        // 2.5. getPrice() must be non-null. An amount of 0 divides a double by zero and yields an
        // infinite or NaN price rather than an exception.
        optionModel.setPrice(groupIsPrice ? (getPrice() / amount) : getPrice());
        optionModel.setImageUrl(getImageUrl());

        return optionModel;
    }
}
