/*
 * Final concrete class that passes one Address unchanged to the $AutoValue_AddressWrapper
 * constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
final class AutoValue_AddressWrapper extends $AutoValue_AddressWrapper {

    AutoValue_AddressWrapper(Address address) {
        super(address);
    }
}
