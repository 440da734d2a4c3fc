/*
 * Abstract wrapper around a list of Card values; typeAdapter supplies its $AutoValue_CardsList
 * Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Card;
import java.util.List;

public abstract class CardsList {

    public static TypeAdapter<CardsList> typeAdapter(Gson gson) {
        return new $AutoValue_CardsList.GsonTypeAdapter(gson);
    }

    public abstract List<Card> getCards();
}
