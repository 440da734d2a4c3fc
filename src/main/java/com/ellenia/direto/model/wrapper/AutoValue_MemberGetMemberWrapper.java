/*
 * Converts a MemberGetMemberWrapper to and from a JSON object holding a single optional
 * member_get_member key. GsonTypeAdapter gets the MemberGetMember adapter from Gson once. write
 * emits the key only for a non-null value. read scans the object, keeps that key, skips the rest,
 * and builds an AutoValue_MemberGetMemberWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberWrapper extends $AutoValue_MemberGetMemberWrapper {

    AutoValue_MemberGetMemberWrapper(
        MemberGetMember memberGetMember) {
        super(memberGetMember);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberWrapper> {
        private final TypeAdapter<MemberGetMember> memberGetMemberAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.memberGetMemberAdapter = gson.getAdapter(MemberGetMember.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MemberGetMemberWrapper object) throws IOException {
            jsonWriter.beginObject();
            // member_get_member
            if (object.getMemberGetMember() != null) {
                jsonWriter.name("member_get_member");
                memberGetMemberAdapter.write(jsonWriter, object.getMemberGetMember());
            }

            jsonWriter.endObject();
        }

        @Override
        public MemberGetMemberWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            MemberGetMember memberGetMember = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"member_get_member":null,"x":[1]} leaves memberGetMember null, because
                // the null and the unknown array are each skipped whole by skipValue.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "member_get_member":
                        memberGetMember = memberGetMemberAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Any object, even {}, yields a wrapper, so read never returns null.
            return new AutoValue_MemberGetMemberWrapper(memberGetMember);
        }

    }
}
