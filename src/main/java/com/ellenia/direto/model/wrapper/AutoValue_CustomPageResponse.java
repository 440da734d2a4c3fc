/*
 * Reads and writes a CustomPageResponse as a JSON object. The status and message keys back the
 * status and message getters it inherits, and the data key holds the CustomPage. GsonTypeAdapter
 * resolves three delegate adapters from the Gson passed in. write sends each value through its
 * delegate. read fills locals from the members and passes them to the AutoValue_CustomPageResponse
 * constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPageResponse extends $AutoValue_CustomPageResponse {

    AutoValue_CustomPageResponse(
        String status,
        String message,
        CustomPage page) {
        super(status, message, page);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<CustomPageResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<CustomPage> pageAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.pageAdapter = gson.getAdapter(CustomPage.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CustomPageResponse object) throws IOException {
            jsonWriter.beginObject();
            // status
            jsonWriter.name("status");
            // Status goes to the String adapter even when null, while message and data are left
            // out entirely when null.
            statusAdapter.write(jsonWriter, object.getStatus());

            // message
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            // data
            if (object.getPage() != null) {
                // The JSON key is data although the getter is getPage, and read matches on data as
                // well, so renaming one side alone breaks round trips.
                jsonWriter.name("data");
                pageAdapter.write(jsonWriter, object.getPage());
            }

            jsonWriter.endObject();
        }

        @Override
        public CustomPageResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            CustomPage page = null;
            String message = null;
            String status = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Example: {"status":"ok","data":{},"extra":1} yields status "ok", a null message
                // and the page parsed from {}. extra is skipped, and a repeated key overwrites the
                // earlier value.
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "message":
                        message = messageAdapter.read(jsonReader);
                        break;
                    case "data":
                        page = pageAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor order (status, message, page), which is not the
            // order the locals were declared in.
            return new AutoValue_CustomPageResponse(status, message, page);
        }

    }
}
