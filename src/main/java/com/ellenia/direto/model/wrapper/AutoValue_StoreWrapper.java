/*
 * Final concrete class that forwards one Store unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Store;
final class AutoValue_StoreWrapper extends $AutoValue_StoreWrapper {

    AutoValue_StoreWrapper(Store store) {
        super(store);
    }
}
