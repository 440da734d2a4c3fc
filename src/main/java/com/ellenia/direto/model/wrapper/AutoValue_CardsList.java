/*
 * Final concrete class that passes a list of Card values unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import java.util.List;
final class AutoValue_CardsList extends $AutoValue_CardsList {

    AutoValue_CardsList(List<Card> cards) {
        super(cards);
    }
}
