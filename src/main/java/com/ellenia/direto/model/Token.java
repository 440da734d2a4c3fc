/*
 * Token response holding separate value and token strings, read from JSON by
 * $AutoValue_Token.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Token {

    public static TypeAdapter<Token> typeAdapter(Gson gson) {
        return new $AutoValue_Token.GsonTypeAdapter(gson);
    }

    public abstract String getValue();

    public abstract String getToken();
}
