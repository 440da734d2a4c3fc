/*
 * Concrete UserAddress that pairs an id with an Address and passes both to $AutoValue_UserAddress.
 */
package com.ellenia.direto.model;

final class AutoValue_UserAddress extends $AutoValue_UserAddress {

    AutoValue_UserAddress(Long id, Address address) {
        super(id, address);
    }
}
