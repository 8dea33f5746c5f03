/*
 * Emits a label with a fixed modifier and the stored long value, choosing the label from two
 * flags. Both variants run identical code, so the variant number has no visible effect.
 */
package app.passenger.ui2;

import app.icons.CardAlignment;
import W.e2_2;
import androidx.compose.ui.Modifier;
import strings.AppStrings;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $isLeader;
    public final boolean $isMe;
    public final long $seq;
    public final int $tmp;

    /**
     * Argument order differs from field order: variant first, then the long, then the leader flag,
     * then the me flag.
     */
    public IconLambda(int i, long j, boolean z, boolean z2) {
        this.$tmp = i;
        this.$isLeader = z;
        this.$isMe = z2;
        this.$seq = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        int intValue = num.intValue();
        switch (i) {
            case 0:
                // Returns at once when the low two mask bits equal 2 and the composer is skipping.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Leader wins over me: isLeader true gives primaryLabel whatever isMe is; isLeader
                // false with isMe true gives secondaryLabel; both false gives fallbackLabel.
                e2_2.b(this.$isLeader ? CardAlignment.primaryLabel() : this.$isMe ? AppStrings.secondaryLabel() : AppStrings.fallbackLabel(), null,
                        androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 8), this.$seq, composer2, 432, 0);
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                e2_2.b(this.$isLeader ? CardAlignment.primaryLabel() : this.$isMe ? AppStrings.secondaryLabel() : AppStrings.fallbackLabel(), null,
                        androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 8), this.$seq, composer2, 432, 0);
                return Unit.INSTANCE;
        }
    }
}
