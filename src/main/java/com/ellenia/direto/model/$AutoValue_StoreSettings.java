/*
 * Converts store settings to and from a JSON object with Gson through the nested type adapter,
 * while the constructor only forwards its eight values to the superclass. The adapter resolves one
 * delegate per property up front. write emits each property under its snake_case key in a fixed
 * order. read collects keys in any order into locals and then builds one AutoValue_StoreSettings
 * from them. Of the eight keys, only show_user_document_invoice is left out of the output when its
 * value is null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_StoreSettings extends com.ellenia.direto.model.$$AutoValue_StoreSettings {

    $AutoValue_StoreSettings(
            final String currency,
            final String primaryColor,
            final String secondaryColor,
            final String fontColor,
            final String backgroundColor,
            final Integer acceptScheduledOrders,
            final Boolean showUserDocumentInvoice,
            final Integer onlyScheduledOrders) {
        super(currency, primaryColor, secondaryColor, fontColor, backgroundColor,
        acceptScheduledOrders, showUserDocumentInvoice, onlyScheduledOrders);
    }

    /**
     * All eight delegate fields are final and assigned once in the constructor, so one adapter
     * instance can serve any number of write and read calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StoreSettings> {
        private final TypeAdapter<String> currencyAdapter;
        private final TypeAdapter<String> primaryColorAdapter;
        private final TypeAdapter<String> secondaryColorAdapter;
        private final TypeAdapter<String> fontColorAdapter;
        private final TypeAdapter<String> backgroundColorAdapter;
        private final TypeAdapter<Integer> acceptScheduledOrdersAdapter;
        private final TypeAdapter<Boolean> showUserDocumentInvoiceAdapter;
        private final TypeAdapter<Integer> onlyScheduledOrdersAdapter;
        /**
         * Delegates come from the caller's Gson, so any String, Integer or Boolean handling
         * registered on that Gson applies here; looking them up once avoids a lookup on every
         * call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.currencyAdapter = gson.getAdapter(String.class);
            this.primaryColorAdapter = gson.getAdapter(String.class);
            this.secondaryColorAdapter = gson.getAdapter(String.class);
            this.fontColorAdapter = gson.getAdapter(String.class);
            this.backgroundColorAdapter = gson.getAdapter(String.class);
            this.acceptScheduledOrdersAdapter = gson.getAdapter(Integer.class);
            this.showUserDocumentInvoiceAdapter = gson.getAdapter(Boolean.class);
            this.onlyScheduledOrdersAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(JsonWriter jsonWriter, StoreSettings object) throws IOException {
            // Every key except show_user_document_invoice is named even when its getter returns
            // null; the null value is then handed to the delegate adapter and the writer's own
            // null settings.
            jsonWriter.beginObject();
            jsonWriter.name("currency");
            currencyAdapter.write(jsonWriter, object.getCurrency());
            jsonWriter.name("primary_color");
            primaryColorAdapter.write(jsonWriter, object.getPrimaryColor());
            jsonWriter.name("secondary_color");
            secondaryColorAdapter.write(jsonWriter, object.getSecondaryColor());
            jsonWriter.name("font_color");
            fontColorAdapter.write(jsonWriter, object.getFontColor());
            jsonWriter.name("background_color");
            backgroundColorAdapter.write(jsonWriter, object.getBackgroundColor());
            jsonWriter.name("accept_scheduled_orders");
            acceptScheduledOrdersAdapter.write(jsonWriter, object.getAcceptScheduledOrders());
            // The Boolean decides whether the key is emitted at all: when it is null, neither the
            // name nor a value is written, so a reader sees the key as absent rather than null.
            Boolean showUserDocumentInvoice = object.getShowUserDocumentInvoice();
            if (showUserDocumentInvoice != null) {
                jsonWriter.name("show_user_document_invoice");
                showUserDocumentInvoiceAdapter.write(jsonWriter, object.getShowUserDocumentInvoice());
            }
            jsonWriter.name("only_scheduled_orders");
            onlyScheduledOrdersAdapter.write(jsonWriter, object.getOnlyScheduledOrders());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final StoreSettings read(JsonReader jsonReader) throws IOException {
            // Every local starts null, so a key missing from the JSON leaves that property null in
            // the result.
            jsonReader.beginObject();
            String currency = null;
            String primaryColor = null;
            String secondaryColor = null;
            String fontColor = null;
            String backgroundColor = null;
            Integer acceptScheduledOrders = null;
            Boolean showUserDocumentInvoice = null;
            Integer onlyScheduledOrders = null;
            // Keys may arrive in any order, and a repeated key overwrites the earlier value; for
            // example, two currency entries keep the second one.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so {"currency": null} reads the
                // same as an object without a currency key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "currency":
                        currency = currencyAdapter.read(jsonReader);
                        break;
                    case "primary_color":
                        primaryColor = primaryColorAdapter.read(jsonReader);
                        break;
                    case "secondary_color":
                        secondaryColor = secondaryColorAdapter.read(jsonReader);
                        break;
                    case "font_color":
                        fontColor = fontColorAdapter.read(jsonReader);
                        break;
                    case "background_color":
                        backgroundColor = backgroundColorAdapter.read(jsonReader);
                        break;
                    case "accept_scheduled_orders":
                        acceptScheduledOrders = acceptScheduledOrdersAdapter.read(jsonReader);
                        break;
                    case "show_user_document_invoice":
                        showUserDocumentInvoice = showUserDocumentInvoiceAdapter.read(jsonReader);
                        break;
                    case "only_scheduled_orders":
                        onlyScheduledOrders = onlyScheduledOrdersAdapter.read(jsonReader);
                        break;
                    // An unrecognized key has its whole value skipped, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The result is built only after the closing brace has been consumed, with the eight
            // values in the constructor's positional order.
            return new AutoValue_StoreSettings(currency, primaryColor, secondaryColor, fontColor,
            backgroundColor, acceptScheduledOrders, showUserDocumentInvoice, onlyScheduledOrders);
        }
    }
}
