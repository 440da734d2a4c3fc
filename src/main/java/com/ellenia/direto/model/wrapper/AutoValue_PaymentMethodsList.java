/*
 * Final concrete class that forwards a list of PaymentMethod values unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.PaymentMethod;
import java.util.List;
final class AutoValue_PaymentMethodsList extends $AutoValue_PaymentMethodsList {

    AutoValue_PaymentMethodsList(List<PaymentMethod> paymentMethods) {
        super(paymentMethods);
    }
}
