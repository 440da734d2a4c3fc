/*
 * Concrete Contact that passes only a name to $AutoValue_Contact.
 */
package com.ellenia.direto.model;

final class AutoValue_Contact extends $AutoValue_Contact {

    AutoValue_Contact(String name) {
        super(name);
    }
}
