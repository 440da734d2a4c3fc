/*
 * Concrete UserLoyalty that passes its enabled flag and three strings unchanged to
 * $AutoValue_UserLoyalty.
 */
package com.ellenia.direto.model;

final class AutoValue_UserLoyalty extends $AutoValue_UserLoyalty {

    AutoValue_UserLoyalty(Boolean enabled, String type, String value, String description) {
        super(enabled, type, value, description);
    }
}
