/*
 * Final concrete class that the Gson adapter builds, passing one Voucher, possibly null, to its
 * superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Voucher;
final class AutoValue_VoucherWrapper extends $AutoValue_VoucherWrapper {

    AutoValue_VoucherWrapper(Voucher voucher) {
        super(voucher);
    }
}
