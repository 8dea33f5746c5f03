/*
 * Appends the newest point to a rolling track capped at 80. A null point leaves it unchanged, and
 * an 81st point drops the oldest.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

private class RecentPointTrimmer(
    private val point: LatLng?,
    private val pointsState: MutableState<List<LatLng>>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val latest = point ?: return
        pointsState.value = (pointsState.value + latest).takeLast(80)
    }
}
