package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Ensures a preset is selected unless selection is skipped.
 */
class DefaultSelectionLambda(
    private val skipSelection: Boolean,
    private val items: List<LogisticsVehiclePreset>,
    private val selectedName: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        if (skipSelection) return
        // Keep the current selection while it is still offered; otherwise fall back to the first preset.
        val selectedExists = items.any { it.id == selectedName.value }
        if (selectedExists) return
        // With an empty list the current selection is kept unchanged.
        selectedName.value = items.firstOrNull()?.id ?: selectedName.value
    }
}
