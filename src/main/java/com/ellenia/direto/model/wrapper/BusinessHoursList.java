/*
 * Abstract list of BusinessHour entries, read via getHours; typeAdapter returns the
 * $AutoValue_BusinessHoursList Gson adapter that builds it.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.BusinessHour;
import java.util.List;

public abstract class BusinessHoursList {

    public static TypeAdapter<BusinessHoursList> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessHoursList.GsonTypeAdapter(gson);
    }

    public abstract List<BusinessHour> getHours();
}
