/*
 * Final concrete class that forwards a list of DeliveryFee values unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.DeliveryFee;
import java.util.List;
final class AutoValue_DeliveryFeesList extends $AutoValue_DeliveryFeesList {

    AutoValue_DeliveryFeesList(List<DeliveryFee> deliveryFees) {
        super(deliveryFees);
    }
}
