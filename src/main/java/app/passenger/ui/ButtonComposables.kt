package app.passenger.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.components.AppComponents
import app.passenger.profile.ButtonVariant

/** The app's buttons under the holder RideCardContent names, with the composer and masks as it passes them. */
object ButtonComposables {
    /** The action button: AppComponents.ActionButton. */
    @JvmStatic
    fun ActionButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, variant: ButtonVariant?, height: Float,
        shape: Shape?, containerColor: Color?, contentColor: Color?, borderColor: Color?, textStyle: TextStyle?, fontWeight: FontWeight?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppComponents.ActionButton(
        text, onClick, modifier, enabled, loading, variant, height, shape, containerColor, contentColor, borderColor, textStyle, fontWeight,
        composer, changed, changed1, defaults,
    )
}

/** ui's outlined helpers (ComposeHelpers) under the name RideCardContent imports. */
typealias UiOutlines = ui.ComposeHelpers
