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

    public abstract String getCode();

    public abstract Long getId();

    public abstract String getTitle();

    public abstract Double getValue();

    public abstract String getDescription();

    public abstract Boolean isActive();

    public abstract Boolean isSingleUse();

    public abstract Boolean isExpired();

    public abstract String getExpiryDate();

    public final VoucherModel toRealmModel(Realm realm) {
        // Each call draws a new random long as the id, so two calls never look up the same id by
        // design. The id is not copied from getId().
        VoucherModel voucherModel = VoucherModel.findById(realm, new Random().nextLong());

        realm.b();

        // Only the fields below are copied, all between realm.b() and realm.c().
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
