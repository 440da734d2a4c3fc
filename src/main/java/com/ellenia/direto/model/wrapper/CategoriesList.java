/*
 * Abstract JSON model pairing a FeaturedItems block with a list of categories, mapped by the
 * adapter that typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Category;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CategoriesList {

    public abstract FeaturedItems getFeaturedItems();

    public abstract List<Category> getCategories();

    public static TypeAdapter<CategoriesList> typeAdapter(Gson gson) {
        return new AutoValue_CategoriesList.GsonTypeAdapter(gson);
    }

}
