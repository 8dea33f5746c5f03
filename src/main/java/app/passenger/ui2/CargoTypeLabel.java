/*
 * Composable body that shows a localized label for one cargo type. It skips itself when the
 * changed mask and the composer allow it. Otherwise it picks a string resource per cargo type
 * through LocaleStrings.stringInGroup and passes that string as the first argument to W.E4_2.b.
 */
package app.passenger.ui2;

import app.strings.LocaleStrings;

import com.seltetix.core.models.LogisticsCargoDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CargoTypeLabel implements Function2 {
    public final LogisticsCargoDetails.CargoType $cargoType;

    public CargoTypeLabel(LogisticsCargoDetails.CargoType cargoType) {
        this.$cargoType = cargoType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is bypassed only when the low two bits of the mask are exactly 2 and the
        // composer reports skipping. For example, mask 6 (6 & 3 = 2) with skipping on jumps to the
        // group end, while mask 1 or 3 always rebuilds the label.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String string;
            // Switching on a null cargo type throws NullPointerException. Each listed case passes
            // its own group key and resource id to LocaleStrings.stringInGroup.
            switch (this.$cargoType) {
                case general:
                    string = LocaleStrings.stringInGroup(composer, -757094820, com.toptaxi.passenger.R.string.passenger_logistics_cargo_general, composer,
                            false);
                    break;
                case fragile:
                    string = LocaleStrings.stringInGroup(composer, -757090404, com.toptaxi.passenger.R.string.passenger_logistics_cargo_fragile, composer,
                            false);
                    break;
                case refrigerated:
                    string = LocaleStrings.stringInGroup(composer, -757085823, com.toptaxi.passenger.R.string.passenger_logistics_cargo_refrigerated,
                            composer, false);
                    break;
                case hazardous:
                    string = LocaleStrings.stringInGroup(composer, -757081186, com.toptaxi.passenger.R.string.passenger_logistics_cargo_hazardous, composer,
                            false);
                    break;
                // Reached by any cargo type other than the four listed. The exception built by
                // LocaleStrings.noBranchInGroup is thrown, so W.E4_2.b is never reached.
                default:
                    throw LocaleStrings.noBranchInGroup(-757097241, composer, false);
            }
            W.E4_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
