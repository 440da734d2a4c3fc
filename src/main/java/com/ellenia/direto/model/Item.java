/*
 * Describes a catalog item as an immutable value read from JSON through a Gson adapter, and prices
 * its selected options. toModel copies eight of the fields into an ItemModel. The static helpers
 * test and read PropertyOptionAmount entries. computeTotal folds the entries for one Property into
 * a single price inside an RxJava Observable, and sum can then add that price to a base total.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;
import android.support.v4.util.Pair;

import com.ellenia.direto.model.io.ItemModel;
import com.ellenia.direto.model.wrapper.PropertyOptionAmount;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collection;
import java.util.List;

import rx.Observable;

public abstract class Item implements Parcelable {

    public static TypeAdapter<Item> typeAdapter(Gson gson) {
        return new $AutoValue_Item.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract Double getPrice();

    public abstract String getDescription();

    public abstract String getUnit();

    public abstract String getSku();

    public abstract String getBarcode();

    public abstract String getCategory();

    public abstract Integer getMaxQuantity();

    public abstract String getNote();

    public abstract String getColor();

    public abstract String getSize();

    public abstract Double getWeight();

    public abstract String getBrandName();

    public abstract Integer getStock();

    public abstract String getCode();

    public abstract List<com.ellenia.direto.model.Property> getProperties();

    public abstract String getImageUrl();

    public abstract List<com.ellenia.direto.model.Property> getOptions();

    public abstract String getPriceType();

    public abstract String getStatus();

    public abstract String getFormattedPrice();

    /**
     * Only id, name, unit, barcode, category, price, note and size are copied. Description, sku,
     * stock, properties, options and the other values are not set on the ItemModel.
     */
    public final ItemModel toModel() {
        ItemModel itemModel = new com.ellenia.direto.model.io.ItemModel();

        itemModel.setItemId(getId());
        itemModel.setName(getName());
        itemModel.setUnit(getUnit());
        itemModel.setBarcode(getBarcode());
        itemModel.setCategory(getCategory());
        itemModel.setPrice(getPrice());
        itemModel.setNote(getNote());
        itemModel.setSize(getSize());

        return itemModel;
    }

    /**
     * These helpers return boxed Booleans. hasAmount is the only one that accepts null, and the
     * other three dereference itemAmount directly.
     */
    public final static Boolean hasAmount(PropertyOptionAmount itemAmount) {
        return itemAmount != null;
    }

    public final static Boolean hasProperty(PropertyOptionAmount itemAmount) {
        // Throws NullPointerException when itemAmount is null, so hasAmount has to pass first.
        return itemAmount.property != null;
    }

    public final static Boolean isSelected(PropertyOptionAmount itemAmount) {
        // Only a strictly positive amount counts as selected, so 0 and negative counts are
        // unselected.
        return itemAmount.amount > 0;
    }

    public final static Property propertyOf(PropertyOptionAmount itemAmount) {
        return itemAmount.property;
    }

    // Combines the selected options of the given property according to its type (highest, lowest, sum or average)
    public static final Observable<Double> computeTotal(Collection<PropertyOptionAmount> itemAmounts, final Property property) {
        // getPriceCalculation() must be non-null, and an unknown type falls through to the final return. Only
        // entries with this property's id and amount > 0 count, and their option price must be
        // non-null. With (amount 2, price 3.0) and (amount 1, price 5.0), sum gives 11.0 and
        // average gives (6.0 + 5.0) / 3 ≈ 3.67, weighted by amount.
        if (property.getPriceCalculation().equalsIgnoreCase(Property.TYPE_HIGHEST))
            return Observable.from(itemAmounts)
                .filter(itemAmount -> itemAmount.property.getId().equals(property.getId()))
                .filter(itemAmount -> itemAmount.amount > 0)
                .reduce(0.0D, (accum, itemAmount) -> {
                    // Highest keeps the largest amount × price seen, starting from 0.0. With (2,
                    // 3.0) and (1, 5.0) the products are 6.0 and 5.0, giving 6.0. With no matching
                    // entry, or only non-positive products, the result stays 0.0. A seeded reduce
                    // emits exactly one value, so last() completes with it.
                    if ((itemAmount.option.getPrice() * itemAmount.amount) > accum) {
                        return itemAmount.option.getPrice() * itemAmount.amount;
                    } else {
                        return accum;
                    }
                }).last();
        else if (property.getPriceCalculation().equalsIgnoreCase(Property.TYPE_LOWEST))
            return Observable.from(itemAmounts)
                .filter(itemAmount -> itemAmount.property.getId().equals(property.getId()))
                .filter(itemAmount -> itemAmount.amount > 0)
                .reduce(Double.MAX_VALUE, (accum, itemAmount) -> {
                    // Lowest starts at Double.MAX_VALUE so the first product always replaces it,
                    // and the same two entries give 5.0. If nothing was selected the seed
                    // survives, and the following map turns it into 0.0.
                    if ((itemAmount.option.getPrice() * itemAmount.amount) < accum) {
                        return itemAmount.option.getPrice() * itemAmount.amount;
                    } else {
                        return accum;
                    }
                })
                .map(total -> total == Double.MAX_VALUE ? 0.0D : total)
                .last();
        else if (property.getPriceCalculation().equalsIgnoreCase(Property.TYPE_SUM))
            return Observable.from(itemAmounts)
                .filter(itemAmount -> itemAmount.property.getId().equals(property.getId()))
                .filter(itemAmount -> itemAmount.amount > 0)
                .reduce(0D, (accum, itemAmount) -> accum + (itemAmount.amount * itemAmount.option.getPrice()))
                .last();
        else if (property.getPriceCalculation().equalsIgnoreCase(Property.TYPE_AVERAGE))
            return Observable.from(itemAmounts)
                .filter(itemAmount -> itemAmount.property.getId().equals(property.getId()))
                .filter(itemAmount -> itemAmount.amount > 0)
                .reduce(new Pair<>(0, 0.0D), (pair, itemAmount) -> new Pair<>(pair.first + itemAmount.amount, (pair.second + (itemAmount.amount * itemAmount.option.getPrice()))))
                .map((pair) -> pair.first == 0 ? 0.0D : pair.second / (double) pair.first)
                .last();
        // An unmatched calculation type gives an Observable that completes without emitting, so a
        // subscriber gets no total at all. The four known types give 0.0 for an empty selection
        // instead.
        return Observable.empty();
    }

    /**
     * Both arguments are unboxed, so a null in either throws NullPointerException. For example,
     * sum(10.0, 6.0) returns 16.0.
     */
    public final static Double sum(Double baseTotal, Double additionalTotal) {
        return baseTotal + additionalTotal;
    }
}
