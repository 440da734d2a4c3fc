/*
 * Turns a Store into an Android Parcel and rebuilds it, as the concrete subclass of
 * $AutoValue_Store. writeToParcel writes the 29 values in one fixed order.
 * CREATOR.createFromParcel reads them back in that same order and passes them by position to the
 * constructor, which hands them unchanged to the superclass. Each nullable value is preceded by an
 * int flag, 0 when a value follows and 1 for null, and booleans are sent as ints with 1 meaning
 * true. Change a field's position, type or nullability on both sides at once, or every later read
 * is shifted.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The suppression covers the unchecked cast of readArrayList's raw result to List<CustomPage> in
 * createFromParcel.
 */
@SuppressWarnings("unchecked")
final class AutoValue_Store extends $AutoValue_Store {

    /**
     * Android finds this Creator through the public static field named CREATOR, and its reads must
     * stay in step with writeToParcel value for value.
     */
    public static final Parcelable.Creator<AutoValue_Store> CREATOR = new Parcelable.Creator<AutoValue_Store>() {
        @Override
        public AutoValue_Store createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each in.readX() takes the next
            // value writeToParcel wrote. For a flagged argument such as the 18th, a leading 0
            // makes it read the boolean int that follows. A leading 1 gives null and reads nothing
            // more.
            return new AutoValue_Store(
                (Long) in.readLong(),
                (String) in.readString(),
                in.readString(),
                in.readString(),
                (Double) in.readDouble(),
                (Double) in.readDouble(),
                (Double) in.readDouble(),
                (Integer) in.readInt(),
                (Integer) in.readInt(),
                in.readString(),
                in.readString(),
                in.readString(),
                (Boolean) (in.readInt() == 1),
                (Integer) in.readInt(),
                (Integer) in.readInt(),
                in.readString(),
                (Boolean) (in.readInt() == 1),
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                (Integer) in.readInt(),
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                in.readInt() == 0 ? (Integer) in.readInt() : null,
                in.readInt() == 0 ? (Double) in.readDouble() : null,
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                (Address) in.readParcelable(Address.class.getClassLoader()),
                (StoreSettings) in.readParcelable(StoreSettings.class.getClassLoader()),
                in.readInt() == 0 ? (Voucher) in.readParcelable(Voucher.class.getClassLoader()) : null,
                in.readInt() == 0 ? (Brand) in.readParcelable(Brand.class.getClassLoader()) : null,
                in.readInt() == 0 ? (List<CustomPage>) in.readArrayList(CustomPage.class.getClassLoader()) : null
            );
        }

        @Override
        public AutoValue_Store[] newArray(int size) {
            return new AutoValue_Store[size];
        }
    };

    /**
     * Values are matched to parameters by position only, so the n-th value read from the Parcel
     * becomes the n-th argument here and to the superclass.
     */
    AutoValue_Store(
        Long id,
        String name,
        String phone,
        String email,
        Double latitude,
        Double longitude,
        Double radius,
        Integer minimumOrder,
        Integer deliveryTime,
        String description,
        String category,
        String imageUrl,
        Boolean isOpen,
        Integer rating,
        Integer reviewCount,
        String slug,
        Boolean isDeliveryEnabled,
        Boolean isPickupEnabled,
        Boolean isFeatured,
        Integer fee,
        Boolean isAcceptingOrders,
        Integer preparationTime,
        Double  distance,
        Boolean isVerified,
        Address address,
        StoreSettings settings,
        Voucher defaultVoucher,
        Brand brand,
        List<CustomPage> customPages) {
        super(id, name, phone, email, latitude, longitude, radius, minimumOrder, deliveryTime, description, category, imageUrl, isOpen, rating, reviewCount, slug, isDeliveryEnabled, isPickupEnabled, isFeatured, fee, isAcceptingOrders, preparationTime, distance, isVerified, address, settings, defaultVoucher, brand, customPages);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values written without a null flag are unboxed: id, the three leading doubles, the
        // plain ints and the unflagged booleans. Each of them must be non-null, or writeToParcel
        // throws NullPointerException.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(encoded_name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(minimum_order);
        dest.writeInt(min_waiting_time);
        dest.writeInt(max_waiting_time);
        dest.writeString(cover_photo);
        dest.writeString(logo_photo);
        dest.writeString(formatted_minimum_order);
        // A boolean is written as 1 for true and 0 for false, and createFromParcel rebuilds it by
        // comparing the int with 1.
        dest.writeInt(is_open_now ? 1 : 0);
        dest.writeInt(delivery_status);
        dest.writeInt(can_order);
        dest.writeString(formatted_contact_telephone);
        dest.writeInt(online_payment_available ? 1 : 0);
        // In the flag pattern a lone 1 means null, while 0 is followed by the value. For example,
        // offline_payment_available = false writes 0 and then 0, and null writes only 1.
        if (offline_payment_available == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(offline_payment_available ? 1 : 0);
        }
        if (save_card_available == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(save_card_available ? 1 : 0);
        }
        dest.writeInt(takeout_status);
        if (hide_address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hide_address ? 1 : 0);
        }
        if (takeout_time == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(takeout_time);
        }
        if (cheapest_delivery_fee == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(cheapest_delivery_fee);
        }
        if (reliable_cheapest_delivery_fee == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(reliable_cheapest_delivery_fee ? 1 : 0);
        }
        // address and settings carry no null flag and are written with writeParcelable and flags
        // 0. The reader restores each one with readParcelable using that class's class loader.
        dest.writeParcelable(address, 0);
        dest.writeParcelable(settings, 0);
        if (member_get_member == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(member_get_member, 0);
        }
        if (brand == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(brand, 0);
        }
        if (custompages == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // writeList stores the CustomPage elements, and the reader uses readArrayList, so a
            // rebuilt Store always holds an ArrayList here.
            dest.writeList(custompages);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content-description bitmask is 0.
        return 0;
    }
}
