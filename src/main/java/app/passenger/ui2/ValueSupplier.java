/*
 * Supplies a value on demand. Variant 0 returns the stored object as a String. Any other variant
 * casts it to ServiceKind and returns the result of ComposeUpdater.describe.
 */
package app.passenger.ui2;

import app.runtime.ComposeUpdater;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int variant;
    public final Object value;

    public ValueSupplier(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return switch (this.variant) {
            case 0 -> {
                // A value that is not a String throws ClassCastException here; null is returned as
                // null.
                yield (String) this.value;
            }
            default -> ComposeUpdater.describe((ServiceKind) this.value);
        };
    }
}
