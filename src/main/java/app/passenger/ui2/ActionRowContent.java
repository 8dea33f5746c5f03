/*
 * Rebuilds one of several action-row composables each time Compose invokes this object with a
 * composer and a changed-flags integer. The variant chosen at construction picks which actionRow
 * is called. The stored callbacks and flags are forwarded unchanged, apart from the flags
 * normalisation. Only the stored flags reach the callee; the changed argument is checked for null
 * and then ignored.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowContent implements Function2 {
    /**
     * Selects the target composable. 0 is AirportBookingScreensKt and 1 is FareCalculator. Every
     * other value, including 2, 3 and negatives, goes to BookingSubmitter.
     */
    public final int variant;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final Function1 onSelect;
    /**
     * Flags captured when the row was first composed. Each invoke derives the callee's flags from
     * this value, not from the changed argument.
     */
    public final int changedFlags;

    /**
     * Stores the caller's variant as given. The four-argument constructor below always fixes it to
     * 1.
     */
    public ActionRowContent(Function0 onAction, Function1 onValueChange, Function1 onSelect, int changedFlags, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int selected = this.variant;
        Composer activeComposer = (Composer) composer;
        Integer changedValue = (Integer) changed;
        // Cases 2, 3 and default make the same BookingSubmitter.actionRow call, so they behave
        // identically.
        switch (selected) {
            case 0:
                // getClass is called only so that a null changed argument throws a
                // NullPointerException here. Its result is discarded.
                changedValue.getClass();
                // The lowest bit is ORed in before normalising. For example, stored flags of 6
                // become 7 before updateChangedFlags sees them.
                int airportFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 airportValueChange = this.onValueChange;
                Function1 airportSelect = this.onSelect;
                // The callee takes flags and composer first, then onAction, onValueChange and
                // onSelect. This order differs from the constructors' parameter order.
                AirportBookingScreensKt.actionRow(airportFlags, activeComposer, this.onAction, airportValueChange, airportSelect);
                return Unit.INSTANCE;
            case 1:
                changedValue.intValue();
                int fareFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 fareValueChange = this.onValueChange;
                Function1 fareSelect = this.onSelect;
                FareCalculator.actionRow(fareFlags, activeComposer, this.onAction, fareValueChange, fareSelect);
                return Unit.INSTANCE;
            case 2:
                changedValue.getClass();
                int bookingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 bookingValueChange = this.onValueChange;
                Function1 bookingSelect = this.onSelect;
                BookingSubmitter.actionRow(bookingFlags, activeComposer, this.onAction, bookingValueChange, bookingSelect);
                return Unit.INSTANCE;
            case 3:
                changedValue.getClass();
                int secondBookingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 secondValueChange = this.onValueChange;
                Function1 secondSelect = this.onSelect;
                BookingSubmitter.actionRow(secondBookingFlags, activeComposer, this.onAction, secondValueChange, secondSelect);
                return Unit.INSTANCE;
            default:
                changedValue.getClass();
                int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 defaultValueChange = this.onValueChange;
                Function1 defaultSelect = this.onSelect;
                BookingSubmitter.actionRow(defaultFlags, activeComposer, this.onAction, defaultValueChange, defaultSelect);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always uses variant 1, so invoke always routes to FareCalculator.actionRow. Note that
     * onValueChange comes before onAction here, unlike the five-argument constructor.
     */
    public ActionRowContent(Function1 onValueChange, Function0 onAction, Function1 onSelect, int changedFlags) {
        this.variant = 1;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }
}
