/*
 * Final concrete class that forwards a list of LoyaltyProgram values unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgram;
import java.util.List;
final class AutoValue_LoyaltyProgramsList extends $AutoValue_LoyaltyProgramsList {

    AutoValue_LoyaltyProgramsList(List<LoyaltyProgram> programs) {
        super(programs);
    }
}
