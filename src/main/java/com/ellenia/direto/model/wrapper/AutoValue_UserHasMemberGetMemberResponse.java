/*
 * Converts a UserHasMemberGetMemberResponse to and from a JSON object with the keys status,
 * message and data. The data key holds a MemberGetMemberWrapper. GsonTypeAdapter fetches its three
 * delegates from Gson when it is built. write sends each value through its delegate. read gathers
 * the members into locals and builds an AutoValue_UserHasMemberGetMemberResponse. A missing or
 * null key leaves its value null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserHasMemberGetMemberResponse extends $AutoValue_UserHasMemberGetMemberResponse {

    AutoValue_UserHasMemberGetMemberResponse(
        String status,
        String message,
        MemberGetMemberWrapper wrapper) {
        super(status, message, wrapper);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<UserHasMemberGetMemberResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<MemberGetMemberWrapper> wrapperAdapter;

        /**
         * The wrapper adapter is whatever Gson holds for MemberGetMemberWrapper, so the nested
         * object follows that type's mapping.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.wrapperAdapter = gson.getAdapter(MemberGetMemberWrapper.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UserHasMemberGetMemberResponse object) throws IOException {
            jsonWriter.beginObject();
            // status
            jsonWriter.name("status");
            // Status reaches its adapter even when null, while message and data are dropped when
            // null.
            statusAdapter.write(jsonWriter, object.getStatus());

            // message
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            // data
            if (object.getData() != null) {
                jsonWriter.name("data");
                wrapperAdapter.write(jsonWriter, object.getData());
            }

            jsonWriter.endObject();
        }

        @Override
        public UserHasMemberGetMemberResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            MemberGetMemberWrapper wrapper = null;
            String message = null;
            String status = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"status":"ok","data":{"member_get_member":null}} gives status "ok", a
                // null message and a wrapper whose member is null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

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
            return new AutoValue_UserHasMemberGetMemberResponse(status, message, wrapper);
        }

    }
}
