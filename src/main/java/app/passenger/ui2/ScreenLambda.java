/*
 * One class serves three unrelated composables: a driver info sheet, a saved-location row and a
 * draft sheet. Each constructor stores its arguments in shared, generically typed fields and fixes
 * the variant number. invoke switches on that number and casts the fields back to the types that
 * constructor stored.
 */
package app.passenger.ui2;

import app.ride2.MessageDraft;
import app.payment.ActionRouter;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.Ride;
import com.seltetix.core.models.SavedLocation;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onAction;
    /**
     * The field names fit none of the variants exactly; what each field holds depends on the
     * constructor used, e.g. $onRetry holds a Function0, a List or a MessageDraft.
     */
    public final Object $pickup;
    public final Object $dropoff;
    public final Object $stops;
    public final Object $onRetry;
    public final Function $handler;
    public final int $$changed;
    public final int $tmp;

    public ScreenLambda(Ride ride, PassengerDriverUi passengerDriverUi, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, int i) {
        // Variant 0 takes a ride, a driver UI and four callbacks, the last three stored in $stops,
        // $onRetry and $handler.
        this.$tmp = 0;
        this.$pickup = ride;
        this.$dropoff = passengerDriverUi;
        this.$onAction = function0;
        this.$stops = function02;
        this.$onRetry = function03;
        this.$handler = function04;
        this.$$changed = i;
    }

    public ScreenLambda(String str, String str2, SavedLocation savedLocation, Function0<Unit> function0, List list, Function1 function1, int i) {
        // Variant 1 takes two strings, a saved location, a callback, a list and a one-argument
        // callback.
        this.$tmp = 1;
        this.$pickup = str;
        this.$dropoff = str2;
        this.$stops = savedLocation;
        this.$onAction = function0;
        this.$onRetry = list;
        this.$handler = function1;
        this.$$changed = i;
    }

    public ScreenLambda(String str, String str2, String str3, MessageDraft messageDraft, Function0<Unit> function0, Function5 function5, int i) {
        // Variant 2 takes three strings, a message draft, a callback and a five-argument handler.
        this.$tmp = 2;
        this.$pickup = str;
        this.$dropoff = str2;
        this.$stops = str3;
        this.$onRetry = messageDraft;
        this.$onAction = function0;
        this.$handler = function5;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        num.intValue();
        // The casts below hold only because each constructor pairs its field contents with its own
        // variant number; storing other types under a variant would throw ClassCastException here.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RideScreenKt.DriverInfoSheet((Ride) this.$pickup, (PassengerDriverUi) this.$dropoff, this.$onAction, (Function0) this.$stops, (Function0) this.$onRetry, (Function0) this.$handler, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LogisticsComposables.SavedLocationRow((String) this.$pickup, (String) this.$dropoff, (SavedLocation) this.$stops, this.$onAction, (List) this.$onRetry, (Function1) this.$handler, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Reached only by variant 2, the one constructor that sets a value other than 0 or 1.
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.DraftSheet((String) this.$pickup, (String) this.$dropoff, (String) this.$stops, (MessageDraft) this.$onRetry, this.$onAction, (Function5) this.$handler, composer2, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
