/*
 * Writes a Voucher into an Android Parcel and reads it back as the concrete subclass of
 * $AutoValue_Voucher. code is written as a plain string with no flag. Each of the other eight
 * values is preceded by an int flag: 0 and then the value when present, or a lone 1 when null.
 * createFromParcel reads the same nine slots in the same order and passes them by position through
 * the constructor to the superclass, so both sides must change together.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Voucher extends $AutoValue_Voucher {

    public static final Parcelable.Creator<AutoValue_Voucher> CREATOR = new Parcelable.Creator<AutoValue_Voucher>() {
        @Override
        public AutoValue_Voucher createFromParcel(Parcel in) {
            // The 1st argument is code, read without a flag. The 2nd reads a flag and, on 0, the
            // long id. The 6th to 8th are flagged booleans in which a stored 1 means true.
            return new AutoValue_Voucher(
                in.readString(),
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Double) in.readDouble() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (String) in.readString() : null
            );
        }

        @Override
        public AutoValue_Voucher[] newArray(int size) {
            return new AutoValue_Voucher[size];
        }
    };

    AutoValue_Voucher(
        String code,
        Long id,
        String title,
        Double value,
        String description,
        Boolean isActive,
        Boolean isSingleUse,
        Boolean isExpired,
        String expiryDate) {
        super(code, id, title, value, description, isActive, isSingleUse, isExpired, expiryDate);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // id is the only flagged long. For example, id 42 writes 0 and then 42L, while a null id
        // writes only 1.
        if (id == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(id);
        }
        if (description == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description);
        }
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(value);
        }
        if (value_text == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value_text);
        }
        if (is_fixed == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // A flagged boolean writes its value as 1 or 0 after the presence flag, so false and
            // null stay apart after a round trip.
            dest.writeInt(is_fixed ? 1 : 0);
        }
        if (is_percent == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_percent ? 1 : 0);
        }
        if (is_custom == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_custom ? 1 : 0);
        }
        if (type == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
