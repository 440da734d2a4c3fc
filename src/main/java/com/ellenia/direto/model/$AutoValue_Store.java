/*
 * Converts Store values to and from JSON objects with Gson. The constructor forwards its
 * twenty-nine values unchanged to the superclass. The nested GsonTypeAdapter holds one delegate
 * adapter per property, each fetched once when the adapter is built. Reading collects each
 * recognised key into a local and passes all twenty-nine positionally to AutoValue_Store, in the
 * same order as this class's constructor parameters. Writing pairs each JSON key with a getter
 * whose name often differs from the key; twenty keys are written with no null check and nine only
 * when their getter returns non-null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Store extends $$AutoValue_Store {

  $AutoValue_Store(
      Long id,
      String name,
      String description,
      String encodedName,
      Double lat,
      Double lng,
      Double minimumOrder,
      Integer minWaitingTime,
      Integer maxWaitingTime,
      String coverPhoto,
      String logoPhoto,
      String formattedMinimumOrder,
      Boolean isOpenNow,
      Integer deliveryStatus,
      Integer canOrder,
      String formattedContactTelephone,
      Boolean onlinePaymentAvailable,
      Boolean offlinePaymentAvailable,
      Boolean saveCardAvailable,
      Integer takeoutStatus,
      Boolean hideAddress,
      Integer takeoutTime,
      Double cheapestDeliveryFee,
      Boolean reliableCheapestDeliveryFee,
      Address address,
      StoreSettings settings,
      Voucher voucher,
      Brand brand,
      List<CustomPage> customPages) {
    super(id, name, description, encodedName, lat, lng, minimumOrder, minWaitingTime, maxWaitingTime, coverPhoto, logoPhoto, formattedMinimumOrder, isOpenNow, deliveryStatus, canOrder, formattedContactTelephone, onlinePaymentAvailable, offlinePaymentAvailable, saveCardAvailable, takeoutStatus, hideAddress, takeoutTime, cheapestDeliveryFee, reliableCheapestDeliveryFee, address, settings, voucher, brand, customPages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Store> {

    private final TypeAdapter<Long> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> descriptionAdapter;

    private final TypeAdapter<String> encodedNameAdapter;

    private final TypeAdapter<Double> latAdapter;

    private final TypeAdapter<Double> lngAdapter;

    private final TypeAdapter<Double> minimumOrderAdapter;

    private final TypeAdapter<Integer> minWaitingTimeAdapter;

    private final TypeAdapter<Integer> maxWaitingTimeAdapter;

    private final TypeAdapter<String> coverPhotoAdapter;

    private final TypeAdapter<String> logoPhotoAdapter;

    private final TypeAdapter<String> formattedMinimumOrderAdapter;

    private final TypeAdapter<Boolean> isOpenNowAdapter;

    private final TypeAdapter<Integer> deliveryStatusAdapter;

    private final TypeAdapter<Integer> canOrderAdapter;

    private final TypeAdapter<String> formattedContactTelephoneAdapter;

    private final TypeAdapter<Boolean> onlinePaymentAvailableAdapter;

    private final TypeAdapter<Boolean> offlinePaymentAvailableAdapter;

    private final TypeAdapter<Boolean> saveCardAvailableAdapter;

    private final TypeAdapter<Integer> takeoutStatusAdapter;

    private final TypeAdapter<Boolean> hideAddressAdapter;

    private final TypeAdapter<Integer> takeoutTimeAdapter;

    private final TypeAdapter<Double> cheapestDeliveryFeeAdapter;

    private final TypeAdapter<Boolean> reliableCheapestDeliveryFeeAdapter;

    private final TypeAdapter<Address> addressAdapter;

    private final TypeAdapter<StoreSettings> settingsAdapter;

    /**
     * This adapter is bound to the member_get_member key but typed as Voucher. read stores its
     * result in the local memberGetMember, which fills the voucher constructor slot, and write
     * takes its value from getDefaultVoucher.
     */
    private final TypeAdapter<Voucher> memberGetMemberAdapter;

    private final TypeAdapter<Brand> brandAdapter;

    private final TypeAdapter<List<CustomPage>> customPagesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);

      this.nameAdapter = gson.getAdapter(String.class);

      this.descriptionAdapter = gson.getAdapter(String.class);

      this.encodedNameAdapter = gson.getAdapter(String.class);

      this.latAdapter = gson.getAdapter(Double.class);

      this.lngAdapter = gson.getAdapter(Double.class);

      this.minimumOrderAdapter = gson.getAdapter(Double.class);

      this.minWaitingTimeAdapter = gson.getAdapter(Integer.class);

      this.maxWaitingTimeAdapter = gson.getAdapter(Integer.class);

      this.coverPhotoAdapter = gson.getAdapter(String.class);

      this.logoPhotoAdapter = gson.getAdapter(String.class);

      this.formattedMinimumOrderAdapter = gson.getAdapter(String.class);

      this.isOpenNowAdapter = gson.getAdapter(Boolean.class);

      this.deliveryStatusAdapter = gson.getAdapter(Integer.class);

      this.canOrderAdapter = gson.getAdapter(Integer.class);

      this.formattedContactTelephoneAdapter = gson.getAdapter(String.class);

      this.onlinePaymentAvailableAdapter = gson.getAdapter(Boolean.class);

      this.offlinePaymentAvailableAdapter = gson.getAdapter(Boolean.class);

      this.saveCardAvailableAdapter = gson.getAdapter(Boolean.class);

      this.takeoutStatusAdapter = gson.getAdapter(Integer.class);

      this.hideAddressAdapter = gson.getAdapter(Boolean.class);

      this.takeoutTimeAdapter = gson.getAdapter(Integer.class);

      this.cheapestDeliveryFeeAdapter = gson.getAdapter(Double.class);

      this.reliableCheapestDeliveryFeeAdapter = gson.getAdapter(Boolean.class);

      // The Address, StoreSettings, Voucher and Brand adapters are whatever Gson resolves for
      // those types, so the JSON shape of those nested objects is not defined in this class.
      this.addressAdapter = gson.getAdapter(Address.class);

      this.settingsAdapter = gson.getAdapter(StoreSettings.class);

      this.memberGetMemberAdapter = gson.getAdapter(Voucher.class);

      this.brandAdapter = gson.getAdapter(Brand.class);

      // An anonymous TypeToken subclass keeps the List<CustomPage> element type at runtime. Asking
      // for List.class instead would give Gson a raw list and lose that element type.
      this.customPagesAdapter = gson.getAdapter(new TypeToken<List<CustomPage>>() {});
    }

    @Override
    public final void write(JsonWriter jsonWriter, Store object) throws IOException {
      // Keys are written in a fixed order. The run from id to online_payment_available has no null
      // check, so a null getter result goes straight to its adapter.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("description");
      // The description key is filled from getPhone and encoded_name from getEmail. Keys below are
      // paired the same way with differently named getters, such as minimum_order from getRadius
      // and takeout_status from getFee. Changing a key or a getter means updating both this
      // pairing and the matching case in read.
      descriptionAdapter.write(jsonWriter, object.getPhone());
      jsonWriter.name("encoded_name");
      encodedNameAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.name("lat");
      latAdapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("lng");
      lngAdapter.write(jsonWriter, object.getLongitude());
      jsonWriter.name("minimum_order");
      minimumOrderAdapter.write(jsonWriter, object.getRadius());
      jsonWriter.name("min_waiting_time");
      minWaitingTimeAdapter.write(jsonWriter, object.getMinimumOrder());
      jsonWriter.name("max_waiting_time");
      maxWaitingTimeAdapter.write(jsonWriter, object.getDeliveryTime());
      jsonWriter.name("cover_photo");
      coverPhotoAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("logo_photo");
      logoPhotoAdapter.write(jsonWriter, object.getCategory());
      jsonWriter.name("formatted_minimum_order");
      formattedMinimumOrderAdapter.write(jsonWriter, object.getImageUrl());
      jsonWriter.name("is_open_now");
      isOpenNowAdapter.write(jsonWriter, object.isOpen());
      jsonWriter.name("delivery_status");
      deliveryStatusAdapter.write(jsonWriter, object.getRating());
      jsonWriter.name("can_order");
      canOrderAdapter.write(jsonWriter, object.getReviewCount());
      jsonWriter.name("formatted_contact_telephone");
      formattedContactTelephoneAdapter.write(jsonWriter, object.getSlug());
      jsonWriter.name("online_payment_available");
      onlinePaymentAvailableAdapter.write(jsonWriter, object.isDeliveryEnabled());
      // From here, offline_payment_available, save_card_available, hide_address, takeout_time,
      // cheapest_delivery_fee and reliable_cheapest_delivery_fee are written only when their
      // getter is non-null. takeout_status, which sits among them, is always written. An omitted
      // key reads back as a null local.
      if (object.isPickupEnabled() != null) {
        jsonWriter.name("offline_payment_available");
        offlinePaymentAvailableAdapter.write(jsonWriter, object.isPickupEnabled());
      }
      if (object.isFeatured() != null) {
        jsonWriter.name("save_card_available");
        saveCardAvailableAdapter.write(jsonWriter, object.isFeatured());
      }
      jsonWriter.name("takeout_status");
      takeoutStatusAdapter.write(jsonWriter, object.getFee());
      if (object.isAcceptingOrders() != null) {
        jsonWriter.name("hide_address");
        hideAddressAdapter.write(jsonWriter, object.isAcceptingOrders());
      }
      if (object.getPreparationTime() != null) {
        jsonWriter.name("takeout_time");
        takeoutTimeAdapter.write(jsonWriter, object.getPreparationTime());
      }
      if (object.getDistance() != null) {
        jsonWriter.name("cheapest_delivery_fee");
        cheapestDeliveryFeeAdapter.write(jsonWriter, object.getDistance());
      }
      if (object.isVerified() != null) {
        jsonWriter.name("reliable_cheapest_delivery_fee");
        reliableCheapestDeliveryFeeAdapter.write(jsonWriter, object.isVerified());
      }
      // address and settings are written unconditionally, unlike the three optional objects that
      // follow them.
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.getAddress());
      jsonWriter.name("settings");
      settingsAdapter.write(jsonWriter, object.getSettings());
      if (object.getDefaultVoucher() != null) {
        jsonWriter.name("member_get_member");
        memberGetMemberAdapter.write(jsonWriter, object.getDefaultVoucher());
      }
      if (object.getBrand() != null) {
        jsonWriter.name("brand");
        brandAdapter.write(jsonWriter, object.getBrand());
      }
      // The list goes out under the single-word key custompages, which read matches exactly. A
      // null list omits the key, while an empty list is written as [].
      if (object.getCustomPages() != null) {
        jsonWriter.name("custompages");
        customPagesAdapter.write(jsonWriter, object.getCustomPages());
      }
      jsonWriter.endObject();
    }

    @Override
    public final Store read(JsonReader jsonReader) throws IOException {
      // This fails if the next token does not open an object. Each of the twenty-nine locals
      // starts null and keeps that value unless its key appears with a non-null value.
      jsonReader.beginObject();
      Long id = null;
      String name = null;
      String description = null;
      String encodedName = null;
      Double lat = null;
      Double lng = null;
      Double minimumOrder = null;
      Integer minWaitingTime = null;
      Integer maxWaitingTime = null;
      String coverPhoto = null;
      String logoPhoto = null;
      String formattedMinimumOrder = null;
      Boolean isOpenNow = null;
      Integer deliveryStatus = null;
      Integer canOrder = null;
      String formattedContactTelephone = null;
      Boolean onlinePaymentAvailable = null;
      Boolean offlinePaymentAvailable = null;
      Boolean saveCardAvailable = null;
      Integer takeoutStatus = null;
      Boolean hideAddress = null;
      Integer takeoutTime = null;
      Double cheapestDeliveryFee = null;
      Boolean reliableCheapestDeliveryFee = null;
      Address address = null;
      StoreSettings settings = null;
      Voucher memberGetMember = null;
      Brand brand = null;
      List<CustomPage> customPages = null;
      while (jsonReader.hasNext()) {
        // The local is called name0 because name already holds the store's name among the locals
        // above.
        final String name0 = jsonReader.nextName();
        // A JSON null is skipped without assigning, so a later null leaves an earlier value in
        // place. A repeated non-null key overwrites, so "lat": 1.5 followed by "lat": null keeps
        // 1.5.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched by exact, case-sensitive string equality. A key such as "Lat" or
        // "customPages" falls through to the skip below.
        switch (name0) {
          case "id":
            id = idAdapter.read(jsonReader);
            continue;
          case "name":
            name = nameAdapter.read(jsonReader);
            continue;
          case "description":
            description = descriptionAdapter.read(jsonReader);
            continue;
          case "encoded_name":
            encodedName = encodedNameAdapter.read(jsonReader);
            continue;
          case "lat":
            lat = latAdapter.read(jsonReader);
            continue;
          case "lng":
            lng = lngAdapter.read(jsonReader);
            continue;
          case "minimum_order":
            minimumOrder = minimumOrderAdapter.read(jsonReader);
            continue;
          case "min_waiting_time":
            minWaitingTime = minWaitingTimeAdapter.read(jsonReader);
            continue;
          case "max_waiting_time":
            maxWaitingTime = maxWaitingTimeAdapter.read(jsonReader);
            continue;
          case "cover_photo":
            coverPhoto = coverPhotoAdapter.read(jsonReader);
            continue;
          case "logo_photo":
            logoPhoto = logoPhotoAdapter.read(jsonReader);
            continue;
          case "formatted_minimum_order":
            formattedMinimumOrder = formattedMinimumOrderAdapter.read(jsonReader);
            continue;
          case "is_open_now":
            isOpenNow = isOpenNowAdapter.read(jsonReader);
            continue;
          case "delivery_status":
            deliveryStatus = deliveryStatusAdapter.read(jsonReader);
            continue;
          case "can_order":
            canOrder = canOrderAdapter.read(jsonReader);
            continue;
          case "formatted_contact_telephone":
            formattedContactTelephone = formattedContactTelephoneAdapter.read(jsonReader);
            continue;
          case "online_payment_available":
            onlinePaymentAvailable = onlinePaymentAvailableAdapter.read(jsonReader);
            continue;
          case "offline_payment_available":
            offlinePaymentAvailable = offlinePaymentAvailableAdapter.read(jsonReader);
            continue;
          case "save_card_available":
            saveCardAvailable = saveCardAvailableAdapter.read(jsonReader);
            continue;
          case "takeout_status":
            takeoutStatus = takeoutStatusAdapter.read(jsonReader);
            continue;
          case "hide_address":
            hideAddress = hideAddressAdapter.read(jsonReader);
            continue;
          case "takeout_time":
            takeoutTime = takeoutTimeAdapter.read(jsonReader);
            continue;
          case "cheapest_delivery_fee":
            cheapestDeliveryFee = cheapestDeliveryFeeAdapter.read(jsonReader);
            continue;
          case "reliable_cheapest_delivery_fee":
            reliableCheapestDeliveryFee = reliableCheapestDeliveryFeeAdapter.read(jsonReader);
            continue;
          case "address":
            address = addressAdapter.read(jsonReader);
            continue;
          case "settings":
            settings = settingsAdapter.read(jsonReader);
            continue;
          case "member_get_member":
            memberGetMember = memberGetMemberAdapter.read(jsonReader);
            continue;
          case "brand":
            brand = brandAdapter.read(jsonReader);
            continue;
          case "custompages":
            customPages = customPagesAdapter.read(jsonReader);
            continue;
        }
        // Unrecognised keys are skipped whole, including nested objects and arrays, so extra
        // fields in the input do not stop parsing.
        jsonReader.skipValue();
      }
      // The closing brace is consumed before the store is built, leaving the reader positioned
      // after this object for whatever encloses it.
      jsonReader.endObject();
      // Arguments follow constructor parameter order, not the key order in the JSON, and
      // memberGetMember fills the voucher slot. Reordering these values would silently swap
      // properties of the same type, such as lat and lng.
      return new AutoValue_Store(id, name, description, encodedName, lat, lng, minimumOrder, minWaitingTime, maxWaitingTime, coverPhoto, logoPhoto, formattedMinimumOrder, isOpenNow, deliveryStatus, canOrder, formattedContactTelephone, onlinePaymentAvailable, offlinePaymentAvailable, saveCardAvailable, takeoutStatus, hideAddress, takeoutTime, cheapestDeliveryFee, reliableCheapestDeliveryFee, address, settings, memberGetMember, brand, customPages);
    }
  }

}
