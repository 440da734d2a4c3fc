/*
 * Login payload with its own status, the User, and two Token values, getToken and getSession,
 * which are distinct properties of the same type.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;

public abstract class LoginWrapper {

    public static TypeAdapter<LoginWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_LoginWrapper.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract User getUser();

    public abstract Token getToken();

    public abstract Token getSession();
}
