/*
 * Two comparators in one class, chosen by kind. Both defer to an ItemComparator first and use the
 * order list only to break its ties. For ads the tie-break is whether an ad matches any token in
 * the list; for map entries it is the position of the entry's key in the list. The base comparator
 * is cast to ItemComparator on every call, so passing any other Comparator fails at the first
 * comparison.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ad;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class PlacementComparator implements Comparator {
    // 0 orders ads by placement match, otherwise map entries by key position
    public final int kind;
    public final Comparator baseComparator;
    public final List order;

    public PlacementComparator(Comparator comparator, List list, int kind) {
        this.kind = kind;
        this.baseComparator = comparator;
        this.order = list;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.kind) {
            case 0: {
                // A nonzero base result is final; the placement check runs only on ties.
                int result = ((ItemComparator) this.baseComparator).compare(obj, other);
                if (result != 0) {
                    return result;
                }
                Ad ad = (Ad) obj;
                int matched = 0;
                // With an empty order list both loops are skipped, both scores stay 0, and every
                // tie stays at 0.
                if (this.order == null || !this.order.isEmpty()) {
                    for (Object token : this.order) {
                        if (ad.matchesPlacementToken((String) token)) {
                            matched = 1;
                            break;
                        }
                    }
                }
                Ad otherAd = (Ad) other;
                int otherMatched = 0;
                if (this.order == null || !this.order.isEmpty()) {
                    for (Object token : this.order) {
                        if (otherAd.matchesPlacementToken((String) token)) {
                            otherMatched = 1;
                            break;
                        }
                    }
                }
                // Scores are 0 or 1 and compared ascending, so on a tie an ad that matches no
                // token sorts before one that matches: compare(matching, nonMatching) is positive.
                return ComparisonsKt.compareValues(Integer.valueOf(matched), Integer.valueOf(otherMatched));
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry otherEntry = (Map.Entry) other;
                int result = ((ItemComparator) this.baseComparator).compare(entry, otherEntry);
                if (result != 0) {
                    return result;
                }
                // Keys missing from the order list sort last
                int index = this.order.indexOf(entry.getKey());
                // Example with order [x, y]: key y gives position 1 and key z gives MAX_VALUE, so
                // y sorts first; two absent keys compare equal.
                Integer position = index == -1 ? Integer.MAX_VALUE : Integer.valueOf(index);
                int otherIndex = this.order.indexOf(otherEntry.getKey());
                return ComparisonsKt.compareValues(position, otherIndex == -1 ? Integer.MAX_VALUE : Integer.valueOf(otherIndex));
            }
        }
    }
}
