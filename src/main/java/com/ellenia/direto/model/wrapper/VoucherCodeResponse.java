/*
 * Voucher code envelope: status, message and codes, with the Voucher one level down in
 * VoucherWrapper.getVoucher, parsed through the adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VoucherCodeResponse extends GenericResponse {

    public static TypeAdapter<VoucherCodeResponse> typeAdapter(Gson gson) {
        return new $AutoValue_VoucherCodeResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract VoucherWrapper getData();
}
