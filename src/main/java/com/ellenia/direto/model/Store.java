package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Getter order matches the constructor and parcel order in AutoValue_Store. Some wrapper values,
 * such as id, coordinates, counts, isOpen, isDeliveryEnabled and fee, are unboxed when parceled
 * and must be non-null then. The remaining Boolean, Integer, Double and object fields may be null.
 */
public abstract class Store implements Parcelable {

    public static TypeAdapter<Store> typeAdapter(Gson gson) {
        return new $AutoValue_Store.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getPhone();

    public abstract String getEmail();

    public abstract Double getLatitude();

    public abstract Double getLongitude();

    public abstract Double getRadius();

    public abstract Integer getMinimumOrder();

    public abstract Integer getDeliveryTime();

    public abstract String getDescription();

    public abstract String getCategory();

    public abstract String getImageUrl();

    public abstract Boolean isOpen();

    public abstract Integer getRating();

    public abstract Integer getReviewCount();

    public abstract String getSlug();

    public abstract Boolean isDeliveryEnabled();

    public abstract Boolean isPickupEnabled();

    public abstract Boolean isFeatured();

    public abstract Integer getFee();

    public abstract Boolean isAcceptingOrders();

    public abstract Integer getPreparationTime();

    public abstract Double getDistance();

    public abstract Boolean isVerified();

    public abstract Address getAddress();

    public abstract StoreSettings getSettings();

    public abstract Voucher getDefaultVoucher();

    public abstract Brand getBrand();

    public abstract List<CustomPage> getCustomPages();
}
