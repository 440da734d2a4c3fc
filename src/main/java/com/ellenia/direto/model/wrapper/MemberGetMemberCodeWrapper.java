/*
 * Holds four nullable values (the active flag, voucher, user code and prize count), which the
 * adapter returned by typeAdapter writes and reads under snake_case keys.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemberGetMemberCodeWrapper {

    public abstract Boolean getActive();
    public abstract Voucher getVoucher();
    public abstract MemberGetMemberCode getUserCode();
    public abstract Integer getPrizesToRedeem();

    public static TypeAdapter<MemberGetMemberCodeWrapper> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMemberCodeWrapper.GsonTypeAdapter(gson);
    }
}
