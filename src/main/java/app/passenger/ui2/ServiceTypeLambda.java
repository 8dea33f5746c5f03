/*
 * Two-argument callback that calls BookingScreenKt.LogisticsScreen with four callbacks, a service
 * type, a RideServiceKind config, a label and two flag words, all captured at construction. The
 * kind value is stored, but both switch branches make the identical call, so kind does not change
 * the outcome.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceTypeLambda implements Function2 {

    /**
     * Set from the constructor's last parameter. Any value, including values other than 0 and 1,
     * leads to the same LogisticsScreen call.
     */
    public final int kind;
    public final Function0 onStart;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function1 onChange;
    public final LogisticsServiceType serviceType;
    public final RideServiceKind config;
    public final String label;

    /**
     * Passed through updateChangedFlags with bit 0 set, so 0x10 goes in as 0x11.
     */
    public final int flagsA;
    /**
     * Passed to LogisticsScreen as its final argument exactly as captured, without
     * updateChangedFlags.
     */
    public final int flagsB;

    /**
     * Kind is the last parameter here, after both flag words, although it is the first field.
     */
    public ServiceTypeLambda(
            Function0 onStart,
            Function1 onSelect,
            Function0 onBack,
            Function1 onChange,
            LogisticsServiceType serviceType,
            RideServiceKind config,
            String label,
            int flagsA,
            int flagsB,
            int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onChange = onChange;
        this.serviceType = serviceType;
        this.config = config;
        this.label = label;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                // The callbacks and values are forwarded in constructor order, followed by the
                // Composer and the two flag words.
                BookingScreenKt.LogisticsScreen(
                        onStart,
                        onSelect,
                        onBack,
                        onChange,
                        serviceType,
                        config,
                        label,
                        composer1,
                        RecomposeScopeImplKt.updateChangedFlags(flagsA | 1),
                        flagsB);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                BookingScreenKt.LogisticsScreen(
                        onStart,
                        onSelect,
                        onBack,
                        onChange,
                        serviceType,
                        config,
                        label,
                        composer1,
                        RecomposeScopeImplKt.updateChangedFlags(flagsA | 1),
                        flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
