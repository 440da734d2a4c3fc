package com.ellenia.direto.utils;

import com.ellenia.lugs.R;

import java.util.Locale;

/**
 * Icons of the payment methods.
 */
public class PaymentMethodUtil {

    /**
     * The drawable named ic_payment_&lt;code&gt; (code in lower case, other characters as "_"), e.g.
     * R.drawable.ic_payment_credit_card for "credit_card"; 0 when the app has no such icon.
     */
    public static int getImageResource(String code) {
        if (code == null) {
            return 0;
        }
        String name = "ic_payment_" + code.toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
