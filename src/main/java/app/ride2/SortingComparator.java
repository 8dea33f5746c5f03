/*
 * Comparator whose ordering is picked by an integer given to the constructor. Kinds 0 and 1 order
 * map entries by value, largest first. Kinds 2 to 4 order ResolvedLogisticsVehicle objects by
 * their pricing sort order, smallest first. Kind 5 and any other value order map entries by key,
 * after passing each key with Locale.ROOT through RideDocumentParser.toLowerWithLocale.
 */
package app.ride2;

import app.parsing.RideDocumentParser;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortingComparator implements Comparator {
    /**
     * Fixed at construction; a value outside 0 to 5 takes the default branch, which matches kind
     * 5.
     */
    public final int sortKind;

    public SortingComparator(int i2) {
        this.sortKind = i2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            // The arguments are swapped in the call to compareValues to reverse the order. Since
            // compareValues ranks null lowest, entries with null values end up last: values 5,
            // null, 9 sort as 9, 5, null. Values must be Comparable, or the cast throws.
            case 0:
                // Descending by entry value
                return ComparisonsKt.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            case 1:
                return ComparisonsKt.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            case 2:
                // Vehicles without a sort order go last
                Integer sortOrder = ((ResolvedLogisticsVehicle) obj).getPricing().getSortOrder();
                if (sortOrder == null) {
                    // A missing sort order becomes Integer.MAX_VALUE, so orders 3, null, 1 sort as
                    // 1, 3, null. A vehicle with no order ties with one whose order is exactly
                    // MAX_VALUE.
                    sortOrder = Integer.MAX_VALUE;
                }
                Integer sortOrder2 = ((ResolvedLogisticsVehicle) obj2).getPricing().getSortOrder();
                return ComparisonsKt.compareValues(sortOrder, sortOrder2 == null ? Integer.valueOf(Integer.MAX_VALUE) : sortOrder2);
            case 3:
                // Kinds 3 and 4 repeat the logic of kind 2 exactly.
                Integer sortOrder3 = ((ResolvedLogisticsVehicle) obj).getPricing().getSortOrder();
                if (sortOrder3 == null) {
                    sortOrder3 = Integer.MAX_VALUE;
                }
                Integer sortOrder4 = ((ResolvedLogisticsVehicle) obj2).getPricing().getSortOrder();
                return ComparisonsKt.compareValues(sortOrder3, sortOrder4 == null ? Integer.valueOf(Integer.MAX_VALUE) : sortOrder4);
            case 4:
                Integer sortOrder5 = ((ResolvedLogisticsVehicle) obj).getPricing().getSortOrder();
                if (sortOrder5 == null) {
                    sortOrder5 = Integer.MAX_VALUE;
                }
                Integer sortOrder6 = ((ResolvedLogisticsVehicle) obj2).getPricing().getSortOrder();
                return ComparisonsKt.compareValues(sortOrder5, sortOrder6 == null ? Integer.valueOf(Integer.MAX_VALUE) : sortOrder6);
            case 5:
                // Case-insensitive by entry key
                String key = (String) ((Map.Entry) obj).getKey();
                Locale locale = Locale.ROOT;
                // Both keys are cast to String and converted with the same locale, and the
                // converted strings are then compared; a non-String key throws ClassCastException.
                return ComparisonsKt.compareValues(RideDocumentParser.toLowerWithLocale(locale, "ROOT", key, locale, "toLowerCase(...)"), RideDocumentParser.toLowerWithLocale(locale, "ROOT", (String) ((Map.Entry) obj2).getKey(), locale, "toLowerCase(...)"));
            default:
                String key2 = (String) ((Map.Entry) obj).getKey();
                Locale locale2 = Locale.ROOT;
                return ComparisonsKt.compareValues(RideDocumentParser.toLowerWithLocale(locale2, "ROOT", key2, locale2, "toLowerCase(...)"), RideDocumentParser.toLowerWithLocale(locale2, "ROOT", (String) ((Map.Entry) obj2).getKey(), locale2, "toLowerCase(...)"));
        }
    }
}
