/*
 * Final concrete class that forwards a list of Item values to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Item;
import java.util.List;
final class AutoValue_ItemsList extends $AutoValue_ItemsList {

    AutoValue_ItemsList(List<Item> items) {
        super(items);
    }
}
