/*
 * Wraps a list of Card values and converts it to and from a JSON object with a single "cards" key
 * through the nested Gson adapter. write skips the key when the list is null, producing {}. read
 * turns both {} and {"cards":null} back into an AutoValue_CardsList with a null list. equals and
 * hashCode look only at the list.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CardsList extends CardsList {

    /**
     * The constructor does not null-check this, so callers of getCards must handle null.
     */
    final List<Card> cards;

    $AutoValue_CardsList(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public final List<Card> getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "CardsList{" + "cards=" + cards + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches an instance of any subclass of this abstract class whose list is equal, so
        // different concrete types can be equal.
        if (!(o instanceof $AutoValue_CardsList)) {
            return false;
        }
        $AutoValue_CardsList that = ($AutoValue_CardsList) o;
        return Objects.equals(cards, that.cards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cards);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CardsList> {
        private final TypeAdapter<List<Card>> cardsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The TypeToken subclass records List<Card>, letting Gson choose an adapter that
            // produces Card elements instead of untyped values.
            this.cardsAdapter = gson.getAdapter(new TypeToken<List<Card>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, CardsList object) throws IOException {
            jsonWriter.beginObject();
            if (object.getCards() != null) {
                jsonWriter.name("cards");
                cardsAdapter.write(jsonWriter, object.getCards());
            }
            jsonWriter.endObject();
        }

        @Override
        public CardsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Card> cards = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "cards":
                        cards = cardsAdapter.read(jsonReader);
                        break;
                    default:
                        // Any key other than "cards" is skipped along with its whole value, so
                        // {"cards":[],"total":3} reads as the list alone.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CardsList(cards);
        }
    }
}
