/*
 * Response type carrying a MemberGetMemberCodeWrapper, read from the JSON key data, beside the
 * status and message getters inherited from GenericResponse.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemberGetMemberCodeResponse extends GenericResponse {

    public static TypeAdapter<MemberGetMemberCodeResponse> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMemberCodeResponse.GsonTypeAdapter(gson);
    }

    public abstract MemberGetMemberCodeWrapper getWrapper();
}
