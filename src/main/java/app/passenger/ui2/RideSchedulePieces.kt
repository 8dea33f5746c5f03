@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.util.TextUnits

/*
 * RideScheduleContent's names: the schedule card's text colours and sizes (packed, as its Text call
 * takes them), its switch's handler, the submit button's state and the palette's gradients.
 */

object ScheduleColors {
    fun titleColor(composer: Composer): Long = (composer.consume(PassengerThemeDefaults.LocalPalette) as PassengerPalette).textPrimary
    fun hintColor(composer: Composer): Long = (composer.consume(PassengerThemeDefaults.LocalPalette) as PassengerPalette).textSecondary
}

object ScheduleTypography {
    val titleSize: Long = TextUnits.pack(15f, 4294967296L)
    val hintSize: Long = TextUnits.pack(12f, 4294967296L)
}

/** The schedule switch's change: hands the new value on. */
class CheckedChangeHandler(private val kind: Int, private val onToggle: (Boolean) -> Unit, private val checked: Boolean) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = onToggle(value)
}

object SubmitState {
    fun isSubmitting(state: MutableState<Boolean>): Boolean = state.value
}

/** The submit button's gradients and its disabled label colour, packed. */
val PassengerPalette.mutedGradientStart: Long get() = buttonDisabled
val PassengerPalette.mutedGradientEnd: Long get() = border
val PassengerPalette.primaryGradientStart: Long get() = primary
val PassengerPalette.primaryGradientEnd: Long get() = primaryDeep
val PassengerPalette.disabledContent: Long get() = textTertiary
