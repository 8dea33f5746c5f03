package app.passenger.ui2

import com.toptaxi.passenger.R

/** Why the passenger cancels a ride: the code kept on the ride and the text shown for it. */
sealed class CancelReason(val code: String, val labelRes: Int) {
    object WaitedTooLong : CancelReason("waited_long", R.string.passenger_cancel_reason_waited_long)
    object DriverTooFar : CancelReason("driver_far", R.string.passenger_cancel_reason_driver_far)
    object PlansChanged : CancelReason("plans_changed", R.string.passenger_cancel_reason_plans_changed)
    object FoundAnotherRide : CancelReason("found_another", R.string.passenger_cancel_reason_found_another)
    object Emergency : CancelReason("emergency", R.string.passenger_cancel_reason_emergency)
    object PaymentIssue : CancelReason("payment_issue", R.string.passenger_cancel_reason_payment_issue)
    object OtherReason : CancelReason("other", R.string.passenger_cancel_reason_other)
    data class CustomReason(val text: String) : CancelReason("other:$text", R.string.passenger_cancel_reason_other)
    object ReasonMissing : CancelReason("", R.string.passenger_active_cancelled_reason_missing)
}
