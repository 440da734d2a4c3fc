/*
 * Parcelable form of a card and a save-card flag: writeToParcel stores the two values, and CREATOR
 * rebuilds an instance by reading them back in the same order.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.Card;
@SuppressWarnings("unchecked")
final class AutoValue_OnlinePaymentFormData extends $AutoValue_OnlinePaymentFormData {

    public static final Parcelable.Creator<AutoValue_OnlinePaymentFormData> CREATOR = new Parcelable.Creator<AutoValue_OnlinePaymentFormData>() {
        @Override
        public AutoValue_OnlinePaymentFormData createFromParcel(Parcel in) {
            // Class loader that readValue uses to resolve the Card class when unparceling.
            ClassLoader cl = OnlinePaymentFormData.class.getClassLoader();
            // Reads card first, then saveCard; this order must match writeToParcel, or the casts
            // fail.
            return new AutoValue_OnlinePaymentFormData((Card) in.readValue(cl), (Boolean) in.readValue(cl));
        }

        @Override
        public AutoValue_OnlinePaymentFormData[] newArray(int size) {
            return new AutoValue_OnlinePaymentFormData[size];
        }
    };

    AutoValue_OnlinePaymentFormData(Card card, Boolean saveCard) {
        super(card, saveCard);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(card);
        dest.writeValue(saveCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
