/*
 * Holds one list of LoyaltyProgram values as an immutable value object and maps it to and from a
 * JSON object with the single key "programs". The nested Gson adapter reads the list with the
 * element adapter Gson supplies and passes it to the constructor; write takes it back through
 * getPrograms. A null list is allowed, and equality and hashing follow the list's contents.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgram;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LoyaltyProgramsList extends LoyaltyProgramsList {

    /**
     * May be null. The constructor stores the caller's reference as is, so changes made later
     * through that list affect getPrograms, equals and hashCode.
     */
    final List<LoyaltyProgram> programs;

    $AutoValue_LoyaltyProgramsList(List<LoyaltyProgram> programs) {
        this.programs = programs;
    }

    @Override
    public final List<LoyaltyProgram> getPrograms() {
        return programs;
    }

    @Override
    public String toString() {
        return "LoyaltyProgramsList{" + "programs=" + programs + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_LoyaltyProgramsList)) {
            return false;
        }
        $AutoValue_LoyaltyProgramsList that = ($AutoValue_LoyaltyProgramsList) o;
        return Objects.equals(programs, that.programs);
    }

    @Override
    public int hashCode() {
        // For one value, Objects.hash returns 31 plus the value's hash, so a null list gives 31.
        return Objects.hash(programs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgramsList> {
        private final TypeAdapter<List<LoyaltyProgram>> programsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the element type, so Gson returns a list
            // adapter that converts each element as a LoyaltyProgram.
            this.programsAdapter = gson.getAdapter(new TypeToken<List<LoyaltyProgram>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, LoyaltyProgramsList object) throws IOException {
            jsonWriter.beginObject();
            // A null list is left out, so the object writes {}.
            if (object.getPrograms() != null) {
                jsonWriter.name("programs");
                programsAdapter.write(jsonWriter, object.getPrograms());
            }
            jsonWriter.endObject();
        }

        @Override
        public LoyaltyProgramsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<LoyaltyProgram> programs = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed, so {"programs":null} reads back the same as {}, with a
                // null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "programs":
                        programs = programsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped so the next nextName call finds a name. If
                        // "programs" appears more than once, the last value wins.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_LoyaltyProgramsList(programs);
        }
    }
}
