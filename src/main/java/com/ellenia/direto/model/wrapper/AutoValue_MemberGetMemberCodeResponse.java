/*
 * Converts a MemberGetMemberCodeResponse to and from a JSON object with the keys status, message
 * and data. The data key carries a MemberGetMemberCodeWrapper. GsonTypeAdapter looks up one
 * delegate per value from Gson when it is built. write sends each value through its delegate. read
 * scans the members into locals and passes them to AutoValue_MemberGetMemberCodeResponse. A null
 * or missing key leaves its value null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCodeResponse extends $AutoValue_MemberGetMemberCodeResponse {

    AutoValue_MemberGetMemberCodeResponse(
        String status,
        String message,
        MemberGetMemberCodeWrapper wrapper) {
        super(status, message, wrapper);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCodeResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<MemberGetMemberCodeWrapper> wrapperAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            // The wrapper adapter comes from whatever Gson holds for MemberGetMemberCodeWrapper,
            // so the nested object is parsed by that type's own mapping.
            this.wrapperAdapter = gson.getAdapter(MemberGetMemberCodeWrapper.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MemberGetMemberCodeResponse object) throws IOException {
            jsonWriter.beginObject();
            // status
            jsonWriter.name("status");
            // Status is passed to its adapter even when null, while message and data are omitted
            // when null.
            statusAdapter.write(jsonWriter, object.getStatus());

            // message
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            // data
            if (object.getWrapper() != null) {
                // The key is data although the getter is getWrapper; read matches on data too, so
                // both must change together.
                jsonWriter.name("data");
                wrapperAdapter.write(jsonWriter, object.getWrapper());
            }

            jsonWriter.endObject();
        }

        @Override
        public MemberGetMemberCodeResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            MemberGetMemberCodeWrapper wrapper = null;
            String message = null;
            String status = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Example: {"status":"error","message":"x","data":null} gives status "error",
                // message "x" and a null wrapper, because the null data is skipped before this
                // switch.
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "message":
                        message = messageAdapter.read(jsonReader);
                        break;
                    case "data":
                        wrapper = wrapperAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The constructor takes status, message and wrapper, the reverse of the order the
            // locals were declared in.
            return new AutoValue_MemberGetMemberCodeResponse(status, message, wrapper);
        }

    }
}
