package com.ellenia.direto.extensions

import android.content.Context
import com.ellenia.direto.model.io.VoucherModel
import com.ellenia.lugs.R
import java.text.NumberFormat

fun VoucherModel.describeVoucherModel(context: Context): String {
    // In each branch a non-null flag wins over the voucherType string check.
    return if (isLimited ?: (voucherType == "CUSTOM")) {
        context.getString(R.string.voucher_description_for_sentences_value_text, type)
    } else if (isExpired ?: (voucherType == "PERCENT")) {
        context.getString(R.string.voucher_description_for_sentences, "${voucherAmount?.toInt()}%")
    } else {
        // Throws NullPointerException when voucherAmount is null, unlike the percent branch.
        context.getString(R.string.voucher_description_for_sentences, NumberFormat.getCurrencyInstance().format(voucherAmount!!))
    }

}
