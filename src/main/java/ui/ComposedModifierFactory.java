package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Readable name the callers give ui's ComposedModifierKt, whose materializeModifier Kotlin can't
 * reach: materialize is that.
 */
public final class ComposedModifierFactory {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
