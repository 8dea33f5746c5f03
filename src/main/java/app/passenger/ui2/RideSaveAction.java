/*
 * Saves a ride through ComposeUtilsKt.saveRide in one of two modes, fixed by which constructor
 * ran. Kind 0 passes its captured strings and StateUpdateLambda wrappers around input, picked and
 * amount, then clears busy. Kind 1 trims the text in input and returns early if it is blank.
 * Otherwise it passes that text first, with wrappers around picked, amount and busy, then empties
 * input and sets the onDone state to false. Both modes share one set of fields.
 */
package app.passenger.ui2;

import java.text.SimpleDateFormat;

import app.payment.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class RideSaveAction implements Function0 {
    public final int kind;
    public final SimpleDateFormat dateFormat;
    public final BookingSession api;
    public final BookingSession cache;
    /**
     * Holds a FirebaseFunctions instance, which is passed to saveRide as its fifth argument in
     * both modes.
     */
    public final com.google.firebase.functions.FirebaseFunctions session;
    public final String token;
    public final String pickup;
    public final String dropoff;
    public final String note;
    public final String vehicle;
    public final CoroutineScope scope;
    public final MutableState input;
    public final MutableState picked;
    public final MutableState amount;
    public final MutableState busy;
    /**
     * Typed as Object because it holds a String for kind 0 and a MutableState for kind 1; invoke
     * casts it according to kind.
     */
    public final Object onDone;

    /**
     * This is the kind 0 constructor. The sixth String goes into onDone rather than a String
     * field, and the four MutableStates fill input, picked, amount and busy in that order.
     */
    public RideSaveAction(String str, SimpleDateFormat simpleDateFormat, BookingSession bookingSession, BookingSession bookingSession2, com.google.firebase.functions.FirebaseFunctions functions, String str2, String str3, String str4, String str5, String str6, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.token = str;
        this.dateFormat = simpleDateFormat;
        this.api = bookingSession;
        this.cache = bookingSession2;
        this.session = functions;
        this.pickup = str2;
        this.dropoff = str3;
        this.note = str4;
        this.vehicle = str5;
        this.onDone = str6;
        this.scope = coroutineScope;
        this.input = mutableState;
        this.picked = mutableState2;
        this.amount = mutableState3;
        this.busy = mutableState4;
    }

    /**
     * This is the kind 1 constructor. The fifth MutableState becomes onDone, and the five Strings
     * fill token, pickup, dropoff, note and vehicle.
     */
    public RideSaveAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, com.google.firebase.functions.FirebaseFunctions functions, String str, String str2, String str3, String str4, String str5, SimpleDateFormat simpleDateFormat, BookingSession bookingSession, BookingSession bookingSession2) {
        this.kind = 1;
        this.dateFormat = simpleDateFormat;
        this.api = bookingSession;
        this.cache = bookingSession2;
        this.session = functions;
        this.token = str;
        this.pickup = str2;
        this.dropoff = str3;
        this.note = str4;
        this.vehicle = str5;
        this.scope = coroutineScope;
        this.input = mutableState;
        this.picked = mutableState2;
        this.amount = mutableState3;
        this.busy = mutableState4;
        this.onDone = mutableState5;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(8, this.input);
                StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(9, this.picked);
                StateUpdateLambda stateUpdateLambda3 = new StateUpdateLambda(10, this.amount);
                BookingSession bookingSession = this.api;
                String str = (String) this.onDone;
                CoroutineScope coroutineScope = this.scope;
                // Kind 0 passes arguments in the order token, format, the two sessions, functions,
                // pickup, dropoff, note, vehicle, the three wrappers, the onDone string, and
                // scope.
                ComposeUtilsKt.saveRide(this.token, this.dateFormat, bookingSession, this.cache, this.session, this.pickup, this.dropoff, this.note, this.vehicle, stateUpdateLambda, stateUpdateLambda2, stateUpdateLambda3, str, coroutineScope);
                // busy is cleared directly once saveRide returns, not through any of the wrappers.
                this.busy.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The value in input is cast to String, so it must hold a non-null String. For
                // example, "  Airport gate 3 " becomes "Airport gate 3", while "   " returns
                // before any state changes.
                String trimmedInput = StringsKt.trim((String) this.input.getValue()).toString();
                if (StringsKt.isBlank(trimmedInput)) {
                    return Unit.INSTANCE;
                }
                StateUpdateLambda stateUpdateLambda4 = new StateUpdateLambda(15, this.picked);
                StateUpdateLambda stateUpdateLambda5 = new StateUpdateLambda(16, this.amount);
                StateUpdateLambda stateUpdateLambda6 = new StateUpdateLambda(17, this.busy);
                BookingSession bookingSession2 = this.api;
                String str2 = this.vehicle;
                CoroutineScope coroutineScope2 = this.scope;
                // In kind 1 the argument slots shift. The trimmed text takes the first slot, token
                // the sixth, then pickup, dropoff and note follow. vehicle takes the slot that
                // kind 0 gives to the onDone string.
                ComposeUtilsKt.saveRide(trimmedInput, this.dateFormat, bookingSession2, this.cache, this.session, this.token, this.pickup, this.dropoff, this.note, stateUpdateLambda4, stateUpdateLambda5, stateUpdateLambda6, str2, coroutineScope2);
                // input is cleared only after saveRide has already received the trimmed text, and
                // onDone is set to false after that.
                this.input.setValue("");
                ((MutableState) this.onDone).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
