/*
 * Immutable single-field holder for a nullable MemberGetMember, with equals, hashCode and toString
 * based on that value.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;

abstract class $AutoValue_MemberGetMemberWrapper extends MemberGetMemberWrapper {

    private final MemberGetMember memberGetMember;

    $AutoValue_MemberGetMemberWrapper(
            MemberGetMember memberGetMember) {
        this.memberGetMember = memberGetMember;
    }

    @Override
    public final MemberGetMember getMemberGetMember() {
        return memberGetMember;
    }

    @Override
    public String toString() {
        // Labels the field member_get_member, not by its getter name.
        return "MemberGetMemberWrapper{"
                + "member_get_member=" + memberGetMember
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MemberGetMemberWrapper) {
            MemberGetMemberWrapper that = (MemberGetMemberWrapper) o;
            // Equal to any MemberGetMemberWrapper whose getter returns an equal value, or returns
            // null when this one is null.
            return ((this.memberGetMember == null) ? (that.getMemberGetMember() == null) : this.memberGetMember.equals(that.getMemberGetMember()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field gives 1000003; otherwise the result is 1000003 XOR the field's hash.
        int h = 1;
        h *= 1000003;
        h ^= (memberGetMember == null) ? 0 : this.memberGetMember.hashCode();
        return h;
    }

}
