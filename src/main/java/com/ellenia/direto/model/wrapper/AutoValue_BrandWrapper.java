/*
 * Final concrete class that forwards one Brand unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Brand;
final class AutoValue_BrandWrapper extends $AutoValue_BrandWrapper {

    AutoValue_BrandWrapper(Brand brand) {
        super(brand);
    }
}
