/*
 * Models an order-submission response envelope: status, message, code and errorCode strings plus a
 * SubmitOrderWrapper payload, with value equality and a Gson TypeAdapter. The constructor requires
 * a non-null status and leaves the other fields optional. The payload is exposed through getData()
 * and stored under the JSON key "data". Reading fills locals key by key, skips nulls and unknown
 * keys, and then builds an AutoValue_SubmitOrderResponse. Writing emits only the non-null fields.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SubmitOrderResponse extends SubmitOrderResponse {

    final String status;
    final String message;
    final String code;
    final String errorCode;
    final SubmitOrderWrapper data;

    /**
     * A null status fails here with NullPointerException; every other argument, the payload
     * included, is stored unchanged and may be null.
     */
    $AutoValue_SubmitOrderResponse(String status, String message, String code, String errorCode, SubmitOrderWrapper data) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.message = message;
        this.code = code;
        this.errorCode = errorCode;
        this.data = data;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getErrorCode() {
        return errorCode;
    }

    @Override
    public final SubmitOrderWrapper getData() {
        return data;
    }

    @Override
    public String toString() {
        // errorCode prints as error_code=, the same as its JSON key.
        return "SubmitOrderResponse{" + "status=" + status + ", " + "message=" + message + ", " + "code=" + code + ", " + "error_code=" + errorCode + ", " + "data=" + data + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type test is against this abstract class, so subclass instances with matching fields
        // compare equal; a null argument returns false.
        if (!(o instanceof $AutoValue_SubmitOrderResponse)) {
            return false;
        }
        $AutoValue_SubmitOrderResponse that = ($AutoValue_SubmitOrderResponse) o;
        // Compares all five fields null-safely, and the payload comparison depends on
        // SubmitOrderWrapper's own equals.
        return Objects.equals(status, that.status)
                && Objects.equals(message, that.message)
                && Objects.equals(code, that.code)
                && Objects.equals(errorCode, that.errorCode)
                && Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, so equal responses hash alike.
        return Objects.hash(status, message, code, errorCode, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SubmitOrderResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> errorCodeAdapter;
        private final TypeAdapter<SubmitOrderWrapper> dataAdapter;

        /**
         * All adapters come from the supplied Gson once at construction; the payload uses whatever
         * adapter that Gson resolves for SubmitOrderWrapper.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.errorCodeAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(SubmitOrderWrapper.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SubmitOrderResponse object) throws IOException {
            // Writes each field only when non-null, so a response with status "ok" and nothing
            // else serialises to {"status":"ok"}.
            jsonWriter.beginObject();
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getCode() != null) {
                jsonWriter.name("code");
                codeAdapter.write(jsonWriter, object.getCode());
            }
            // The camelCase errorCode is written under the snake_case key error_code, mirroring
            // read.
            if (object.getErrorCode() != null) {
                jsonWriter.name("error_code");
                errorCodeAdapter.write(jsonWriter, object.getErrorCode());
            }
            // The payload goes out under "data", the only key read accepts for it.
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override
        public SubmitOrderResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Every local starts null, so a key that never appears leaves its field null in the
            // result.
            String status = null;
            String message = null;
            String code = null;
            String errorCode = null;
            SubmitOrderWrapper data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed without touching the local, which makes "key":
                // null the same as omitting the key.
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
                    case "code":
                        code = codeAdapter.read(jsonReader);
                        break;
                    case "error_code":
                        errorCode = errorCodeAdapter.read(jsonReader);
                        break;
                    // The nested value is handed to the SubmitOrderWrapper adapter, which must
                    // consume exactly that value for the loop to continue correctly.
                    case "data":
                        data = dataAdapter.read(jsonReader);
                        break;
                    // Unrecognised keys are skipped whole; a duplicated key keeps its last
                    // non-null value.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace so the caller's reader is positioned after this object.
            jsonReader.endObject();
            // status reaches this call as null whenever the JSON gave no non-null "status".
            return new AutoValue_SubmitOrderResponse(status, message, code, errorCode, data);
        }
    }
}
