package android.support.v4.media.session;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * R8 name for ui's StringResources_androidKt as its Kotlin callers reach it with an explicit
 * composer: v is stringResource(id) and w stringResource(id, formatArgs), with the change flags 0
 * R8 folded away.
 */
public final class b_2 {
    public static String v(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String w(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
