/*
 * Concrete Token that passes its value and token strings to $AutoValue_Token.
 */
package com.ellenia.direto.model;

final class AutoValue_Token extends $AutoValue_Token {

    AutoValue_Token(String value, String token) {
        super(value, token);
    }
}
