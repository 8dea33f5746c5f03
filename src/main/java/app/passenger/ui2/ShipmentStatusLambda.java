/*
 * Obtains a String through m_2.B, using an R.string id chosen by the ShipmentStatus, and passes it
 * with the labelSmall text style to a final call, in two variants picked by mode. Each variant
 * first decides from the low bits of the flags and the composer's skipping state whether to run at
 * all. It then opens a replace group, picks the resource for the status, closes the group and
 * makes the call. Mode 0 also supplies a value derived from the theme ColorScheme where the other
 * mode passes 0L.
 */
package app.passenger.ui2;

import androidx.compose.material3.ColorScheme;

import A4.m_2;
import com.seltetix.core.models.ShipmentStatus;
import com.toptaxi.passenger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;

public final class ShipmentStatusLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    /**
     * Read on each invocation; a null status makes the switch below throw NullPointerException.
     */
    public final ShipmentStatus status;

    public ShipmentStatusLambda(ShipmentStatus shipmentStatus, int mode) {
        this.mode = mode;
        this.status = shipmentStatus;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags are cast to Number here. The body runs unless the low two bits of the
                // flags equal 2 and the composer reports skipping. Flags 6 give 6 & 3 = 2, so a
                // skipping composer jumps to the group end. Flags 1 give 1, so the body runs.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This group must be closed by endReplaceGroup before the final call. Each
                    // status branch passes its own key, and the keys differ between the two modes.
                    composer.startReplaceGroup(1672048579);
                    String stringResource;
                    // Every listed status assigns stringResource, so it is definitely set after
                    // the switch; only a ShipmentStatus constant missing from this list reaches
                    // the default.
                    switch (this.status) {
                        case pending:
                            stringResource = m_2.B(composer, 893700809, R.string.passenger_shipment_status_pending, composer, false);
                            break;
                        case searching:
                            stringResource = m_2.B(composer, 893703723, R.string.passenger_shipment_status_searching, composer, false);
                            break;
                        case driverAssigned:
                            stringResource = m_2.B(composer, 893706865, R.string.passenger_shipment_status_driver_assigned, composer, false);
                            break;
                        case atPickup:
                            stringResource = m_2.B(composer, 893710001, R.string.passenger_shipment_status_driver_assigned, composer, false);
                            break;
                        case pickedUp:
                            stringResource = m_2.B(composer, 893713131, R.string.passenger_shipment_status_picked_up, composer, false);
                            break;
                        case delivered:
                            stringResource = m_2.B(composer, 893716107, R.string.passenger_shipment_status_delivered, composer, false);
                            break;
                        case paymentRequested:
                            stringResource = m_2.B(composer, 893719315, R.string.passenger_shipment_status_payment_confirmed, composer, false);
                            break;
                        case paymentConfirmed:
                            stringResource = m_2.B(composer, 893722771, R.string.passenger_shipment_status_payment_confirmed, composer, false);
                            break;
                        case closed:
                            stringResource = m_2.B(composer, 893725896, R.string.passenger_shipment_status_closed, composer, false);
                            break;
                        case cancelled:
                            stringResource = m_2.B(composer, 893728779, R.string.passenger_shipment_status_cancelled, composer, false);
                            break;
                        default:
                            // Throws what m_2.q returns, which leaves the replace group without
                            // its endReplaceGroup call.
                            throw m_2.q(893700261, composer, false);
                    }
                    composer.endReplaceGroup();
                    // The string goes first, followed by a modifier built from Modifier.Companion
                    // with 8 and 4, then the ColorScheme-derived value, then labelSmall from the
                    // Typography read through composer.consume. The trailing 48, 0 and 65528 are
                    // fixed values.
                    W.E4_2.b(stringResource, androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 8, 4), W.r0_2.b((ColorScheme) composer.consume(W.u0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(W.O4_2.a)).getLabelSmall(), composer, 48, 0, 65528);
                } else {
                    // Reached only when flags & 3 equals 2 and the composer is skipping.
                    // skipToGroupEnd keeps what the previous composition produced for this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip rule as mode 0: flags 2 with a skipping composer go to skipToGroupEnd,
                // while flags 0 run the body.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(2136310655);
                    String stringResource2;
                    // Same status-to-resource choice as mode 0, with a separate set of group keys.
                    switch (this.status) {
                        case pending:
                            stringResource2 = m_2.B(composer2, 894068585, R.string.passenger_shipment_status_pending, composer2, false);
                            break;
                        case searching:
                            stringResource2 = m_2.B(composer2, 894071499, R.string.passenger_shipment_status_searching, composer2, false);
                            break;
                        case driverAssigned:
                            stringResource2 = m_2.B(composer2, 894074641, R.string.passenger_shipment_status_driver_assigned, composer2, false);
                            break;
                        case atPickup:
                            stringResource2 = m_2.B(composer2, 894077777, R.string.passenger_shipment_status_driver_assigned, composer2, false);
                            break;
                        case pickedUp:
                            stringResource2 = m_2.B(composer2, 894080907, R.string.passenger_shipment_status_picked_up, composer2, false);
                            break;
                        case delivered:
                            stringResource2 = m_2.B(composer2, 894083883, R.string.passenger_shipment_status_delivered, composer2, false);
                            break;
                        case paymentRequested:
                            stringResource2 = m_2.B(composer2, 894087091, R.string.passenger_shipment_status_payment_confirmed, composer2, false);
                            break;
                        case paymentConfirmed:
                            stringResource2 = m_2.B(composer2, 894090547, R.string.passenger_shipment_status_payment_confirmed, composer2, false);
                            break;
                        case closed:
                            stringResource2 = m_2.B(composer2, 894093672, R.string.passenger_shipment_status_closed, composer2, false);
                            break;
                        case cancelled:
                            stringResource2 = m_2.B(composer2, 894096555, R.string.passenger_shipment_status_cancelled, composer2, false);
                            break;
                        default:
                            throw m_2.q(894068037, composer2, false);
                    }
                    composer2.endReplaceGroup();
                    // Differs from the mode 0 call only in passing 0L instead of the
                    // ColorScheme-derived value and 65532 as the last argument.
                    W.E4_2.b(stringResource2, androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 8, 4), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(W.O4_2.a)).getLabelSmall(), composer2, 48, 0, 65532);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
