/*
 * Draws one line of text for a profile-completion question. Variant 0 shows the title from
 * ComposeUtilsKt.getQuestionTitle, and any other variant shows the text from getPlaceholderText.
 * Both texts are computed from the stored question and flag and passed to E4_2.b.
 */
package app.passenger.ui2;

import com.seltetix.core.models.ProfileCompletionQuestion;

import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import W.E4_2;

public final class ProfileQuestionContent implements Function2 {
    public final int variant;
    public final ProfileCompletionQuestion question;
    public final boolean flag;

    public ProfileQuestionContent(ProfileCompletionQuestion question, boolean flag, int variant) {
        this.variant = variant;
        this.question = question;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed mask equal 2 and
                // the composer reports that it may skip; otherwise the text is emitted again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    E4_2.b(ComposeUtilsKt.getQuestionTitle(this.question, this.flag), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Only the source of the text differs from variant 0; every other argument to
                    // E4_2.b is identical.
                    E4_2.b(ComposeUtilsKt.getPlaceholderText(this.question, this.flag), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
