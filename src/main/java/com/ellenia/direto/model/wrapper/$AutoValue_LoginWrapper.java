/*
 * Immutable login payload made of a status string, a User, and two Token values named token and
 * session, mapped to JSON keys with the same names. Every field may be null, so reading an empty
 * JSON object gives an instance with four nulls instead of failing. The nested Gson adapter writes
 * only non-null fields, and reads by gathering the known keys into locals before making one
 * constructor call.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LoginWrapper extends LoginWrapper {

    final String status;
    final User user;
    final Token token;
    final Token session;

    /**
     * There are no null checks, so any combination of missing fields is accepted, unlike the
     * status check in the surrounding response types.
     */
    $AutoValue_LoginWrapper(String status, User user, Token token, Token session) {
        this.status = status;
        this.user = user;
        this.token = token;
        this.session = session;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final User getUser() {
        return user;
    }

    @Override
    public final Token getToken() {
        return token;
    }

    @Override
    public final Token getSession() {
        return session;
    }

    @Override
    public String toString() {
        // The user and token parts rely on the toString of User and Token.
        return "LoginWrapper{" + "status=" + status + ", " + "user=" + user + ", " + "token=" + token + ", " + "session=" + session + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_LoginWrapper)) {
            return false;
        }
        $AutoValue_LoginWrapper that = ($AutoValue_LoginWrapper) o;
        // The fields are compared in declaration order with Objects.equals, and the check stops at
        // the first mismatch. An instance of any subclass can be equal to an instance of this
        // class.
        return Objects.equals(status, that.status)
                && Objects.equals(user, that.user)
                && Objects.equals(token, that.token)
                && Objects.equals(session, that.session);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the fields with a multiplier of 31 starting from 1. With all four
        // fields null, that gives 31, 961, 29791 and finally 923521.
        return Objects.hash(status, user, token, session);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LoginWrapper> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<User> userAdapter;
        private final TypeAdapter<Token> tokenAdapter;
        private final TypeAdapter<Token> sessionAdapter;

        /**
         * token and session share the Token type but each gets its own adapter field. Both come
         * from the same Gson lookup for Token.class, so any Token adapter registered on that Gson
         * governs both keys.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(User.class);
            this.tokenAdapter = gson.getAdapter(Token.class);
            this.sessionAdapter = gson.getAdapter(Token.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, LoginWrapper object) throws IOException {
            // Keys are written in the order status, user, token, session, and null fields are left
            // out. A wrapper holding only a session writes {"session":{...}}.
            jsonWriter.beginObject();
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getUser() != null) {
                jsonWriter.name("user");
                userAdapter.write(jsonWriter, object.getUser());
            }
            if (object.getToken() != null) {
                jsonWriter.name("token");
                tokenAdapter.write(jsonWriter, object.getToken());
            }
            if (object.getSession() != null) {
                jsonWriter.name("session");
                sessionAdapter.write(jsonWriter, object.getSession());
            }
            jsonWriter.endObject();
        }

        @Override
        public LoginWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            User user = null;
            Token token = null;
            Token session = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed so the stream moves past it, leaving that local null
                // just as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    case "token":
                        token = tokenAdapter.read(jsonReader);
                        break;
                    case "session":
                        session = sessionAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped so the next nextName call finds a name. For
                        // example, {"token":{...},"foo":1} gives a non-null token and null status,
                        // user and session. A repeated key keeps its last value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_LoginWrapper(status, user, token, session);
        }
    }
}
