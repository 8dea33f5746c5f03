package W;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import material.FieldDefaults;

/**
 * R8 name for material3's OutlinedTextFieldDefaults: d is colors with its first default mask, the
 * same cut-down colors-0hiis_0 that material.FieldDefaults.colors looks up; it hands on there.
 */
public final class Z2_2 {
    public static TextFieldColors d(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, Composer composer, int defaults) {
        try {
            return FieldDefaults.colors(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, composer, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
