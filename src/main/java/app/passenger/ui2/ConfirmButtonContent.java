package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import app.passenger.theme.PassengerPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of the booking sheet's order button, a block of the button's RowScope, composer and
 * flags: the order label (OrderButtonLabel) with the sheet's palette, state and wallet note.
 */
public final class ConfirmButtonContent implements Function3 {
    public final PassengerPalette palette;
    public final boolean disabled;
    public final String walletNote;

    public ConfirmButtonContent(PassengerPalette palette, boolean disabled, String walletNote) {
        this.palette = palette;
        this.disabled = disabled;
        this.walletNote = walletNote;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        BookingPiecesKt.OrderButtonLabel(palette, disabled, walletNote, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
