/*
 * Concrete Payment that passes id, name, type and requiredChange unchanged to $AutoValue_Payment.
 */
package com.ellenia.direto.model;

final class AutoValue_Payment extends $AutoValue_Payment {

    AutoValue_Payment(String id, String name, String type, Double requiredChange) {
        super(id, name, type, requiredChange);
    }
}
