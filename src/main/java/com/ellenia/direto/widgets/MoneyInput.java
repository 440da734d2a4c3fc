/*
 * Input for money amounts. unmask reads every kept digit as cents and returns a decimal string
 * with two places. format parses that string and renders it with the default locale's currency
 * formatter, using the currency code in R.string.currency.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ellenia.lugs.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class MoneyInput extends MaskedInput {

    public MoneyInput(Context context) {
        super(context);
    }

    public MoneyInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final String unmask(String maskedText) {

        // Keeps only the digits. "$1,234.56" becomes "123456". Empty input after stripping counts
        // as zero.
        String numString = maskedText
                .replaceAll("\\s", "")
                .replaceAll("[$,.A-z]", "");
        if (numString.isEmpty()) {
            numString = "0";
        }
        // The value keeps a scale of 2 after dividing by 100, so "123456" gives "1234.56" and "5"
        // gives "0.05". A character these patterns leave in place, such as a "€" sign, reaches
        // BigDecimal and throws NumberFormatException.
        BigDecimal parsed = new BigDecimal(numString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        return parsed.toString();
    }

    @Override
    protected final String format(String data) {

        // A new formatter is built on each call; the locale sets the separators and the symbol
        // position. Currency.getInstance throws IllegalArgumentException if the string is not an
        // ISO 4217 code.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatter.setCurrency(Currency.getInstance(getContext().getString(R.string.currency)));

        // For example, with code USD in an en-US locale, "1234.56" formats as "$1,234.56".
        return formatter.format(Double.valueOf(data));
    }
}
