/*
 * Concrete LoyaltyProgram that passes id, name and status to $AutoValue_LoyaltyProgram.
 */
package com.ellenia.direto.model;

final class AutoValue_LoyaltyProgram extends $AutoValue_LoyaltyProgram {

    AutoValue_LoyaltyProgram(Long id, String name, String status) {
        super(id, name, status);
    }
}
