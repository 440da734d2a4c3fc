/*
 * Final concrete class that passes address info, then delivery fee, in that order, unchanged to
 * the $AutoValue_DeliveryFeeByLatLngWrapper constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.DeliveryFee;
final class AutoValue_DeliveryFeeByLatLngWrapper extends $AutoValue_DeliveryFeeByLatLngWrapper {

    AutoValue_DeliveryFeeByLatLngWrapper(Address addressInfo, DeliveryFee deliveryFee) {
        super(addressInfo, deliveryFee);
    }
}
