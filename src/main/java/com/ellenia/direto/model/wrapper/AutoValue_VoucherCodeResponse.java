/*
 * Final concrete class that the Gson adapter instantiates; its superclass constructor throws
 * NullPointerException when status is null.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_VoucherCodeResponse extends $AutoValue_VoucherCodeResponse {

    AutoValue_VoucherCodeResponse(String status, String message, String code, String errorCode, VoucherWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
