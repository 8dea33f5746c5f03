/*
 * Bundles two repositories, six Boolean Compose states, a Context and a source id, so that
 * starting a ride can run later as a suspending block. Both invoke forms end in the same single
 * startRide call with every captured value.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import app.ridestart.startRide

/**
 * The caller's MutableState objects are held by reference, so anything startRide writes to them is
 * seen by whoever owns those states.
 */
internal class RideStartLambda(
    private val api: PricingConfigRepository,
    private val session: UserRepository,
    private val rideSearchActiveState: MutableState<Boolean>,
    private val rideSearchCancelledState: MutableState<Boolean>,
    private val rideEventState: MutableState<Boolean>,
    private val couponCodeState: MutableState<Boolean>,
    private val couponTypeState: MutableState<Boolean>,
    private val rideParamsState: MutableState<Boolean>,
    private val context: Context,
    private val sourceId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ResumeObserver builds, with its launch's continuation (unused). */
    constructor(
        api: PricingConfigRepository, session: UserRepository, first: MutableState<Boolean>, second: MutableState<Boolean>, third: MutableState<Boolean>,
        fourth: MutableState<Boolean>, fifth: MutableState<Boolean>, sixth: MutableState<Boolean>, context: Context, sourceId: String,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(api, session, first, second, third, fourth, fifth, sixth, context, sourceId)

    /**
     * The scope is ignored. This override only lets the object be passed where a suspend
     * CoroutineScope block is expected.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Each field goes to the startRide parameter of the same name. Swapping two same-typed Boolean
     * states would still compile but wire up the wrong flags.
     */
    suspend operator fun invoke() {
        startRide(
            api = api,
            session = session,
            rideSearchActiveState = rideSearchActiveState,
            rideSearchCancelledState = rideSearchCancelledState,
            rideEventState = rideEventState,
            couponCodeState = couponCodeState,
            couponTypeState = couponTypeState,
            rideParamsState = rideParamsState,
            context = context,
            sourceId = sourceId,
        )
    }
}
