/*
 * Fills a lazy list with one row per passenger entry, then adds an optional note item. Two labels
 * are computed once per invocation and handed to every row: a fingerprint of the ride type and one
 * of the first passenger entry. All row content, click callbacks and mutable states go to
 * RideTypeItem unchanged.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.passenger.ui.ContentLambda
import app.payment.AddressNormalizer
import com.seltetix.core.models.RideType
import androidx.compose.runtime.internal.composableLambdaInstance
import payment2.ContentType

internal class RideDetailsContent4(
    private val rideType: RideType?,
    private val pickupAddress: String,
    private val passengers: List<RideType>,
    private val note: String?,
    private val showPickup: Boolean,
    private val showNote: Boolean,
    private val priceText: RideKind,
    private val plan: Boolean,
    private val rating: Double?,
    private val distanceKm: Int?,
    private val durationMin: Boolean,
    private val archived: Double,
    private val onCall: (Any?) -> Unit,
    private val onCancel: (Any?) -> Unit,
    private val onTicket: MutableState<Any?>,
    private val onShare: MutableState<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val rideTypeLabel = AddressNormalizer.rideTypeFingerprint(rideType)
        // Blank pickupAddress gives an empty label; otherwise the first passenger, or null when
        // there is none, is fingerprinted.
        val passengerLabel = if (pickupAddress.isBlank()) {
            ""
        } else {
            AddressNormalizer.rideTypeFingerprint(
                passengers.firstOrNull()
            )
        }
        // The item count equals passengers.size, so an empty list adds no rows, and the note item
        // then becomes the only entry. The key and content-type providers both receive the same
        // list, so each row is looked up by its index in it.
        lazyColumn.items(
            passengers.size,
            ContentType(21, UiActions(12), passengers),
            ListIndexLambda(14, passengers),
            composableLambdaInstance(-632812321, true, RideTypeItem(
                    passengers,
                    showPickup,
                    showNote,
                    priceText,
                    plan,
                    rideTypeLabel,
                    passengerLabel,
                    rating,
                    distanceKm,
                    durationMin,
                    archived,
                    onCall,
                    onCancel,
                    onTicket,
                    onShare
                ))
        )
        // A null note or one that is only whitespace adds nothing after the rows.
        if (note != null && !note.isBlank()) {
            lazyColumn.item(
                content = composableLambdaInstance(944384473, true, ContentLambda(note, 15))
            )
        }
    }
}
