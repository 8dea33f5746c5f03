package app.ridestart

import android.content.Context
import app.payment.StringUtils
import app.ride.PricingConfigRepository
import app.ride.UserRepository

/** RideStartLambda's name for the booking screen's start-up load (StringUtils.fetchPricingFlow). */
suspend fun startRide(
    api: PricingConfigRepository, session: UserRepository, rideSearchActiveState: Any?, rideSearchCancelledState: Any?,
    rideEventState: Any?, couponCodeState: Any?, couponTypeState: Any?, rideParamsState: Any?, context: Context, sourceId: String,
) = StringUtils.fetchPricingFlow(
    api, session, rideSearchActiveState, rideSearchCancelledState, rideEventState, couponCodeState, couponTypeState, rideParamsState, context, sourceId,
)
