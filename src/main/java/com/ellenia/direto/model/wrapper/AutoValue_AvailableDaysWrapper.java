/*
 * Final concrete class that forwards a list of AvailableDay values unchanged to the
 * $AutoValue_AvailableDaysWrapper constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.AvailableDay;
import java.util.List;
final class AutoValue_AvailableDaysWrapper extends $AutoValue_AvailableDaysWrapper {

    AutoValue_AvailableDaysWrapper(List<AvailableDay> availableDays) {
        super(availableDays);
    }
}
