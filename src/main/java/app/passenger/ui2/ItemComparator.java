/*
 * Shared Comparator whose kind selects one of several orderings over app models. All comparisons
 * go through Kotlin's compareValues, which ranks null below any value. Kinds that pass obj2 first
 * sort descending: newest creation time, default payment methods, longer dial codes, and larger
 * map values or pair keys come first. Kinds that pass obj first sort ascending by ad media
 * priority, preset sortOrder or offer-tier orderIndex.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ad;
import com.seltetix.core.models.Notification;
import com.seltetix.core.models.PaymentMethod;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.Shipment;
import com.seltetix.core.models.Transaction;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
    /**
     * Values 0 to 19 have explicit cases. Every other value, negative ones included, falls through
     * to the Transaction ordering.
     */
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Arguments are reversed so a default method comes first. Comparing a default
                // against a non-default gives compareValues(false, true) < 0, which places the
                // default ahead.
                return ComparisonsKt.compareValues(((PaymentMethod) obj2).isDefault(), ((PaymentMethod) obj).isDefault());
            case 1:
                return ComparisonsKt.compareValues(((Ad) obj).mediaPriority(), ((Ad) obj2).mediaPriority());
            case 2:
                return ComparisonsKt.compareValues(((Ad) obj).mediaPriority(), ((Ad) obj2).mediaPriority());
            case 3:
                // Longer codes come first. Comparing "+1" with "+971" gives compareValues(4, 2) >
                // 0, so "+971" is sorted ahead.
                return ComparisonsKt.compareValues(((CountryDialCode) obj2).dialCode.length(), ((CountryDialCode) obj).dialCode.length());
            case 4:
                return ComparisonsKt.compareValues(((Ad) obj).mediaPriority(), ((Ad) obj2).mediaPriority());
            case 5:
                return ComparisonsKt.compareValues(((Ad) obj).mediaPriority(), ((Ad) obj2).mediaPriority());
            case 6:
                return ComparisonsKt.compareValues(((LogisticsVehiclePreset) obj).sortOrder, ((LogisticsVehiclePreset) obj2).sortOrder);
            case 7:
                return ComparisonsKt.compareValues(((LogisticsVehiclePreset) obj).sortOrder, ((LogisticsVehiclePreset) obj2).sortOrder);
            case 8:
                return ComparisonsKt.compareValues(((Ad) obj).mediaPriority(), ((Ad) obj2).mediaPriority());
            case 9:
                return ComparisonsKt.compareValues(((PassengerOfferTier) obj).orderIndex, ((PassengerOfferTier) obj2).orderIndex);
            case 10:
                // Entries are ordered by value, largest first. Values must be mutually Comparable,
                // or the cast or the comparison throws.
                return ComparisonsKt.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            case 11:
                return ComparisonsKt.compareValues(((PaymentMethod) obj2).isDefault(), ((PaymentMethod) obj).isDefault());
            case 12:
                return ComparisonsKt.compareValues(((PaymentMethod) obj2).isDefault(), ((PaymentMethod) obj).isDefault());
            case 13:
                // Newest first: rides created at 1000 and 2000 ms give compareValues(2000, 1000) >
                // 0, so the 2000 ride sorts ahead. A null createdAt throws NullPointerException
                // here.
                return ComparisonsKt.compareValues(((Ride) obj2).getCreatedAt().getTime(), ((Ride) obj).getCreatedAt().getTime());
            case 14:
                return ComparisonsKt.compareValues(((Shipment) obj2).getCreatedAt().getTime(), ((Shipment) obj).getCreatedAt().getTime());
            case 15:
                return ComparisonsKt.compareValues(((Notification) obj2).getCreatedAt().getTime(), ((Notification) obj).getCreatedAt().getTime());
            case 16:
                return ComparisonsKt.compareValues(((Ride) obj2).getCreatedAt().getTime(), ((Ride) obj).getCreatedAt().getTime());
            case 17:
                // Pairs are ordered by their Long first component, largest first. Because the
                // arguments are reversed, a null first component sorts last.
                return ComparisonsKt.compareValues((Long) ((Pair) obj2).getFirst(), (Long) ((Pair) obj).getFirst());
            case 18:
                return ComparisonsKt.compareValues(((Ride) obj2).getCreatedAt().getTime(), ((Ride) obj).getCreatedAt().getTime());
            case 19:
                return ComparisonsKt.compareValues((Long) ((Pair) obj2).getFirst(), (Long) ((Pair) obj).getFirst());
            default:
                // Also reached by any unlisted kind, so a list of other types throws
                // ClassCastException on the Transaction cast.
                return ComparisonsKt.compareValues(((Transaction) obj2).getCreatedAt().getTime(), ((Transaction) obj).getCreatedAt().getTime());
        }
    }
}
