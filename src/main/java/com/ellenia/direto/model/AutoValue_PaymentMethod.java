/*
 * Concrete PaymentMethod that passes its identifiers, texts and two Boolean flags to
 * $AutoValue_PaymentMethod in the same order they are received.
 */
package com.ellenia.direto.model;

final class AutoValue_PaymentMethod extends $AutoValue_PaymentMethod {

    AutoValue_PaymentMethod(String id, String code, String name, String description, Boolean isOnline, Boolean requiresChange) {
        super(id, code, name, description, isOnline, requiresChange);
    }
}
