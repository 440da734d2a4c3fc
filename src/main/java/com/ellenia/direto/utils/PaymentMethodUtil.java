package com.ellenia.direto.utils;

import com.ellenia.lugs.R;

/**
 * Icons of the payment methods.
 */
public class PaymentMethodUtil {

    /**
     * The icon for a payment method's detail ("cash" or "card"); 0 when the app has none for it.
     */
    public static int getImageResource(String detail) {
        if ("cash".equals(detail)) {
            return R.drawable.ic_payment_cash;
        }
        if ("card".equals(detail)) {
            return R.drawable.ic_payment_card;
        }
        return 0;
    }
}
