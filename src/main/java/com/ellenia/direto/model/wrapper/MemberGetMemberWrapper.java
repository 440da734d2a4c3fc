/*
 * Holds one nullable MemberGetMember under the JSON key member_get_member; typeAdapter returns the
 * adapter that does this mapping.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemberGetMemberWrapper {

    public abstract MemberGetMember getMemberGetMember();

    public static TypeAdapter<MemberGetMemberWrapper> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMemberWrapper.GsonTypeAdapter(gson);
    }
}
