/*
 * Describes a voucher as an immutable value whose abstract accessors carry JSON keys. Caller
 * getters map onto those accessors, and toModel copies the values into a Realm VoucherModel.
 * isFixedValue and isPercentage give booleans that cannot be null. isActive and isSingleUse return
 * the same accessors as Booleans that can be null.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.ellenia.direto.model.io.VoucherModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.realm.Realm;

import java.util.Random;

public abstract class Voucher implements Parcelable {

    public static TypeAdapter<Voucher> typeAdapter(Gson gson) {
        return new $AutoValue_Voucher.GsonTypeAdapter(gson);
    }

    // Accessors named by JSON key; $$AutoValue_Voucher implements them.
    public abstract String code();

    public abstract Long id();

    public abstract String description();

    public abstract Double value();

    public abstract String value_text();

    public abstract Boolean is_fixed();

    public abstract Boolean is_percent();

    public abstract Boolean is_custom();

    public abstract String type();

    // Caller getters, each bound to the JSON key that the adapter writes it under.
    public String getCode() {
        return code();
    }

    public Long getId() {
        return id();
    }

    /**
     * getTitle returns description() and getDescription returns value_text(), which matches the
     * constructor order in AutoValue_Voucher.
     */
    public String getTitle() {
        return description();
    }

    public Double getValue() {
        return value();
    }

    public String getDescription() {
        return value_text();
    }

    public Boolean isActive() {
        return is_fixed();
    }

    public Boolean isSingleUse() {
        return is_percent();
    }

    public Boolean isExpired() {
        return is_custom();
    }

    public String getExpiryDate() {
        return type();
    }

    public final boolean isFixedValue() {
        // Boolean.TRUE.equals maps both null and false to false, so a missing key never throws
        // here.
        return Boolean.TRUE.equals(is_fixed());
    }

    public final boolean isPercentage() {
        return Boolean.TRUE.equals(is_percent());
    }

    public final VoucherModel toModel(Realm realm) {
        // A new random Long is drawn on each call, so each conversion looks up a fresh id rather
        // than one tied to this voucher's id().
        VoucherModel voucherModel = VoucherModel.findById(realm, new Random().nextLong());

        // All eight setters run between realm.b() and realm.c(), and the model is returned only
        // after realm.c().
        realm.b();

        voucherModel.setCode(getCode());
        voucherModel.setTitle(getTitle());
        voucherModel.setValue(getValue());
        voucherModel.setDescription(getDescription());
        voucherModel.setActive(isActive());
        voucherModel.setSingleUse(isSingleUse());
        voucherModel.setExpired(isExpired());
        voucherModel.setExpiryDate(getExpiryDate());

        realm.c();

        return voucherModel;
    }
}
