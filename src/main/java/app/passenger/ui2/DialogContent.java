/*
 * Content block for a dialog of selectable items. When not skipped, it builds a modifier from the
 * captured insets and wraps a SelectionContent (items, title, select and toggle callbacks) as
 * composable content. It then passes that content, with showDialog and onDismiss, to Y.h_2.a.
 */
package app.passenger.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DialogContent implements Function2 {
    public final boolean showDialog;
    public final Function0 onDismiss;
    public final PaddingValues insets;
    public final List items;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onToggle;

    public DialogContent(boolean showDialog, Function0 onDismiss, PaddingValues insets, List items, String title, Function1 onSelect, Function1 onToggle) {
        this.showDialog = showDialog;
        this.onDismiss = onDismiss;
        this.insets = insets;
        this.items = items;
        this.title = title;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Skipped only when the low two bits of the change flags are 2 and the composer is
        // skipping; otherwise the dialog call runs.
        boolean $dirty = ($changed & 3) != 2 || !$composer.getSkipping();
        if ($dirty) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, this.insets);
            // showDialog is captured by the inner SelectionContent and is also passed to the outer
            // call, so both get the same value on each composition.
            ComposableLambdaImpl content = i0.i_2.d(2094241231, new SelectionContent(this.showDialog, this.items, this.title, this.onSelect, this.onToggle), $composer);
            Y.h_2.a(this.showDialog, this.onDismiss, modifier, null, null, null, content, $composer, 1572864, 56);
        }
        else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
