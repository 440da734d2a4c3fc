/*
 * Stores a user record made of a Long id and six strings, and converts it to and from a JSON
 * object whose keys match the field names through the nested Gson adapter. read fills local
 * variables from whichever keys appear and constructs an AutoValue_User. write reads the values
 * back through the accessors and omits nulls. equals, hashCode and toString cover all seven fields
 * in the same order.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.io.UserModel;
import io.realm.Realm;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_User extends User {

    /**
     * id is a boxed Long, so an absent or null JSON id stays null instead of becoming 0.
     */
    final Long id;
    final String identifier;
    final String name;
    final String email;
    final String telephone;
    final String document;
    /**
     * birthday is kept as the raw JSON string, with no date parsing here.
     */
    final String birthday;

    $AutoValue_User(Long id, String identifier, String name, String email, String telephone, String document, String birthday) {
        this.id = id;
        this.identifier = identifier;
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.document = document;
        this.birthday = birthday;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getEmail() {
        return email;
    }

    @Override
    public final String getTelephone() {
        return telephone;
    }

    @Override
    public final String getDocument() {
        return document;
    }

    @Override
    public final String getBirthday() {
        return birthday;
    }

    @Override
    public String toString() {
        // Prints all seven fields with their current values, in declaration order.
        return "User{" + "id=" + id + ", " + "identifier=" + identifier + ", " + "name=" + name + ", " + "email=" + email + ", " + "telephone=" + telephone + ", " + "document=" + document + ", " + "birthday=" + birthday + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass of this class passes the instanceof test. A null argument fails it and
        // returns false.
        if (!(o instanceof $AutoValue_User)) {
            return false;
        }
        $AutoValue_User that = ($AutoValue_User) o;
        // The ids compare through Long.equals, so two users with id 5 match even when they hold
        // different Long objects.
        return Objects.equals(id, that.id)
                && Objects.equals(identifier, that.identifier)
                && Objects.equals(name, that.name)
                && Objects.equals(email, that.email)
                && Objects.equals(telephone, that.telephone)
                && Objects.equals(document, that.document)
                && Objects.equals(birthday, that.birthday);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal users share a hash code.
        return Objects.hash(id, identifier, name, email, telephone, document, birthday);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<User> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> identifierAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> emailAdapter;
        private final TypeAdapter<String> telephoneAdapter;
        private final TypeAdapter<String> documentAdapter;
        private final TypeAdapter<String> birthdayAdapter;

        public GsonTypeAdapter(Gson gson) {
            // id uses Gson's Long adapter, so a fractional id such as 1.5 cannot be read as a long
            // and makes read throw. The other six fields use the String adapter.
            this.idAdapter = gson.getAdapter(Long.class);
            this.identifierAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.emailAdapter = gson.getAdapter(String.class);
            this.telephoneAdapter = gson.getAdapter(String.class);
            this.documentAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, User object) throws IOException {
            // Each field is written only when non-null, so a user with a null email produces no
            // "email" key at all.
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getIdentifier() != null) {
                jsonWriter.name("identifier");
                identifierAdapter.write(jsonWriter, object.getIdentifier());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getEmail() != null) {
                jsonWriter.name("email");
                emailAdapter.write(jsonWriter, object.getEmail());
            }
            if (object.getTelephone() != null) {
                jsonWriter.name("telephone");
                telephoneAdapter.write(jsonWriter, object.getTelephone());
            }
            if (object.getDocument() != null) {
                jsonWriter.name("document");
                documentAdapter.write(jsonWriter, object.getDocument());
            }
            if (object.getBirthday() != null) {
                jsonWriter.name("birthday");
                birthdayAdapter.write(jsonWriter, object.getBirthday());
            }
            jsonWriter.endObject();
        }

        @Override
        public User read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            String identifier = null;
            String name = null;
            String email = null;
            String telephone = null;
            String document = null;
            String birthday = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, leaving the field null just as if the key
                // were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "identifier":
                        identifier = identifierAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "email":
                        email = emailAdapter.read(jsonReader);
                        break;
                    case "telephone":
                        telephone = telephoneAdapter.read(jsonReader);
                        break;
                    case "document":
                        document = documentAdapter.read(jsonReader);
                        break;
                    case "birthday":
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped with their whole value. A repeated known key
                    // overwrites the earlier value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // For example, {"id":7,"email":null,"extra":{}} gives id 7 and null for the other six
            // fields, and extra is dropped.
            return new AutoValue_User(id, identifier, name, email, telephone, document, birthday);
        }
    }
}
