/*
 * Maps an order with twenty-two properties between Java objects and JSON using Gson's streaming
 * API, while the constructor only forwards its values to the superclass. The nested adapter
 * resolves one delegate per property from the caller's Gson, so address, contact, invoice,
 * payment, voucher, item list and dates follow whatever adapters that Gson supplies. write emits a
 * key only when its getter returns non-null. read fills locals in any key order and then builds
 * one AutoValue_Order. Key, getter and constructor names differ, so the key pairing in write and
 * read decides where each value lands.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

final class AutoValue_Order extends $AutoValue_Order {

    AutoValue_Order(
            final Integer status,
            final Boolean isPaid,
            final Long timestamp,
            final Address deliveryAddress,
            final Contact contact,
            final Invoice invoice,
            final Integer totalItems,
            final List<Item> items,
            final String note,
            final Payment payment,
            final Voucher voucher,
            final String code,
            final Date createdDate,
            final Date scheduledDate,
            final String cancelReason,
            final Boolean isCancelled,
            final Integer rating,
            final Boolean isRated,
            final String token,
            final String customerName,
            final String phone,
            final String email) {
        super(status, isPaid, timestamp, deliveryAddress, contact, invoice, totalItems, items, note,
        payment, voucher, code, createdDate, scheduledDate, cancelReason, isCancelled, rating,
        isRated, token, customerName, phone, email);
    }

    /**
     * Delegate fields are named after the JSON keys they handle; the getter each one serves is the
     * one paired with that key in write, not a getter with a similar name.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Order> {
        private final TypeAdapter<Integer> isFromAdminAdapter;
        private final TypeAdapter<Boolean> canBeRepeatedAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Address> addressAdapter;
        private final TypeAdapter<Contact> contactAdapter;
        private final TypeAdapter<Invoice> invoiceAdapter;
        private final TypeAdapter<Integer> hasRewardAdapter;
        private final TypeAdapter<List<Item>> itemsAdapter;
        private final TypeAdapter<String> notesAdapter;
        private final TypeAdapter<Payment> paymentAdapter;
        private final TypeAdapter<Voucher> voucherAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<Date> createdAdapter;
        private final TypeAdapter<Date> approvedTimeAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Boolean> isOnlinePaymentAdapter;
        private final TypeAdapter<Integer> isTakeoutAdapter;
        private final TypeAdapter<Boolean> isScheduledAdapter;
        private final TypeAdapter<String> formattedTotalAdapter;
        private final TypeAdapter<String> formattedDeliveryFeeAdapter;
        private final TypeAdapter<String> textItemsAdapter;
        private final TypeAdapter<String> originalStatusAdapter;
        /**
         * Resolving the delegates once per adapter instance avoids a Gson lookup for every field
         * on every write and read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.isFromAdminAdapter = gson.getAdapter(Integer.class);
            this.canBeRepeatedAdapter = gson.getAdapter(Boolean.class);
            this.idAdapter = gson.getAdapter(Long.class);
            this.addressAdapter = gson.getAdapter(Address.class);
            this.contactAdapter = gson.getAdapter(Contact.class);
            this.invoiceAdapter = gson.getAdapter(Invoice.class);
            this.hasRewardAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the List<Item> element type at runtime. Gson
            // needs that type to decode each array element as an Item and cannot see it through
            // List.class alone.
            this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
            this.notesAdapter = gson.getAdapter(String.class);
            this.paymentAdapter = gson.getAdapter(Payment.class);
            this.voucherAdapter = gson.getAdapter(Voucher.class);
            this.statusAdapter = gson.getAdapter(String.class);
            // Both dates go through this Gson's Date adapter, so their JSON text format is set by
            // how that Gson was configured.
            this.createdAdapter = gson.getAdapter(Date.class);
            this.approvedTimeAdapter = gson.getAdapter(Date.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.isOnlinePaymentAdapter = gson.getAdapter(Boolean.class);
            this.isTakeoutAdapter = gson.getAdapter(Integer.class);
            this.isScheduledAdapter = gson.getAdapter(Boolean.class);
            this.formattedTotalAdapter = gson.getAdapter(String.class);
            this.formattedDeliveryFeeAdapter = gson.getAdapter(String.class);
            this.textItemsAdapter = gson.getAdapter(String.class);
            this.originalStatusAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(JsonWriter jsonWriter, Order object) throws IOException {
            jsonWriter.beginObject();
            // Every key is guarded by a null check, so an order whose getters all return null
            // serializes to {}. Here is_from_admin carries getStatus, can_be_repeated carries
            // isPaid, and id carries getTimestamp.
            if (object.getStatus() != null) {
                jsonWriter.name("is_from_admin");
                isFromAdminAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.isPaid() != null) {
                jsonWriter.name("can_be_repeated");
                canBeRepeatedAdapter.write(jsonWriter, object.isPaid());
            }
            if (object.getTimestamp() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getTimestamp());
            }
            if (object.getDeliveryAddress() != null) {
                jsonWriter.name("address");
                addressAdapter.write(jsonWriter, object.getDeliveryAddress());
            }
            if (object.getContact() != null) {
                jsonWriter.name("contact");
                contactAdapter.write(jsonWriter, object.getContact());
            }
            if (object.getInvoice() != null) {
                jsonWriter.name("invoice");
                invoiceAdapter.write(jsonWriter, object.getInvoice());
            }
            // has_reward carries the Integer from getTotalItems, so a total of 3 is written as
            // "has_reward": 3.
            if (object.getTotalItems() != null) {
                jsonWriter.name("has_reward");
                hasRewardAdapter.write(jsonWriter, object.getTotalItems());
            }
            if (object.getItems() != null) {
                jsonWriter.name("items");
                itemsAdapter.write(jsonWriter, object.getItems());
            }
            if (object.getNote() != null) {
                jsonWriter.name("notes");
                notesAdapter.write(jsonWriter, object.getNote());
            }
            if (object.getPayment() != null) {
                jsonWriter.name("payment");
                paymentAdapter.write(jsonWriter, object.getPayment());
            }
            if (object.getVoucher() != null) {
                jsonWriter.name("voucher");
                voucherAdapter.write(jsonWriter, object.getVoucher());
            }
            // The status key carries the String from getCode, while the Integer from getStatus
            // goes out under is_from_admin.
            if (object.getCode() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getCode());
            }
            if (object.getCreatedDate() != null) {
                jsonWriter.name("created");
                createdAdapter.write(jsonWriter, object.getCreatedDate());
            }
            if (object.getScheduledDate() != null) {
                jsonWriter.name("approved_time");
                approvedTimeAdapter.write(jsonWriter, object.getScheduledDate());
            }
            // type carries getCancelReason, is_online_payment carries isCancelled, is_takeout
            // carries getRating and is_scheduled carries isRated.
            if (object.getCancelReason() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getCancelReason());
            }
            if (object.isCancelled() != null) {
                jsonWriter.name("is_online_payment");
                isOnlinePaymentAdapter.write(jsonWriter, object.isCancelled());
            }
            if (object.getRating() != null) {
                jsonWriter.name("is_takeout");
                isTakeoutAdapter.write(jsonWriter, object.getRating());
            }
            if (object.isRated() != null) {
                jsonWriter.name("is_scheduled");
                isScheduledAdapter.write(jsonWriter, object.isRated());
            }
            // The last four keys take the strings from getToken, getCustomerName, getPhone and
            // getEmail, in that order.
            if (object.getToken() != null) {
                jsonWriter.name("formatted_total");
                formattedTotalAdapter.write(jsonWriter, object.getToken());
            }
            if (object.getCustomerName() != null) {
                jsonWriter.name("formatted_delivery_fee");
                formattedDeliveryFeeAdapter.write(jsonWriter, object.getCustomerName());
            }
            if (object.getPhone() != null) {
                jsonWriter.name("text_items");
                textItemsAdapter.write(jsonWriter, object.getPhone());
            }
            if (object.getEmail() != null) {
                jsonWriter.name("original_status");
                originalStatusAdapter.write(jsonWriter, object.getEmail());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Order read(JsonReader jsonReader) throws IOException {
            // All twenty-two locals start null, so a key that is absent or given as JSON null
            // leaves its property null in the result.
            jsonReader.beginObject();
            Integer status = null;
            Boolean isPaid = null;
            Long timestamp = null;
            Address deliveryAddress = null;
            Contact contact = null;
            Invoice invoice = null;
            Integer totalItems = null;
            List<Item> items = null;
            String note = null;
            Payment payment = null;
            Voucher voucher = null;
            String code = null;
            Date createdDate = null;
            Date scheduledDate = null;
            String cancelReason = null;
            Boolean isCancelled = null;
            Integer rating = null;
            Boolean isRated = null;
            String token = null;
            String customerName = null;
            String phone = null;
            String email = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are skipped before the switch, so no delegate is ever asked to read
                // a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "is_from_admin":
                        // is_from_admin is read through the Integer delegate into status; a
                        // non-integer value there makes the delegate throw out of read.
                        status = isFromAdminAdapter.read(jsonReader);
                        break;
                    case "can_be_repeated":
                        isPaid = canBeRepeatedAdapter.read(jsonReader);
                        break;
                    case "id":
                        // The JSON id is parsed as a Long into the timestamp slot, mirroring the
                        // pairing write uses for getTimestamp.
                        timestamp = idAdapter.read(jsonReader);
                        break;
                    case "address":
                        deliveryAddress = addressAdapter.read(jsonReader);
                        break;
                    case "contact":
                        contact = contactAdapter.read(jsonReader);
                        break;
                    case "invoice":
                        invoice = invoiceAdapter.read(jsonReader);
                        break;
                    case "has_reward":
                        totalItems = hasRewardAdapter.read(jsonReader);
                        break;
                    case "items":
                        // The list delegate decodes the whole array, each element through the Item
                        // adapter; an empty array gives an empty list, not null.
                        items = itemsAdapter.read(jsonReader);
                        break;
                    case "notes":
                        note = notesAdapter.read(jsonReader);
                        break;
                    case "payment":
                        payment = paymentAdapter.read(jsonReader);
                        break;
                    case "voucher":
                        voucher = voucherAdapter.read(jsonReader);
                        break;
                    case "status":
                        // status is read here as a String and lands in code, the counterpart of
                        // write pairing getCode with status.
                        code = statusAdapter.read(jsonReader);
                        break;
                    case "created":
                        // If the Date adapter rejects the text, its exception propagates and no
                        // Order is returned for the whole object.
                        createdDate = createdAdapter.read(jsonReader);
                        break;
                    case "approved_time":
                        scheduledDate = approvedTimeAdapter.read(jsonReader);
                        break;
                    case "type":
                        cancelReason = typeAdapter.read(jsonReader);
                        break;
                    case "is_online_payment":
                        isCancelled = isOnlinePaymentAdapter.read(jsonReader);
                        break;
                    case "is_takeout":
                        rating = isTakeoutAdapter.read(jsonReader);
                        break;
                    case "is_scheduled":
                        isRated = isScheduledAdapter.read(jsonReader);
                        break;
                    case "formatted_total":
                        token = formattedTotalAdapter.read(jsonReader);
                        break;
                    case "formatted_delivery_fee":
                        customerName = formattedDeliveryFeeAdapter.read(jsonReader);
                        break;
                    case "text_items":
                        phone = textItemsAdapter.read(jsonReader);
                        break;
                    case "original_status":
                        email = originalStatusAdapter.read(jsonReader);
                        break;
                    // An unknown key is skipped with its whole value, nested structures included.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's positional order, the same order the getters are
            // visited in write.
            return new AutoValue_Order(status, isPaid, timestamp, deliveryAddress, contact, invoice,
            totalItems, items, note, payment, voucher, code, createdDate, scheduledDate, cancelReason,
            isCancelled, rating, isRated, token, customerName, phone, email);
        }
    }
}
