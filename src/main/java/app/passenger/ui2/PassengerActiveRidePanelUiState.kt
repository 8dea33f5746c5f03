package app.passenger.ui2

import androidx.compose.runtime.MutableState

/**
 * Multiple related mutable state values.
 */
internal data class PassengerActiveRidePanelUiState(
  val showCancelReasonSheet: MutableState<Boolean>,
  val selectedCancelReason: MutableState<String?>,
  val otherCancelReasonText: MutableState<String>,
  val copiedDriverId: MutableState<String?>,
)
