/*
 * One-field holder of a Voucher, the payload of VoucherCodeResponse, read through the adapter that
 * typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Voucher;

public abstract class VoucherWrapper {

    public static TypeAdapter<VoucherWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_VoucherWrapper.GsonTypeAdapter(gson);
    }

    public abstract Voucher getVoucher();
}
