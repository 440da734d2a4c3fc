/*
 * Final concrete class that forwards status, user, token and session to its superclass; the last
 * two are both of type Token.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
final class AutoValue_LoginWrapper extends $AutoValue_LoginWrapper {

    AutoValue_LoginWrapper(String status, User user, Token token, Token session) {
        super(status, user, token, session);
    }
}
