package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.passenger.ui2.PaymentLifecycleObserver
import app.ride.LogisticsRepository
import app.ride.RideRepository
import app.selection.RideSelector

/**
 * The ride selection map's flags as its back step (RideStateReset) sets them: whether the camera
 * follows the user, and whether the markers and the ride details card show.
 */
object MapMarkerTap {
    @JvmStatic
    fun setFollowCamera(followCamera: MutableState<Boolean>, follow: Boolean) {
        followCamera.value = follow
    }

    @JvmStatic
    fun setMarkersVisible(markersVisible: MutableState<Boolean>, visible: Boolean) {
        markersVisible.value = visible
    }

    @JvmStatic
    fun setRideDetailsVisible(rideDetailsVisible: MutableState<Boolean>, visible: Boolean) {
        rideDetailsVisible.value = visible
    }

    /** A card over the map: [title], [subtitle], and an [actionLabel] button that runs [onAction]. */
    @JvmStatic
    @Composable
    fun MapInfoCard(title: String, subtitle: String, actionLabel: String, onAction: () -> Unit) {
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onAction) { Text(actionLabel) }
            }
        }
    }

    /**
     * Keeps the map's ride and shipment fresh for [userId]: while shown, each resume reloads them
     * (PaymentLifecycleObserver).
     */
    @JvmStatic
    @Composable
    fun MapRideSection(userId: String, repository: RideRepository, selector: RideSelector, logistics: LogisticsRepository) {
        val owner = LocalLifecycleOwner.current
        val scope = rememberCoroutineScope()
        DisposableEffect(owner, userId) {
            val observer = PaymentLifecycleObserver(scope, selector, repository, userId, logistics)
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
}
