package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.components.AppComponents
import app.passenger.profile.CardVariant

/** The app's cards under the names PassengerScreenContent4 calls them by (composer and flags last). */
object Cards {
    /** The app's card (AppComponents.AppCard). */
    @JvmStatic
    fun card(
        modifier: Modifier?, variant: CardVariant?, shape: Shape?, containerColor: Color?, borderColor: Color?, elevation: Dp?,
        onClick: (() -> Unit)?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = AppComponents.AppCard(modifier, variant, shape, containerColor, borderColor, elevation, onClick, content, composer, changed, defaults)

    /** A card telling that something loads: its [text] beside a progress ring, with [title] (AppComponents.LoadingHeader). */
    @JvmStatic
    fun statusCard(text: String, modifier: Modifier?, title: String, composer: Composer, changed: Int, defaults: Int) =
        AppComponents.LoadingHeader(text, modifier, title, composer, changed, defaults)
}
