package com.ellenia.direto.loggly;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A batch of log objects written as Loggly's bulk body: one JSON object per line.
 */
public class JsonObjectsNewLineSeparated {

    final JsonArray objects;

    public JsonObjectsNewLineSeparated(JsonArray objects) {
        this.objects = objects;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (JsonElement object : objects) {
            builder.append(object.toString()).append('\n');
        }
        return builder.toString();
    }

    /**
     * Writes the batch as a text/plain request body.
     */
    public static class Converter implements retrofit2.Converter<JsonObjectsNewLineSeparated, RequestBody> {
        private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

        @Override
        public RequestBody convert(JsonObjectsNewLineSeparated value) {
            return RequestBody.create(TEXT, value.toString());
        }
    }
}
