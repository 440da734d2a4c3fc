/*
 * Final concrete class that forwards a list of Address values unchanged to the
 * $AutoValue_AddressesListWrapper constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
import java.util.List;
final class AutoValue_AddressesListWrapper extends $AutoValue_AddressesListWrapper {

    AutoValue_AddressesListWrapper(List<Address> addresses) {
        super(addresses);
    }
}
