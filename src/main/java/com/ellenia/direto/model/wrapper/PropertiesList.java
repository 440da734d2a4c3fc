/*
 * Payload of ItemPropertiesResponse holding the list of Property entries, read through the adapter
 * that typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Property;
import java.util.List;

public abstract class PropertiesList {

    public static TypeAdapter<PropertiesList> typeAdapter(Gson gson) {
        return new $AutoValue_PropertiesList.GsonTypeAdapter(gson);
    }

    public abstract List<Property> getProperties();
}
