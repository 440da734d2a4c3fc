/*
 * Wraps a list of PaymentMethod objects as an immutable value whose equality follows the list's
 * contents. A nested Gson adapter reads and writes that list under the single JSON key
 * payment_methods. It holds one delegate for List<PaymentMethod> and leaves each element's
 * conversion to that delegate.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.PaymentMethod;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PaymentMethodsList extends PaymentMethodsList {

    final List<PaymentMethod> paymentMethods;

    /**
     * The list is stored as passed, with no null check and no copy here. It may therefore be null,
     * and later changes made through the caller's reference show up in this object.
     */
    $AutoValue_PaymentMethodsList(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public final List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public String toString() {
        return "PaymentMethodsList{" + "payment_methods=" + paymentMethods + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_PaymentMethodsList)) {
            return false;
        }
        $AutoValue_PaymentMethodsList that = ($AutoValue_PaymentMethodsList) o;
        // Comparison uses List.equals, so element order matters: [a, b] does not equal [b, a].
        return Objects.equals(paymentMethods, that.paymentMethods);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentMethods);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethodsList> {
        private final TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type. This lets Gson
            // supply an adapter for List<PaymentMethod> instead of a raw List.
            this.paymentMethodsAdapter = gson.getAdapter(new TypeToken<List<PaymentMethod>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentMethodsList object) throws IOException {
            jsonWriter.beginObject();
            // A null list writes an empty object {} rather than a payment_methods key holding
            // null.
            if (object.getPaymentMethods() != null) {
                jsonWriter.name("payment_methods");
                paymentMethodsAdapter.write(jsonWriter, object.getPaymentMethods());
            }
            jsonWriter.endObject();
        }

        @Override
        public PaymentMethodsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<PaymentMethod> paymentMethods = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A payment_methods value of null is skipped, so the result holds a null list, not
                // an empty one.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "payment_methods":
                        paymentMethods = paymentMethodsAdapter.read(jsonReader);
                        break;
                    default:
                        // Any key other than payment_methods is skipped along with its entire
                        // value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PaymentMethodsList(paymentMethods);
        }
    }
}
