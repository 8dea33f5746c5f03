package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.parsing.RideDocumentParser
import app.passenger.ui2.content
import app.ride.DriverRefs
import com.seltetix.core.models.Driver
import com.toptaxi.passenger.R
import kotlinx.coroutines.tasks.await

/**
 * The driver of a ride in a dialog (PassengerScreenContent2 variant 0, while its dialog flag is
 * set): the driver document named by [driverId] with his name, rating and vehicle; close dismisses.
 */
object DriverDialog {
    @JvmStatic
    fun render(passengerId: String?, userId: String?, driverId: String, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.content { DriverDialog(driverId) { onDismiss() } }
}

@Composable
private fun DriverDialog(driverId: String, onDismiss: () -> Unit) {
    val driver = remember(driverId) { mutableStateOf<Driver?>(null) }
    LaunchedEffect(driverId) {
        if (driverId.isBlank()) return@LaunchedEffect
        val snapshot = runCatching { DriverRefs().driversRef.document(driverId).get().await() }.getOrNull()
        driver.value = snapshot?.data?.let { RideDocumentParser.parseDriver(snapshot.id, it) }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.passenger_ride_details_driver)) },
        text = {
            val current = driver.value
            Column {
                if (current == null) {
                    Text(stringResource(if (driverId.isBlank()) R.string.common_not_found else R.string.common_loading))
                } else {
                    Text(current.name)
                    Text("★ %.1f".format(current.rating))
                    Text(listOf(current.vehicle.make, current.vehicle.model, current.vehicle.licensePlate).filter { it.isNotBlank() }.joinToString(" · "))
                }
            }
        },
    )
}
