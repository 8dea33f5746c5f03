/*
 * Opens the phone's dialer with the driver's number, but only while the ride status is
 * driverAssigned and the number still holds something after cleaning. In every other case
 * CallUnavailableNotice is shown instead. callDriver wraps the driver in a new mutable state just
 * to pass it through.
 */
package app.passenger.ui2

import android.content.Context
import android.net.Uri
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import notices.CallUnavailableNotice
import androidx.compose.runtime.MutableState

private fun onDriverDialerClick(ride: Ride, phoneState: MutableState<PassengerDriverUi>, context: Context) {
    if (ride.status == RideStatus.driverAssigned) {
        // Keeps only digits and '+', so "+1 (555) 010-2000" becomes "+15550102000".
        val normalizedPhone = phoneState.value.phone.filter { it.isDigit() || it == '+' }
        if (normalizedPhone.isBlank()) {
            CallUnavailableNotice.show(context)
            return
        }
        // Any failure while starting the dial activity is caught and dropped, so the user then
        // sees neither the dialer nor the notice.
        runCatching {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:$normalizedPhone")))
        }
    } else {
        CallUnavailableNotice.show(context)
    }
}

/** The ride screen's call: dials the driver's number while the driver is on the way. */
fun callDriver(ride: Ride, context: Context, driver: PassengerDriverUi) = onDriverDialerClick(ride, androidx.compose.runtime.mutableStateOf(driver), context)
