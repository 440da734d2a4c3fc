/*
 * Makes a four-field custom page Parcelable for Android. writeToParcel records each field behind a
 * presence flag, and CREATOR reads the same flags and values back in the same order to rebuild the
 * object.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CustomPage extends $AutoValue_CustomPage {

    AutoValue_CustomPage(
            final String url,
            final String title,
            final String text,
            final Integer textLength) {
        super(url, title, text, textLength);
    }

    public static final Parcelable.Creator<AutoValue_CustomPage> CREATOR =
    new Parcelable.Creator<AutoValue_CustomPage>() {
        // Java evaluates arguments left to right, so each flag is read before its value. This
        // sequence must stay in lockstep with writeToParcel, or every later field is misread.
        @Override
        public AutoValue_CustomPage createFromParcel(Parcel in) {
            return new AutoValue_CustomPage(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null
                    );
        }

        @Override
        public AutoValue_CustomPage[] newArray(int size) {
            return new AutoValue_CustomPage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    // Each field is preceded by a flag: 0 when a value follows, 1 when it is null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (url == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url);
        }
        if (title == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title);
        }
        if (text == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(text);
        }
        // text_length is an Integer, so the flag lets a null survive the round trip; a length of
        // 120 is written as 0 followed by 120.
        if (text_length == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(text_length);
        }
    }
}
