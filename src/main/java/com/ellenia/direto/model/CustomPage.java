/*
 * Parcelable custom content page read by $AutoValue_CustomPage.GsonTypeAdapter. The getX methods
 * are plain aliases over the abstract accessors, so getUrl and getSlug return the same url,
 * getText and getContent the same text, and getTextLength the text_length value.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CustomPage implements Parcelable {

    public static TypeAdapter<CustomPage> typeAdapter(Gson gson) {
        return new $AutoValue_CustomPage.GsonTypeAdapter(gson);
    }

    // Accessors named by JSON key; $$AutoValue_CustomPage implements them.
    public abstract String url();

    public abstract String title();

    public abstract String text();

    public abstract Integer text_length();

    public String getUrl() {
        return url();
    }

    public String getSlug() {
        return url();
    }

    public String getTitle() {
        return title();
    }

    public String getText() {
        return text();
    }

    public String getContent() {
        return text();
    }

    public Integer getTextLength() {
        return text_length();
    }
}
