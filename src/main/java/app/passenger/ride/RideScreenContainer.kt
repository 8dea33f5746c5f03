package app.passenger.ride

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The full-screen surface a ride's own page (its rating, RideRouteScreen) is drawn on. */
@Composable
fun RideScreenContainer(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize()) { content() }
}
