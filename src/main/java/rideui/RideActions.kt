package rideui

import androidx.compose.runtime.Composable
import app.passenger.ui2.TwoActionButtons

/** The ride's action pieces under the holder name their Java callers give it (ActionLambda). */
object RideActions {
    /** Two actions side by side (ActionLambda variant 2). */
    @JvmStatic
    @Composable
    fun ActionPairMap(onPrimary: () -> Unit, onSecondary: () -> Unit) = TwoActionButtons(onPrimary, onSecondary)
}
