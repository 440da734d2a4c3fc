/*
 * Immutable holder for four nullable values: a Boolean active flag, a Voucher, a
 * MemberGetMemberCode and an Integer prize count, none of them checked by the constructor. equals
 * and hashCode cover all four null-safely. toString uses the labels user_code and prizes_to_redeem
 * rather than the getter names.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.Voucher;

abstract class $AutoValue_MemberGetMemberCodeWrapper extends MemberGetMemberCodeWrapper {

    private final Boolean active;
    private final Voucher voucher;
    private final MemberGetMemberCode userCode;
    private final Integer prizesToRedeem;

    $AutoValue_MemberGetMemberCodeWrapper(
            Boolean active,
            Voucher voucher,
            MemberGetMemberCode userCode,
            Integer prizesToRedeem) {
        this.active = active;
        this.voucher = voucher;
        this.userCode = userCode;
        this.prizesToRedeem = prizesToRedeem;
    }

    /**
     * active is a boxed Boolean, so callers may receive null rather than false.
     */
    @Override
    public final Boolean getActive() {
        return active;
    }

    @Override
    public final Voucher getVoucher() {
        return voucher;
    }

    @Override
    public final MemberGetMemberCode getUserCode() {
        return userCode;
    }

    /**
     * May be null, and unboxing it to int without a check throws NullPointerException.
     */
    @Override
    public final Integer getPrizesToRedeem() {
        return prizesToRedeem;
    }

    @Override
    public String toString() {
        return "MemberGetMemberCodeWrapper{"
                + "active=" + active + ", "
                + "voucher=" + voucher + ", "
                + "user_code=" + userCode + ", "
                + "prizes_to_redeem=" + prizesToRedeem
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MemberGetMemberCodeWrapper) {
            MemberGetMemberCodeWrapper that = (MemberGetMemberCodeWrapper) o;
            // All four fields must match, and two nulls in the same position count as equal.
            return ((this.active == null) ? (that.getActive() == null) : this.active.equals(that.getActive()))
                    && ((this.voucher == null) ? (that.getVoucher() == null) : this.voucher.equals(that.getVoucher()))
                    && ((this.userCode == null) ? (that.getUserCode() == null) : this.userCode.equals(that.getUserCode()))
                    && ((this.prizesToRedeem == null) ? (that.getPrizesToRedeem() == null) : this.prizesToRedeem.equals(that.getPrizesToRedeem()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With every field null, each step multiplies by 1000003 and XORs 0, so the result is
        // 1000003 to the fourth power in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (active == null) ? 0 : this.active.hashCode();
        h *= 1000003;
        h ^= (voucher == null) ? 0 : this.voucher.hashCode();
        h *= 1000003;
        h ^= (userCode == null) ? 0 : this.userCode.hashCode();
        h *= 1000003;
        h ^= (prizesToRedeem == null) ? 0 : this.prizesToRedeem.hashCode();
        return h;
    }

}
