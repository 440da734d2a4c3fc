package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("unchecked")
final class AutoValue_Store extends $AutoValue_Store {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods and the constructor in step.
     */
    public static final Parcelable.Creator<AutoValue_Store> CREATOR = new Parcelable.Creator<AutoValue_Store>() {
        @Override
        public AutoValue_Store createFromParcel(Parcel in) {
            // A nullable field is preceded by an int flag: 0 means a value follows, 1 means null
            // and nothing more is read. Booleans travel as ints and come back true only for 1.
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
        // id, latitude, longitude, radius, minimumOrder, deliveryTime, isOpen, rating,
        // reviewCount, isDeliveryEnabled and fee are unboxed with no null check. Any of them being
        // null throws NullPointerException here, so they must be set before parceling.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(radius);
        dest.writeInt(minimumOrder);
        dest.writeInt(deliveryTime);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(imageUrl);
        dest.writeInt(isOpen ? 1 : 0);
        dest.writeInt(rating);
        dest.writeInt(reviewCount);
        dest.writeString(slug);
        dest.writeInt(isDeliveryEnabled ? 1 : 0);
        // Flag layout example: isPickupEnabled true writes 0 then 1, false writes 0 then 0, and
        // null writes only 1.
        if (isPickupEnabled == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isPickupEnabled ? 1 : 0);
        }
        if (isFeatured == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isFeatured ? 1 : 0);
        }
        dest.writeInt(fee);
        if (isAcceptingOrders == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isAcceptingOrders ? 1 : 0);
        }
        if (preparationTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(preparationTime);
        }
        if (distance == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(distance);
        }
        if (isVerified == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isVerified ? 1 : 0);
        }
        // address and settings get no presence flag, unlike defaultVoucher and brand.
        // createFromParcel reads them straight with readParcelable, so no flag may be added here
        // without adding it there too.
        dest.writeParcelable(address, 0);
        dest.writeParcelable(settings, 0);
        if (defaultVoucher == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(defaultVoucher, 0);
        }
        if (brand == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(brand, 0);
        }
        if (customPages == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Written with writeList and read back with readArrayList using the CustomPage class
            // loader. The list arrives as an ArrayList whatever type it was written as.
            dest.writeList(customPages);
        }
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
}
