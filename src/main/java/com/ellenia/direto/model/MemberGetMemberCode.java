/*
 * Holds a single code string, decoded from JSON by the Gson adapter that typeAdapter returns.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemberGetMemberCode {

    public static TypeAdapter<MemberGetMemberCode> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMemberCode.GsonTypeAdapter(gson);
    }

    public abstract String getCode();
}
