/*
 * One object stands in for many composable calls: the id chosen at construction decides which
 * composable invoke calls, and the four Object slots carry that call's arguments, cast back to the
 * types the target expects. The stored changed value is rebuilt with bit 0 set before every call,
 * while the flags value handed to invoke is unboxed and dropped. Three constructors take the id as
 * an argument and three fix it at 2, 4 or 14. Each constructor stores its arguments into different
 * slots, so which slot a value lands in depends on the constructor used.
 */
package app.passenger.ui2;

import app.map.MapMarkerTap;
import app.map.RideLayout;
import app.payment.AppConfig;
import app.payment.AppUiStatusMessages;
import app.payment.GooglePlacesUtilsKt;
import app.payment.MapSourceLayers;
import app.payment.StringUtils;
import app.payment.TopStatusBarKt;
import app.ride.LogisticsRepository;
import app.ride.RideRepository;
import app.selection.RideSelector;
import com.seltetix.core.models.LogisticsCategory;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.Shipment;
import com.seltetix.core.models.User;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Restart lambda for composables; id selects which composable is called again with the stored arguments. */
public final class ComposableLambda implements Function2 {

    /**
     * Chooses the composable in invoke: 0 through 15 each have a case, and any other value,
     * negative ones included, takes the default branch to PaymentAndroidView.
     */
    public final int id;
    /**
     * The four slots are typed per id; for example id 3 reads a String from first and a Double
     * from second, while id 5 reads a String from first and an ImageVector from second.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The caller's change flags, kept so each invoke can rebuild them.
     */
    public final int changed;

    /**
     * Stores its third argument in fourth and its fourth in third, so new ComposableLambda(a, b,
     * c, d, f, 0) ends with third = d and fourth = c.
     */
    public ComposableLambda(Object first, Object second, Function0 fourth, Function third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }


    /**
     * Takes changed and id first, then fills first to fourth in argument order with no type
     * restriction.
     */
    public ComposableLambda(int changed, int id, Object first, Object second, Object third, Object fourth) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The String, given as the second argument, lands in first and the first argument in second,
     * which fits cases that read a String from first and another value from second, such as 3 and
     * 5.
     */
    public ComposableLambda(Object second, String first, Object third, Function0 fourth, int changed, int id) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes id 4; case 4 reads the slots back as first, fourth, second, third, so
     * AddressSuggestionRow receives the arguments in this constructor's order.
     */
    public ComposableLambda(String first, Function0 fourth, Function0 second, Function1 third, int changed) {
        this.id = 4;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes id 14; the ImageVector goes into third and the second String into second, and case 14
     * reads them back in exactly that arrangement.
     */
    public ComposableLambda(String first, ImageVector third, String second, Function0 fourth, int changed) {
        this.id = 14;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes id 2 and puts its first argument in fourth; case 2 passes fourth first, so CancelSheet
     * gets the four Function0 values in the order given here.
     */
    public ComposableLambda(Function0 fourth, Function0 first, Function0 second, Function0 third, int changed) {
        this.id = 2;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Every branch follows the same steps: cast the Composer, unbox and discard the incoming
     * flags, call the target with the stored slots and rebuilt flags, and return Unit. A flags
     * argument that is not an Integer throws ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Setting bit 0 with | 1 before updateChangedFlags marks the call as forced, so
                // the composable runs its body rather than skipping on unchanged arguments.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapMarkerTap.MapInfoCard((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RideScreenKt.PaymentMethodSheet((Ride) this.first, (User) this.second, (RideRepository) this.third, (Function0) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // fourth comes first here to undo the id-2 constructor's swap.
                RideScreenKt.CancelSheet((Function0) this.fourth, (Function0) this.first, (Function0) this.second, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Double from second and String from first; with the slot-order constructor a
                // caller must put the String in first even though FareBreakdown receives the
                // Double first.
                TopStatusBarKt.FareBreakdown((Double) this.second, (String) this.first, (Function2) this.third, (Function0) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.first;
                Function0 function0 = (Function0) this.fourth;
                Function0 function02 = (Function0) this.second;
                Function1 function1 = (Function1) this.third;
                // The locals only reorder the slots to first, fourth, second, third, matching the
                // id-4 constructor's parameter list.
                MapSourceLayers.AddressSuggestionRow(text, function0, function02, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppConfig.ActionButton((ImageVector) this.second, (String) this.first, (Modifier) this.third, (Function0) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The list slot is cast to ArrayList, not List, so any other List implementation
                // in first throws ClassCastException here.
                LocationUtils.CategoryGrid((ArrayList) this.first, (LogisticsCategory) this.second, (Function1) this.third, (Function1) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // fourth is passed before third; a caller using the slot-order constructor must
                // store the two Function0 values accordingly.
                AppUiStatusMessages.SuspensionDialog((Date) this.first, (Function1) this.second, (Function0) this.fourth, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // As in cases 7, 10 and 11, the Function0 in fourth is passed ahead of the one in
                // third.
                GooglePlacesUtilsKt.PhoneVerificationScreen((String) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RideSelector rideSelector = (RideSelector) this.third;
                LogisticsRepository logisticsRepository = (LogisticsRepository) this.fourth;
                // third and fourth are cast to RideSelector and LogisticsRepository; a mismatched
                // slot fails here at call time, not at construction.
                MapMarkerTap.MapRideSection((String) this.first, (RideRepository) this.second, rideSelector, logisticsRepository, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GooglePlacesUtilsKt.SuspendedAccountScreen((String) this.first, (Date) this.second, (Function0) this.fourth, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopStatusBarKt.RideActions((Ride) this.first, (RideRepository) this.second, (Function0) this.fourth, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // third must hold a ComposableLambdaImpl itself; a plain lambda there throws
                // ClassCastException.
                StringUtils.LabeledIconButton((String) this.first, (ImageVector) this.second, (Function0) this.fourth, (ComposableLambdaImpl) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = (String) this.first;
                String value = (String) this.second;
                String detail = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                // Slots pass through in declaration order: label, value, detail, modifier.
                AppUiBadges.statItem(label, value, detail, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads third as the ImageVector and second as a String, matching the id-14
                // constructor.
                StringUtils.IconTextButton((String) this.first, (ImageVector) this.third, (String) this.second, (Function0) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Shipment shipment = (Shipment) this.first;
                Function1 function12 = (Function1) this.third;
                Modifier modifier = (Modifier) this.fourth;
                // second is cast inline to Function1; shipment, second, third and modifier keep
                // slot order.
                RideLayout.ShipmentSheet(shipment, (Function1) this.second, function12, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reads the four slots in order as String, Modifier, Function3 and Function2.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Function3 function3 = (Function3) this.third;
                Function2 function2 = (Function2) this.fourth;
                AppConfig.PaymentAndroidView(text, modifier, function3, function2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
