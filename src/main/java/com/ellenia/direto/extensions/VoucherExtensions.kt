/*
 * Builds a localized sentence for a Voucher: custom ones use their description, percent ones a
 * truncated whole percent (12.9 gives "12%"), and the rest a default-locale currency amount.
 */
package com.ellenia.direto.extensions

import android.content.Context
import com.ellenia.direto.model.Voucher
import com.ellenia.lugs.R
import java.text.NumberFormat

fun Voucher.isCustomVoucher(): Boolean {
    // A non-null isExpired decides alone; expiryDate is checked only when isExpired is null.
    return isExpired ?: (expiryDate == "CUSTOM")
}

fun Voucher.describeVoucher(context: Context): String {
    return if (isCustomVoucher()) {
        context.getString(R.string.voucher_description_for_sentences_value_text, description)
    } else if (isSingleUse ?: (expiryDate == "PERCENT")) {
        context.getString(R.string.voucher_description_for_sentences, "${value?.toInt()}%")
    } else {
        context.getString(R.string.voucher_description_for_sentences, NumberFormat.getCurrencyInstance().format(value))
    }
}
