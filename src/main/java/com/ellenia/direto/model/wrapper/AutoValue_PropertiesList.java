/*
 * Final concrete class that forwards a list of Property values to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Property;
import java.util.List;
final class AutoValue_PropertiesList extends $AutoValue_PropertiesList {

    AutoValue_PropertiesList(List<Property> properties) {
        super(properties);
    }
}
