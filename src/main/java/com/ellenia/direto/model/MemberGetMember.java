/*
 * Referral record with int ids for the inviting and invited users, the store and both orders, plus
 * a status and a Voucher, read by AutoValue_MemberGetMember.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemberGetMember {

    public static TypeAdapter<MemberGetMember> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMember.GsonTypeAdapter(gson);
    }

    /**
     * Primitive ints cannot be null, unlike the Long ids used elsewhere in this package.
     */
    public abstract int getId();

    public abstract int getUsersId();

    public abstract int getUsersIdInvited();

    public abstract int getStoresId();

    public abstract int getOrdersId();

    public abstract int getOrdersIdInvited();

    public abstract String getStatus();

    public abstract Voucher getVoucher();
}
