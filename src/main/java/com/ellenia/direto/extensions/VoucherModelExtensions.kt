package com.ellenia.direto.extensions

import android.content.Context
import com.ellenia.direto.model.io.VoucherModel
import com.ellenia.lugs.R
import java.text.NumberFormat

fun VoucherModel.describeVoucherModel(context: Context): String {
    // In each branch a non-null flag wins over the description3 string check.
    return if (isLimited ?: (description3 == "CUSTOM")) {
        context.getString(R.string.voucher_description_for_sentences_value_text, type)
    } else if (isExpired ?: (description3 == "PERCENT")) {
        context.getString(R.string.voucher_description_for_sentences, "${amount2?.toInt()}%")
    } else {
        // Throws NullPointerException when amount2 is null, unlike the percent branch.
        context.getString(R.string.voucher_description_for_sentences, NumberFormat.getCurrencyInstance().format(amount2!!))
    }

}
