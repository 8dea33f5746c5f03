/*
 * Shows a one-time toast when the observed ride becomes cancelled, then runs the follow-up action
 * after a delay set by the tracker. The ride state and the last-shown id state are both read here,
 * and the id is also written. Whenever the ride is not cancelled the id is cleared, so a later
 * cancellation of the same ride can be shown again. The tracker's result decides whether the toast
 * appears and how long to wait before onAction runs.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.payment.AddressNormalizer
import app.passenger.ui2.CancelReason
import cancellation.RideNoticeTracker
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay

internal suspend fun cancelledRideToastLambda(
    context: Context,
    onAction: () -> Unit,
    rideState: MutableState<Ride?>,
    lastShownId: MutableState<String?>
) {
    // With no ride, nothing changes and lastShownId keeps its value.
    val r = rideState.value ?: return
    if (r.status != RideStatus.cancelled) {
        lastShownId.value = null
        return
    }
    // The cancellation is handled only once per ride
    val alreadyShown = lastShownId.value == r.id
    if (alreadyShown) return
    // The id is recorded before the delay below, so a repeat call for the same cancelled ride
    // during the wait returns early instead of showing a second toast.
    lastShownId.value = r.id

    val searchPath = "airport/search/${r.id}"
    val notice = RideNoticeTracker.evaluate(r, searchPath)

    if (notice.showToast) {
        // The match ignores case, so "no driver found" also takes this branch.
        val noDriverFound = r.cancellationReason.equals("No driver found", true)
        val reasonText = if (noDriverFound) {
            context.getString(R.string.passenger_cancel_reason_no_driver_found)
        } else {
            val reasonLabel = when (val resolvedReason = AddressNormalizer.parseCancelReason(r.cancellationReason)) {
                CancelReason.WaitedTooLong ->
                    context.getString(R.string.passenger_cancel_reason_waited_long)
                CancelReason.DriverTooFar ->
                    context.getString(R.string.passenger_cancel_reason_driver_far)
                CancelReason.PlansChanged ->
                    context.getString(R.string.passenger_cancel_reason_plans_changed)
                CancelReason.FoundAnotherRide ->
                    context.getString(R.string.passenger_cancel_reason_found_another)
                CancelReason.Emergency ->
                    context.getString(R.string.passenger_cancel_reason_emergency)
                CancelReason.PaymentIssue ->
                    context.getString(R.string.passenger_cancel_reason_payment_issue)
                CancelReason.OtherReason ->
                    context.getString(R.string.passenger_cancel_reason_other)
                is CancelReason.CustomReason ->
                    resolvedReason.text
                CancelReason.ReasonMissing ->
                    context.getString(R.string.passenger_active_cancelled_reason_missing)
            }
            // A custom reason can be blank, and so can a resolved string; either way the plain
            // missing-reason text is shown instead of an empty "with reason" message.
            if (reasonLabel.isBlank()) {
                context.getString(R.string.passenger_active_cancelled_reason_missing)
            } else {
                context.getString(R.string.passenger_active_cancelled_with_reason, reasonLabel)
            }
        }
        Toast.makeText(context, reasonText, Toast.LENGTH_SHORT).show()
    }

    // A zero or negative delay skips the wait, and onAction runs whether or not a toast was shown.
    val delayMs = notice.delayMillis
    if (delayMs > 0L) {
        delay(delayMs)
    }
    onAction()
}
