/*
 * Holds a password-reset API response as an immutable value with four string fields: a required
 * status and an optional message, code and error code. The nested GsonTypeAdapter maps these to
 * and from JSON, using error_code for errorCode. It writes only non-null fields and reads keys in
 * any order, then constructs the result through AutoValue_ResetPasswordResponse. The four
 * delegates are fetched from Gson once, when the adapter is created.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResetPasswordResponse extends ResetPasswordResponse {

    final String status;
    final String message;
    final String code;
    final String errorCode;

    $AutoValue_ResetPasswordResponse(String status, String message, String code, String errorCode) {
        // A null status is rejected with NullPointerException. Message, code and errorCode may
        // each be null.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.message = message;
        this.code = code;
        this.errorCode = errorCode;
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
    public String toString() {
        return "ResetPasswordResponse{" + "status=" + status + ", " + "message=" + message + ", " + "code=" + code + ", " + "error_code=" + errorCode + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality needs an instance of this class; a different ResetPasswordResponse subclass
        // never compares equal. The four fields are then matched with null-safe Objects.equals.
        if (!(o instanceof $AutoValue_ResetPasswordResponse)) {
            return false;
        }
        $AutoValue_ResetPasswordResponse that = ($AutoValue_ResetPasswordResponse) o;
        return Objects.equals(status, that.status)
                && Objects.equals(message, that.message)
                && Objects.equals(code, that.code)
                && Objects.equals(errorCode, that.errorCode);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so equal responses share a hash code.
        return Objects.hash(status, message, code, errorCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ResetPasswordResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> errorCodeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.errorCodeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ResetPasswordResponse object) throws IOException {
            jsonWriter.beginObject();
            // Null fields are omitted from the output. A response with status "ok" and message
            // "sent" writes {"status":"ok","message":"sent"}.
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
            if (object.getErrorCode() != null) {
                jsonWriter.name("error_code");
                errorCodeAdapter.write(jsonWriter, object.getErrorCode());
            }
            jsonWriter.endObject();
        }

        @Override
        public ResetPasswordResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            String code = null;
            String errorCode = null;
            // Keys can appear in any order. A duplicated key keeps its last value, and a missing
            // key leaves its local null.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here and the field stays null, so "code":null reads the
                // same as no code key.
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
                    default:
                        // Unknown keys are skipped with their whole value, so extra response
                        // fields are ignored.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Values go through as read, null status included. This class's constructor throws
            // NullPointerException when status is null.
            return new AutoValue_ResetPasswordResponse(status, message, code, errorCode);
        }
    }
}
