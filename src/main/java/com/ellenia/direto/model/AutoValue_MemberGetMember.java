/*
 * Converts member-get-member records to and from JSON with Gson: six int ids, a status string and
 * a nested voucher handled by the Voucher adapter from the same Gson. write emits all eight keys
 * in a fixed order. read accepts them in any order, skips nulls and unknown keys, and then builds
 * an AutoValue_MemberGetMember.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMember extends $AutoValue_MemberGetMember {

    AutoValue_MemberGetMember(
            final int id,
            final int usersId,
            final int usersIdInvited,
            final int storesId,
            final int ordersId,
            final int ordersIdInvited,
            final String status,
            final Voucher voucher) {
        super(id, usersId, usersIdInvited, storesId, ordersId, ordersIdInvited, status, voucher);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMember> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Integer> usersIdAdapter;
        private final TypeAdapter<Integer> usersIdInvitedAdapter;
        private final TypeAdapter<Integer> storesIdAdapter;
        private final TypeAdapter<Integer> ordersIdAdapter;
        private final TypeAdapter<Integer> ordersIdInvitedAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<Voucher> voucherAdapter;
        /**
         * The ids use the boxed Integer adapter because Gson adapters work on objects; the int
         * values are boxed on write and unboxed on read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.usersIdAdapter = gson.getAdapter(Integer.class);
            this.usersIdInvitedAdapter = gson.getAdapter(Integer.class);
            this.storesIdAdapter = gson.getAdapter(Integer.class);
            this.ordersIdAdapter = gson.getAdapter(Integer.class);
            this.ordersIdInvitedAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(String.class);
            // The voucher delegate is whatever this Gson resolves for Voucher, so nested voucher
            // JSON follows that type's own key mapping.
            this.voucherAdapter = gson.getAdapter(Voucher.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(JsonWriter jsonWriter, MemberGetMember object) throws IOException {
            // All eight keys are written without a null check. The six ids are primitives and so
            // can never be null, while a null status or voucher is passed to its delegate as is.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("users_id");
            usersIdAdapter.write(jsonWriter, object.getUsersId());
            jsonWriter.name("users_id_invited");
            usersIdInvitedAdapter.write(jsonWriter, object.getUsersIdInvited());
            jsonWriter.name("stores_id");
            storesIdAdapter.write(jsonWriter, object.getStoresId());
            jsonWriter.name("orders_id");
            ordersIdAdapter.write(jsonWriter, object.getOrdersId());
            jsonWriter.name("orders_id_invited");
            ordersIdInvitedAdapter.write(jsonWriter, object.getOrdersIdInvited());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("voucher");
            voucherAdapter.write(jsonWriter, object.getVoucher());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final MemberGetMember read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Primitive locals default to 0, so an id key that is missing or set to JSON null
            // reads back as 0 rather than null.
            int id = 0;
            int usersId = 0;
            int usersIdInvited = 0;
            int storesId = 0;
            int ordersId = 0;
            int ordersIdInvited = 0;
            String status = null;
            Voucher voucher = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Skipping nulls here also keeps the unboxing assignments below from ever
                // receiving a null Integer.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        // A non-numeric id makes the Integer delegate throw, and the exception
                        // propagates out of read instead of leaving the default.
                        id = idAdapter.read(jsonReader);
                        break;
                    case "users_id":
                        usersId = usersIdAdapter.read(jsonReader);
                        break;
                    case "users_id_invited":
                        usersIdInvited = usersIdInvitedAdapter.read(jsonReader);
                        break;
                    case "stores_id":
                        storesId = storesIdAdapter.read(jsonReader);
                        break;
                    case "orders_id":
                        ordersId = ordersIdAdapter.read(jsonReader);
                        break;
                    case "orders_id_invited":
                        ordersIdInvited = ordersIdInvitedAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "voucher":
                        voucher = voucherAdapter.read(jsonReader);
                        break;
                    // An unknown key is skipped with its whole value, so extra fields do not
                    // affect the result.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_MemberGetMember(id, usersId, usersIdInvited, storesId, ordersId,
            ordersIdInvited, status, voucher);
        }
    }
}
