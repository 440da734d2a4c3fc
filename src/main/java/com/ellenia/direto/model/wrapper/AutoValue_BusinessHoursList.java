/*
 * Final concrete class that passes a list of BusinessHour values unchanged to its superclass
 * constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.BusinessHour;
import java.util.List;
final class AutoValue_BusinessHoursList extends $AutoValue_BusinessHoursList {

    AutoValue_BusinessHoursList(List<BusinessHour> hours) {
        super(hours);
    }
}
