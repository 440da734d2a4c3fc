/*
 * Converts CustomPage values to and from JSON objects with Gson. The constructor hands its four
 * values unchanged to the superclass. The nested GsonTypeAdapter maps the keys url, title, text
 * and text_length onto those four properties, using one delegate adapter per property that is
 * fetched once when the adapter is built. An omitted key and a JSON null both read back as a null
 * property.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CustomPage extends $$AutoValue_CustomPage {

  $AutoValue_CustomPage(
      String url,
      String title,
      String text,
      Integer textLength) {
    super(url, title, text, textLength);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomPage> {

    private final TypeAdapter<String> urlAdapter;

    private final TypeAdapter<String> titleAdapter;

    private final TypeAdapter<String> textAdapter;

    private final TypeAdapter<Integer> textLengthAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);

      this.titleAdapter = gson.getAdapter(String.class);

      this.textAdapter = gson.getAdapter(String.class);

      this.textLengthAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CustomPage object) throws IOException {
      jsonWriter.beginObject();
      // Each property is written only when it is non-null, so a page with a null title produces no
      // title key at all rather than "title": null.
      if (object.getUrl() != null) {
        jsonWriter.name("url");
        urlAdapter.write(jsonWriter, object.getUrl());
      }
      if (object.getTitle() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.getTitle());
      }
      if (object.getText() != null) {
        jsonWriter.name("text");
        textAdapter.write(jsonWriter, object.getText());
      }
      if (object.getTextLength() != null) {
        jsonWriter.name("text_length");
        textLengthAdapter.write(jsonWriter, object.getTextLength());
      }
      jsonWriter.endObject();
    }

    @Override
    public final CustomPage read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String url = null;
      String title = null;
      String text = null;
      Integer textLength = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // A JSON null is skipped without assigning, so {"url":"a","url":null} keeps url "a". A
        // repeated non-null key overwrites the earlier one, so the last value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "url":
            url = urlAdapter.read(jsonReader);
            continue;
          case "title":
            title = titleAdapter.read(jsonReader);
            continue;
          case "text":
            text = textAdapter.read(jsonReader);
            continue;
          case "text_length":
            textLength = textLengthAdapter.read(jsonReader);
            continue;
        }
        // Keys that match no case end up here, and their whole value is skipped, including any
        // nested object or array.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_CustomPage(url, title, text, textLength);
    }
  }

}
