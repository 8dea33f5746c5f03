package T;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** R8-merged own helper: D is one key of the keypad, an outlined button showing its number. */
public final class a_2 {
    public static void D(int key, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        Function3 content = (scope, c, flags) -> {
            W.E4_2.b(String.valueOf(key), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        W.u3.j(onClick, modifier, true, null, null, null, null, null, null, content, composer, 0, 504);
    }
}
