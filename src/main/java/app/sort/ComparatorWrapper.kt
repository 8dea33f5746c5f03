/*
 * Compares two objects by a rule chosen by kind. Most kinds first ask the target comparator and,
 * only when it returns zero, break the tie on a field of the compared items. Each kind casts the
 * target to its own type: a comparator, a nested ComparatorWrapper, a button group, a list of
 * query orders, a locale or a KeyRanker. Wrappers can nest, so a kind whose target is a
 * ComparatorWrapper adds one tie-break level beneath the inner wrapper's own. If the target or the
 * arguments do not match the kind, the cast fails with a ClassCastException.
 */
package app.sort

import accessibility.LayoutItem
import common.ObjectComparator
import layout.Label
import model.FieldPath
import model.FieldValues
import model.QueryDocument
import app.passenger.ui2.CountryCodes
import app.passenger.ui2.CountryDialCode
import app.passenger.ui2.ItemComparator
import app.passenger.ui2.LogisticsVehiclePreset
import app.passenger.ui2.PlacementComparator
import app.passenger.ui2.RideKind
import query.QueryOrder
import ranking.KeyRanker
import app.ride2.ResolvedLogisticsVehicle
import app.ride2.SortingComparator
import util.Assertions
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import java.util.Locale

/**
 * The kind picks the branch in compare. The secondary constructors set 0 and 6, and any value
 * outside 0 to 27 falls to the KeyRanker branch.
 */
class ComparatorWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Comparator<Any> {
    /**
     * Wraps a plain comparator as kind 0, whose ties fall back to comparing LayoutItem labels.
     */
    constructor(comparator: Comparator<*>) : this(target = comparator, kind = 0)
    /**
     * Kind 6 needs a DOCUMENT_ID order somewhere in the list; without one, require throws
     * IllegalArgumentException and no wrapper is built.
     */
    constructor(orders: List<QueryOrder>) : this(target = orders, kind = 6) {
        require(orders.any { it.path == FieldPath.DOCUMENT_ID }) { "QueryComparator needs to have a key ordering" }
    }

    override fun compare(
        a: Any?,
        b: Any?
    ): Int {
        // Every compareValues tie-break below places a null value before any non-null one.
        return when (kind) {
            0 -> (target as Comparator<Any?>).compare(a, b).takeIf { it != 0 }
                ?: Label.BY_LABEL.compare((a as LayoutItem).label, (b as LayoutItem).label)

            // Ties from the inner wrapper fall back to LayoutItem ids.
            1 -> (target as ComparatorWrapper).compare(a, b).takeIf { it != 0 }
                ?: compareValues((a as LayoutItem).id, (b as LayoutItem).id)

            2 -> (target as ObjectComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as Coordinate).longitude, (b as Coordinate).longitude)
                }
            }

            3 -> (target as ObjectComparator).compare(a, b).let {
                if (it != 0) { it } else {
                    // The arguments are swapped so newer rides sort first: a.createdAt 10 against
                    // b.createdAt 20 gives compareValues(20, 10), which is positive, so a goes
                    // after b.
                    compareValues((b as Ride).createdAt, (a as Ride).createdAt)
                }
            }

            4 -> (target as ObjectComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // Uses the same descending createdAt order as kind 3.
                    compareValues((b as Ride).createdAt, (a as Ride).createdAt)
                }
            }

            // Because false sorts before true, unchecked buttons come before checked ones and
            // unpressed before pressed. Any remaining tie follows child position in the toggle
            // group.
            5 -> with(a as MaterialButton) {
                isChecked.compareTo((b as MaterialButton).isChecked).takeIf { it != 0 }
                    ?: isPressed.compareTo(b.isPressed).takeIf { it != 0 } ?: with(target as MaterialButtonToggleGroup) {
                    indexOfChild(a).compareTo(indexOfChild(b))
                }
            }

            6 -> with(a as QueryDocument) {
                b as QueryDocument
                val queryOrders = target as List<QueryOrder>
                // Orders are tried in list order, and the first nonzero result returns straight
                // out of compare. If every order ties, the result is 0.
                for (queryOrder in queryOrders) {
                    val i =
                        if (queryOrder.path == FieldPath.DOCUMENT_ID) {
                            // Multiplying by the order's dir.sign() sets which way document keys
                            // sort.
                            queryOrder.dir.sign() * keyComparator.compareKeys(b.keyComparator)
                        } else {
                            val left = fields[queryOrder.path]
                            val right = b.fields[queryOrder.path]
                            // Both documents must hold the ordered field before their values are
                            // compared.
                            Assertions.hardAssert(left != null && right != null, "Trying to compare documents on fields that don't exist.")
                            queryOrder.dir.sign() * FieldValues.compare(left, right)
                        }
                    if (i != 0) return i
                }
                0
            }

            7 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // When the item comparator ties, payment methods are ordered by name.
                    compareValues((a as PaymentMethod).name, (b as PaymentMethod).name)
                }
            }

            8 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // An ad matching "airport" scores 1 and any other ad 0, so matching ads sort
                    // after non-matching ones when the item comparator ties.
                    compareValues(if ((a as Ad).matchesPlacementToken("airport")) 1 else 0,
                        if ((b as Ad).matchesPlacementToken("airport")) 1 else 0)
                }
            }

            9 -> (target as ComparatorWrapper).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // Ties fall back to ascending createdAt, so older ads come first.
                    compareValues((a as Ad).createdAt, (b as Ad).createdAt)
                }
            }

            10 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as Ad).createdAt, (b as Ad).createdAt)
                }
            }

            // This kind has no delegate. Each dial code's iso is turned into a country name for
            // the target locale and lowercased with that locale, so letter case does not change
            // the natural String order.
            11 -> with(CountryCodes.Companion) {
                val locale = target as Locale
                return compareValues(
                    getCountryName((a as CountryDialCode).iso, locale).lowercase(locale),
                    getCountryName((b as CountryDialCode).iso, locale).lowercase(locale),
                )
            }

            12 -> (target as PlacementComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // Placement ties fall back to ascending ad createdAt.
                    compareValues((a as Ad).createdAt, (b as Ad).createdAt)
                }
            }

            13 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as Ad).createdAt, (b as Ad).createdAt)
                }
            }

            14 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // Ties between vehicle presets fall back to name.
                    compareValues((a as LogisticsVehiclePreset).name, (b as LogisticsVehiclePreset).name)
                }
            }

            15 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as LogisticsVehiclePreset).name, (b as LogisticsVehiclePreset).name)
                }
            }

            16 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    // Like kind 8, but uses an exact "Profile" placement match: ads that match
                    // sort after those that do not.
                    compareValues(if ((a as Ad).matchesExactPlacement("Profile")) 1 else 0,
                        if ((b as Ad).matchesExactPlacement("Profile")) 1 else 0)
                }
            }

            17 -> (target as ComparatorWrapper).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as Ad).createdAt, (b as Ad).createdAt)
                }
            }

            18 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as PaymentMethod).name, (b as PaymentMethod).name)
                }
            }

            19 -> (target as ItemComparator).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as PaymentMethod).name, (b as PaymentMethod).name)
                }
            }

            // Ties between map entries follow the declaration order of their RideKind keys, taken
            // from the entries index.
            20 -> (target as SortingComparator).compare(a, b).takeIf { it != 0 }
                ?: compareValues(
                    RideKind.entries.indexOf((a as Map.Entry<*, *>).key as RideKind),
                    RideKind.entries.indexOf((b as Map.Entry<*, *>).key as RideKind)
                )

            // the last two kinds share the lowest rank
            21 -> (target as SortingComparator).compare(a, b).takeIf { it != 0 }
                ?: compareValues(
                    RideKind.entries.indexOf((a as Map.Entry<*, *>).key as RideKind).coerceAtMost(5),
                    RideKind.entries.indexOf((b as Map.Entry<*, *>).key as RideKind).coerceAtMost(5)
                )

            // A null pricing name becomes an empty string, so it sorts before any non-empty name.
            22 -> (target as SortingComparator).compare(a, b).takeIf { it != 0 }
                ?: compareValues(
                    (a as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                    (b as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                )

            // Kinds 23, 25 and 27 add a vehicleId tie-break under an inner wrapper. With a kind
            // 22, 24 or 26 wrapper as target, the order is the sorting comparator, then name, then
            // id.
            23 -> (target as ComparatorWrapper).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as ResolvedLogisticsVehicle).vehicleId, (b as ResolvedLogisticsVehicle).vehicleId)
                }
            }

            24 -> (target as SortingComparator).compare(a, b).takeIf { it != 0 }
                ?: compareValues(
                    (a as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                    (b as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                )

            25 -> (target as ComparatorWrapper).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as ResolvedLogisticsVehicle).vehicleId, (b as ResolvedLogisticsVehicle).vehicleId)
                }
            }

            26 -> (target as SortingComparator).compare(a, b).takeIf { it != 0 }
                ?: compareValues(
                    (a as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                    (b as ResolvedLogisticsVehicle).pricingData.name.orEmpty(),
                )

            27 -> (target as ComparatorWrapper).compare(a, b).let {
                if (it != 0) {
                    it
                } else {
                    compareValues((a as ResolvedLogisticsVehicle).vehicleId, (b as ResolvedLogisticsVehicle).vehicleId)
                }
            }

            else -> (target as KeyRanker).let {
                // Ranks are subtracted. When the difference is zero, the runtime class names
                // decide, so equal-ranked objects of different classes still get a fixed order
                // while objects of the same class compare equal. A null argument throws at the !!
                // here.
                val diff = it.rank(a) - it.rank(b)
                if (diff == 0) a!!.javaClass.name.compareTo(b!!.javaClass.name) else diff
            }
        }
    }
}
