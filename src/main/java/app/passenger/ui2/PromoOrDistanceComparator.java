/*
 * Two-argument callback whose role depends on kind. Kind 0 stores a Promo and a reason string into
 * two MutableStates. Any other kind compares two PlaceResult values and returns a negative, zero
 * or positive Integer. The first and second fields hold the two states for kind 0, and the
 * reference latitude and longitude for the comparator.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Promo;

import androidx.compose.runtime.MutableState;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoOrDistanceComparator implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;

    public PromoOrDistanceComparator(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (kind) {
            case 0: {
                Promo promo = (Promo) left;
                String reason = (String) right;
                ((MutableState) first).setValue(promo);
                ((MutableState) second).setValue(reason);
                return Unit.INSTANCE;
            }
            default: {
                // Places without coordinates sort first; located places sort by squared
                // distance to the reference point when one is given.
                PlaceResult placeResult = (PlaceResult) left;
                PlaceResult placeResult2 = (PlaceResult) right;
                // A place counts as located unless both coordinates are exactly 0.0, so a place at
                // latitude 0.0 and longitude 5.0 is still located.
                boolean valid1 = placeResult.latitude != 0.0 || placeResult.longitude != 0.0;
                boolean valid2 = placeResult2.latitude != 0.0 || placeResult2.longitude != 0.0;
                int result = 0;
                if (valid1 || valid2) {
                    if (!valid1) {
                        result = -1;
                    } else if (!valid2) {
                        result = 1;
                    } else {
                        // Either reference coordinate may be null. If one is, distance is skipped
                        // and the NavigationLambda 8 and 9 selectors decide the order.
                        Double refLat = (Double) first;
                        Double refLng = (Double) second;
                        if ((refLat != null) && (refLng != null)) {
                            double dLat1 = placeResult.latitude - refLat;
                            double dLng1 = placeResult.longitude - refLng;
                            double dLat2 = placeResult2.latitude - refLat;
                            double dLng2 = placeResult2.longitude - refLng;
                            // These are squared differences in degrees, with no square root, which
                            // keeps the same order. With reference (10, 20), place A at (10.3,
                            // 20.4) gives 0.09 + 0.16 = 0.25 and place B at (11, 20) gives 1.0, so
                            // A sorts first with -1.
                            double distance1 = (dLng1 * dLng1) + (dLat1 * dLat1);
                            double distance2 = (dLng2 * dLng2) + (dLat2 * dLat2);
                            int comparison = Double.compare(distance1, distance2);
                            if (comparison != 0) {
                                result = comparison;
                            } else {
                                // Equal distances fall back to compareValuesBy, which tries the
                                // NavigationLambda 10 selector and then the 11 selector until one
                                // differs.
                                result = ComparisonsKt.compareValuesBy(placeResult, placeResult2, (kotlin.jvm.functions.Function1) new NavigationLambda(10), (kotlin.jvm.functions.Function1) new NavigationLambda(11));
                            }
                        } else {
                            result = ComparisonsKt.compareValuesBy(placeResult, placeResult2, (kotlin.jvm.functions.Function1) new NavigationLambda(8), (kotlin.jvm.functions.Function1) new NavigationLambda(9));
                        }
                    }
                } else {
                    // Two unlocated places are ordered by the NavigationLambda 6 and 7 selectors
                    // alone.
                    result = ComparisonsKt.compareValuesBy(placeResult, placeResult2, (kotlin.jvm.functions.Function1) new NavigationLambda(6), (kotlin.jvm.functions.Function1) new NavigationLambda(7));
                }

                return Integer.valueOf(result);
            }
        }
    }
}
