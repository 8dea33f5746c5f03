/*
 * Hosts an Android view, built by NumberPickerFactory, inside Compose through AndroidView, with a
 * value range, a wrap flag, a value-change callback, labels and a selected index. Two remembered
 * lambdas split the work: the factory is keyed on range, wrap and callback, while the update is
 * keyed on range, wrap, labels and selection. So changing only labels or selection reconfigures
 * the existing view rather than building a new one.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

public final class MapViewBlock implements Function2 {
    public final int minValue;
    public final int maxValue;
    public final boolean wrapWheel;
    public final Function1 onValueChange;
    public final String[] labels;
    public final int selected;

    public MapViewBlock(int minValue, int maxValue, boolean wrapWheel, Function1 onValueChange, String[] labels, int selected) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.wrapWheel = wrapWheel;
        this.onValueChange = onValueChange;
        this.labels = labels;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags argument equal 2 and the composer allows
        // skipping. For example, flags 6 can skip, while flags 1 always composes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 1.0F), 180);
            // Remembered factory that creates the picker view
            composer.startReplaceGroup(-133912559);
            int minValue = this.minValue;
            // Each composer.changed call reads and writes one slot in sequence, so these checks
            // must keep the same order and count on every composition.
            boolean changed = composer.changed(minValue);
            int maxValue = this.maxValue;
            boolean changed1 = changed | composer.changed(maxValue);
            boolean wrapWheel = this.wrapWheel;
            boolean changed2 = changed1 | composer.changed(wrapWheel);
            Function1 onValueChange = this.onValueChange;
            boolean changed3 = changed2 | composer.changed(onValueChange);
            Object factory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition rememberedValue returns the Empty marker, which forces the
            // factory to be built even when no key changed.
            if (changed3 || factory == empty) {
                factory = new NumberPickerFactory(minValue, maxValue, wrapWheel, onValueChange);
                composer.updateRememberedValue(factory);
            }
            Function1 factoryFunction = (Function1) factory;
            composer.endReplaceGroup();
            // Remembered update that applies labels and selection to the picker
            composer.startReplaceGroup(-133895200);
            // changedInstance compares the labels array by reference: a new array with equal
            // contents counts as a change, but editing the same array in place does not.
            // onValueChange is not a key for the update.
            boolean updateChanged = composer.changed(minValue) | composer.changed(maxValue) | composer.changed(wrapWheel) | composer.changedInstance(this.labels) | composer.changed(this.selected);
            Object update = composer.rememberedValue();
            if (updateChanged || update == empty) {
                int maxValue1 = this.maxValue;
                boolean wrapWheel1 = this.wrapWheel;
                int minValue1 = this.minValue;
                String[] labels = this.labels;
                int selected = this.selected;
                update = new NumberPickerConfigurator(minValue1, maxValue1, wrapWheel1, labels, selected);
                composer.updateRememberedValue(update);
            }
            Function1 updateFunction = (Function1) update;
            composer.endReplaceGroup();
            AndroidView_androidKt.AndroidView(factoryFunction, modifier, updateFunction, composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
