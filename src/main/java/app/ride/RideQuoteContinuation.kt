/*
 * Holds the suspended state of RideRepository.changeRideType and re-enters that method when the
 * coroutine resumes.
 */
package app.ride

import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for RideRepository.changeRideType. */
class RideQuoteContinuation(
    val owner: RideRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Locals of changeRideType kept across suspension, with label marking where it stopped.
     */
    var amount: Double = 0.0
    var ride: Ride? = null
    var rideType: RideType? = null
    var optionalAmount: Double? = null
    var paymentMethod: PaymentMethod? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resume result, sets the sign bit of label, then calls changeRideType again with
     * null and 0.0 placeholders and this object as its continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.changeRideType(null, null, 0.0, null, null, this)
    }
}
