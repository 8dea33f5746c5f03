package material;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;

/**
 * Readable name the callers give material3's OutlinedTextFieldDefaults: colors is colors-0hiis_0,
 * which R8 cut down to the fourteen colours its callers pass and the first default mask (the
 * change masks it folded to 0, the second default mask to all of the last twelve colours). Its
 * JVM name is not a Java name, so it is looked up by that name.
 */
public final class FieldDefaults {
    private static final MethodHandle COLORS;

    static {
        try {
            Class<?>[] parameters = new Class<?>[51];
            Arrays.fill(parameters, long.class);
            parameters[10] = TextSelectionColors.class;
            parameters[43] = Composer.class;
            Arrays.fill(parameters, 44, 51, int.class);
            COLORS = MethodHandles.lookup().findVirtual(OutlinedTextFieldDefaults.class, "colors-0hiis_0", MethodType.methodType(TextFieldColors.class, parameters));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static TextFieldColors colors(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long focusedBorderColor, long unfocusedBorderColor, long disabledBorderColor, long errorBorderColor, long focusedLeadingIconColor, long unfocusedLeadingIconColor, Composer composer, int defaults) throws Throwable {
        return (TextFieldColors) COLORS.invokeExact(OutlinedTextFieldDefaults.INSTANCE, focusedTextColor, unfocusedTextColor, disabledTextColor, 0L, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, 0L, (TextSelectionColors) null,
                focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorBorderColor, focusedLeadingIconColor, unfocusedLeadingIconColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                composer, 0, 0, 0, 0, 0, defaults, 4095);
    }
}
