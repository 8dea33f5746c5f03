/*
 * Packs three kinds of click handler into one Function0, where mode decides how the untyped slots
 * are cast and used. Mode 0 copies a picked location into Compose states. Mode 1 records an offer
 * id and launches a ride-session coroutine. Any other mode sends a promo-code request and then
 * launches a shipment coroutine.
 */
package app.passenger.ui2;

import android.content.Context;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.platform.InviteSender;
import app.platform.RequestSink;
import androidx.compose.runtime.MutableState;
import app.text.IdRequest;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Location;
import com.seltetix.core.models.Promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payment2.ComposableContent;

// The five slots hold different values per mode: 0 applies a picked location,
// 1 starts a ride session for an offer, any other mode hands a promo code to the request sink.
public final class LocationUpdateTask implements Function0 {
    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object third;
    /**
     * Fixed at construction and decides which casts invoke performs, so each slot must hold the
     * type its mode expects or invoke throws ClassCastException.
     */
    public final int mode;

    /**
     * Mode-1 constructor: the scope goes to the fourth slot and the context to the fifth, matching
     * the casts in case 1.
     */
    public LocationUpdateTask(PassengerOffer passengerOffer, CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2) {
        this.mode = 1;
        this.first = passengerOffer;
        this.fourth = coroutineScope;
        this.second = mutableState;
        this.fifth = context;
        this.third = mutableState2;
    }

    public LocationUpdateTask(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.second;
                Location location = (Location) this.first;
                Coordinate coordinate = location.getCoordinate();
                // The coordinate becomes a Google Maps LatLng field by field, e.g. latitude 52.1
                // and longitude 4.3 give LatLng(52.1, 4.3).
                mutableState.setValue(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                MutableState mutableState2 = (MutableState) this.third;
                mutableState2.setValue(location.getAddress());
                // After the position and address are set, the fourth and fifth states both receive
                // the same Boolean.FALSE.
                Boolean bool = Boolean.FALSE;
                MutableState mutableState3 = (MutableState) this.fourth;
                mutableState3.setValue(bool);
                MutableState mutableState4 = (MutableState) this.fifth;
                mutableState4.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                int i = OfferUi.ZERO;
                MutableState mutableState5 = (MutableState) this.second;
                // The id state works as a guard: while it holds any non-null id, further invokes
                // do nothing, so no second session job is launched until something clears it.
                if (((String) mutableState5.getValue()) == null) {
                    PassengerOffer passengerOffer = (PassengerOffer) this.first;
                    // Set before the launch, so an invoke arriving before the job starts already
                    // sees a non-null value.
                    mutableState5.setValue(passengerOffer.id);
                    RideSessionJob rideSessionJob = new RideSessionJob(passengerOffer, (Context) this.fifth, (MutableState) this.third, mutableState5, null);
                    CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                    CoroutineLauncher.launch(coroutineScope, null, null, rideSessionJob, 3);
                }
                return Unit.INSTANCE;
            default:
                // The first slot must implement both InviteSender and RequestSink; the promo code
                // is sent before the shipment job is launched.
                InviteSender inviteSender = (InviteSender) this.first;
                RequestSink requestSink = (RequestSink) inviteSender;
                requestSink.send(new IdRequest(((Promo) this.second).getCode()));
                ShipmentJob shipmentJob = new ShipmentJob((ComposableContent) this.fourth, (String) this.fifth, null);
                // In this mode the scope sits in the third slot, not the fourth as in mode 1.
                CoroutineScope coroutineScope2 = (CoroutineScope) this.third;
                CoroutineLauncher.launch(coroutineScope2, null, null, shipmentJob, 3);
                return Unit.INSTANCE;
        }
    }
}
