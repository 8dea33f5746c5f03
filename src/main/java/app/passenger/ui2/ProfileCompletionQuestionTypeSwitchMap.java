/*
 * Builds a table from each ProfileCompletionQuestionType ordinal to a case number from 1 to 4 when
 * the class loads.
 */
package app.passenger.ui2;

import com.seltetix.core.models.ProfileCompletionQuestionType;

public abstract class ProfileCompletionQuestionTypeSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$ProfileCompletionQuestionType;

    static {
        // Slots for constants not named below remain 0. A constant that is absent at run time is
        // caught and skipped, so loading never fails on that account.
        int[] is = new int[ProfileCompletionQuestionType.values().length];
        try {
            is[ProfileCompletionQuestionType.single_select.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileCompletionQuestionType.multi_select.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileCompletionQuestionType.city_select.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileCompletionQuestionType.number.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$ProfileCompletionQuestionType = is;
    }
}
