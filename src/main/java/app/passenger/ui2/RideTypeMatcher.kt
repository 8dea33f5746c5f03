/*
 * Picks a default ride type. When the list is non-empty and no entry normalizes to category, the
 * first entry goes to onSelected; otherwise nothing happens.
 */
package app.passenger.ui2

import app.payment.AddressNormalizer
import com.seltetix.core.models.RideType

internal class RideTypeMatcher(
    val rides: List<RideType>,
    val onSelected: (RideType) -> Unit,
    val category: String?
) : SuspendLambda(2) {
    override suspend fun invoke() {
        val type = rides.firstOrNull() ?: return
        if (rides.any { AddressNormalizer.normalize(it) == category }) {
            return
        }
        onSelected.invoke(type)
    }
}
