/*
 * Draws the enter-code prompt as one text element whose string is loaded from a string resource
 * through the composer.
 */
package app.ride2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EnterCodeContent implements Function2 {
    public static final EnterCodeContent INSTANCE = new EnterCodeContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bits 0 and 1 of the changed mask equal 2 when the caller reports no change, which lets a
        // skipping composer jump straight to the group end.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            W.E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_enter_code_here, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
