package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import rides.RideScreenState

// The ride sheets' names that RideScreenContent5 and ListItemContent call and no file declares.
// Nothing builds RideScreenContent5.

/** A payment type's chip label (ListItemContent, kind 6): TripContentRenderer's payment method item. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TripContentRenderer(method: PaymentType, kind: Int) = TripContentRenderer.PaymentMethodItem(method).Render()

/** The active ride's actions sheet (RideScreenContent5 variant 0, composer and flags last). */
object RideSheets {
    /**
     * The ride's route with its cancel and close actions. Guess: the Function0 callbacks are the
     * cancel (the first) and the close (the last); the others are unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rideActionsSheet(
        ride: Ride, state: RideScreenState, onSnap: Function1<*, *>, onDismiss: Function1<*, *>, onCancel: Function0<*>,
        onChat: Function1<*, *>, onShare: Function1<*, *>, onClose: Function0<*>, composer: Composer, changed: Int,
    ) = composableLambdaInstance(-1290346123, true) @Composable {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(ride.pickupLocation.address + " → " + ride.dropLocation.address, fontWeight = FontWeight.SemiBold)
            TextButton({ onCancel() }) { Text(stringResource(R.string.common_cancel)) }
            TextButton({ onClose() }) { Text(stringResource(R.string.common_close)) }
        }
    }.invoke(composer, changed)
}

/** A service's details section (RideScreenContent5 variant 2, composer and flags last). */
object ServiceDetailsScreens {
    /** The service's four texts in order, the first as its title. Guess: the callbacks are its actions, unused here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun serviceDetailsSection(
        title: String, subtitle: String, description: String, note: String, onFirst: Function1<*, *>, onSecond: Function1<*, *>,
        onThird: Function1<*, *>, onFourth: Function1<*, *>, composer: Composer, changed: Int,
    ) = composableLambdaInstance(-1290346124, true) @Composable {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            listOf(subtitle, description, note).filter { it.isNotBlank() }.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }.invoke(composer, changed)
}
