package com.ellenia.direto.utils;

import android.content.Context;

import com.ellenia.lugs.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Null-safe string helpers and the app's number and document formats.
 */
public class TextHelper {

    private static final String CPF_MASK = "###.###.###-##";
    private static final String CNPJ_MASK = "##.###.###/####-##";

    /**
     * The parts joined, nulls read as "". format("a", null, "b") is "ab"; format(null) is "".
     */
    public static String format(String... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * The first value that is neither null nor empty, else "".
     */
    public static String firstNonEmpty(String... values) {
        if (values != null) {
            for (String value : values) {
                if (value != null && !value.isEmpty()) return value;
            }
        }
        return "";
    }

    /**
     * In the default locale's currency style with the currency of R.string.currency, e.g. "R$ 12,50".
     * A null value counts as 0.
     */
    public static String formatCurrency(Context context, Double value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(context.getString(R.string.currency)));
        return format.format(value == null ? 0d : value);
    }

    /**
     * Two decimal places in the default locale, e.g. 5.5 gives "5,50" in pt-BR. A null value counts as 0.
     */
    public static String formatDecimal(Double value) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(value == null ? 0d : value);
    }

    /**
     * "20–30 min", or "20 min" when only one end is known, or "" when neither is.
     */
    public static String formatTimeRange(String min, String max) {
        String from = format(min).trim();
        String to = format(max).trim();
        if (from.isEmpty() || to.isEmpty() || from.equals(to)) {
            String single = firstNonEmpty(from, to);
            return single.isEmpty() ? "" : single + " min";
        }
        return from + "–" + to + " min";
    }

    /**
     * The digits of a CPF as typed so far, masked as 000.000.000-00.
     */
    public static String formatCpf(String text) {
        return mask(digits(text), CPF_MASK);
    }

    /**
     * The digits masked as a CPF (up to 11 digits) or a CNPJ (00.000.000/0000-00).
     */
    public static String formatDocument(String text) {
        String digits = digits(text);
        return mask(digits, digits.length() <= 11 ? CPF_MASK : CNPJ_MASK);
    }

    static String digits(String text) {
        return format(text).replaceAll("[^0-9]", "");
    }

    /**
     * Fills the '#' places of the mask with the digits; a separator is written only when a digit
     * follows it, so partial input gives "123.4". Digits beyond the mask are dropped.
     */
    private static String mask(String digits, String mask) {
        StringBuilder builder = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            builder.append(c == '#' ? digits.charAt(next++) : c);
        }
        return builder.toString();
    }
}
