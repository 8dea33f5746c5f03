/*
 * Turns Firestore document snapshots into discount configs and pushes them into a callback-flow
 * producer without suspending. MODE_PROGRAM reads an enabled flag and per-type amounts into a
 * FeesConfig. Every other mode reads a nested city-to-service map into a ServiceDiscountConfig. A
 * missing document yields the default config of whichever type the mode selects.
 */
package app.ride

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared snapshot listener used by both [ProgramDiscountsFlow] and [ServiceDiscountsFlow].
 *
 * The [mode] flag selects which parse path to use.
 */
class DiscountSnapshotListener(
    private val collector: ProducerScope<*>,
    private val discountService: RideFlowFactory,
    private val mode: Int,
) : EventListener<DocumentSnapshot> {

    // The collector's element type depends on the mode, so sending goes through an unchecked cast.
    @Suppress("UNCHECKED_CAST")
    private fun emit(value: Any) {
        (collector as ProducerScope<Any>).trySend(value)
    }

    /**
     * Each event sends exactly one value through trySend, which does not suspend the callback
     * thread. The element type must match what the collector's flow declares.
     */
    override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        when (mode) {
            MODE_PROGRAM -> {
                // A missing document gives a null data map here, and the default FeesConfig is
                // emitted.
                val data = snapshot?.data
                if (data == null) {
                    emit(FeesConfig())
                } else {
                    // Anything other than a stored Boolean, including a missing field, counts as
                    // disabled.
                    val enabled = data["enabled"] as? Boolean ?: false
                    val byType = (data["byType"] as? Map<*, *>)
                        ?.mapNotNull { (k, v) ->
                            val typeKey = (k as? String)?.lowercase() ?: return@mapNotNull null
                            // Keys are lowercased, and entries whose key is not a String or whose
                            // amount is not above zero are dropped. For example {"Car": 2000,
                            // "Bike": 0} becomes {"car": 2000.0}. If "Car" and "car" both appear,
                            // toMap keeps the later one.
                            val amount = discountService.toDouble(v).takeIf { it > 0 } ?: return@mapNotNull null
                            typeKey to amount
                        }
                        ?.toMap() ?: emptyMap()
                    emit(FeesConfig(enabled = enabled, byType = byType))
                }
            }
            else -> {
                val data = snapshot?.data
                val cityOverrides = data?.get("cityOverrides") as? Map<*, *>
                // A missing document, a missing field and a non-map value all fall back to the
                // default ServiceDiscountConfig.
                if (cityOverrides == null) {
                    emit(ServiceDiscountConfig())
                } else {
                    // At both levels, entries with a non-String key or a non-map value are
                    // skipped. A city whose services are all skipped still maps to an empty map.
                    val parsed = cityOverrides.entries.mapNotNull { (cityKey, cityVal) ->
                        val city = cityKey as? String ?: return@mapNotNull null
                        val serviceMap = cityVal as? Map<*, *> ?: return@mapNotNull null
                        city to serviceMap.entries.mapNotNull { (rawSvcId, rawEntry) ->
                            val svcId = rawSvcId as? String ?: return@mapNotNull null
                            val entry = rawEntry as? Map<*, *> ?: return@mapNotNull null
                            // Unlike the program branch, the amount is not filtered here, so zero
                            // or negative values are kept. Active defaults to false.
                            val amount = discountService.toDouble(entry["amountIQD"])
                            val active = entry["active"] as? Boolean ?: false
                            svcId to ServiceDiscountEntry(amountIQD = amount, active = active)
                        }.toMap()
                    }.toMap()
                    emit(ServiceDiscountConfig(cityOverrides = parsed))
                }
            }
        }
    }

    /**
     * These values are passed as the mode constructor argument.
     */
    companion object {
        const val MODE_PROGRAM = 0
        const val MODE_SERVICE = 1
    }
}
