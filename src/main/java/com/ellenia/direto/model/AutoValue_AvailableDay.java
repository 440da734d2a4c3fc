/*
 * Concrete AvailableDay that passes its date and hour strings unchanged to
 * $AutoValue_AvailableDay.
 */
package com.ellenia.direto.model;

import java.util.Date;
import java.util.List;
final class AutoValue_AvailableDay extends $AutoValue_AvailableDay {

    AutoValue_AvailableDay(Date date, List<String> hours) {
        super(date, hours);
    }
}
