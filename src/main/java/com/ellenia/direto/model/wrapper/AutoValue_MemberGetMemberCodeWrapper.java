/*
 * Maps a MemberGetMemberCodeWrapper to a JSON object with the optional keys active, voucher,
 * user_code and prizes_to_redeem. GsonTypeAdapter fetches one delegate per field from Gson. write
 * omits every null field. read collects the members into locals and builds an
 * AutoValue_MemberGetMemberCodeWrapper. The boxed Boolean and Integer let a missing key stay null
 * instead of turning into false or zero.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCodeWrapper extends $AutoValue_MemberGetMemberCodeWrapper {

    AutoValue_MemberGetMemberCodeWrapper(
        Boolean active,
        Voucher voucher,
        MemberGetMemberCode userCode,
        Integer prizesToRedeem) {
        super(active, voucher, userCode, prizesToRedeem);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCodeWrapper> {
        private final TypeAdapter<Boolean> activeAdapter;
        private final TypeAdapter<Voucher> voucherAdapter;
        private final TypeAdapter<MemberGetMemberCode> userCodeAdapter;
        private final TypeAdapter<Integer> prizesToRedeemAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.activeAdapter = gson.getAdapter(Boolean.class);
            this.voucherAdapter = gson.getAdapter(Voucher.class);
            this.userCodeAdapter = gson.getAdapter(MemberGetMemberCode.class);
            this.prizesToRedeemAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MemberGetMemberCodeWrapper object) throws IOException {
            // Every key is guarded, so an all-null wrapper writes {}, and read turns that back
            // into an all-null wrapper.
            jsonWriter.beginObject();
            // active
            if (object.getActive() != null) {
                jsonWriter.name("active");
                activeAdapter.write(jsonWriter, object.getActive());
            }
            // voucher
            if (object.getVoucher() != null) {
                jsonWriter.name("voucher");
                voucherAdapter.write(jsonWriter, object.getVoucher());
            }
            // user_code
            if (object.getUserCode() != null) {
                // The snake_case key user_code must stay in step with the matching case label in
                // read.
                jsonWriter.name("user_code");
                userCodeAdapter.write(jsonWriter, object.getUserCode());
            }
            // prizes_to_redeem
            if (object.getPrizesToRedeem() != null) {
                jsonWriter.name("prizes_to_redeem");
                prizesToRedeemAdapter.write(jsonWriter, object.getPrizesToRedeem());
            }

            jsonWriter.endObject();
        }

        @Override
        public MemberGetMemberCodeWrapper read(JsonReader jsonReader) throws IOException {
            // The reader must be positioned at a JSON object; any other token here makes
            // beginObject throw.
            jsonReader.beginObject();
            Integer prizesToRedeem = null;
            MemberGetMemberCode userCode = null;
            Voucher voucher = null;
            Boolean active = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Example: {"active":true,"prizes_to_redeem":2,"user_code":null} gives active true
                // and prizesToRedeem 2, with voucher and userCode both null.
                switch (_name) {
                    case "active":
                        active = activeAdapter.read(jsonReader);
                        break;
                    case "voucher":
                        voucher = voucherAdapter.read(jsonReader);
                        break;
                    case "user_code":
                        userCode = userCodeAdapter.read(jsonReader);
                        break;
                    case "prizes_to_redeem":
                        // Gson's Integer adapter reads the number as an int, so a fraction such as
                        // 2.5 or a value beyond int range throws instead of rounding.
                        prizesToRedeem = prizesToRedeemAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The constructor takes active, voucher, userCode and prizesToRedeem, the reverse of
            // the local declarations.
            return new AutoValue_MemberGetMemberCodeWrapper(active, voucher, userCode, prizesToRedeem);
        }

    }
}
