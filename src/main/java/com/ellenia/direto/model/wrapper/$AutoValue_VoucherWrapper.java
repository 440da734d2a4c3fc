/*
 * Immutable holder of one Voucher, with a Gson TypeAdapter that reads and writes it as a JSON
 * object with a single voucher key. Unlike the voucher-code response, the constructor accepts
 * null. Both an empty object and {"voucher":null} read back as a wrapper whose getVoucher returns
 * null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Voucher;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoucherWrapper extends VoucherWrapper {

    final Voucher voucher;

    $AutoValue_VoucherWrapper(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override
    public final Voucher getVoucher() {
        return voucher;
    }

    @Override
    public String toString() {
        return "VoucherWrapper{" + "voucher=" + voucher + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any subclass, so equality depends only on the voucher, compared with
        // Objects.equals.
        if (!(o instanceof $AutoValue_VoucherWrapper)) {
            return false;
        }
        $AutoValue_VoucherWrapper that = ($AutoValue_VoucherWrapper) o;
        return Objects.equals(voucher, that.voucher);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single field, consistent with equals; a null voucher hashes
        // without error.
        return Objects.hash(voucher);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VoucherWrapper> {
        private final TypeAdapter<Voucher> voucherAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.voucherAdapter = gson.getAdapter(Voucher.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, VoucherWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null voucher writes an empty object {} instead of a null member.
            if (object.getVoucher() != null) {
                jsonWriter.name("voucher");
                voucherAdapter.write(jsonWriter, object.getVoucher());
            }
            jsonWriter.endObject();
        }

        @Override
        public VoucherWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Voucher voucher = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped, which has the same effect as leaving the key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "voucher":
                        voucher = voucherAdapter.read(jsonReader);
                        break;
                    default:
                        // Any key other than voucher is consumed and dropped.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_VoucherWrapper(voucher);
        }
    }
}
