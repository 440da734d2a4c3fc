package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Status and message come from GenericResponse. getData reads the JSON key data.
 */
public abstract class UserHasMemberGetMemberResponse extends GenericResponse {

    public static TypeAdapter<UserHasMemberGetMemberResponse> typeAdapter(Gson gson) {
        return new AutoValue_UserHasMemberGetMemberResponse.GsonTypeAdapter(gson);
    }

    public abstract MemberGetMemberWrapper getData();
}
