@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.util.TextUnits

/**
 * The airport booking's names that its compiled pieces (AirportConfigCard, AirportOptionRenderer)
 * read, in the booking steps' own colours and sizes (AirportBookingScreensKt's getters, AirportDimens).
 * Colours are the palette's packed longs where the caller hands them to compiled Text and Surface
 * calls with its composer. Guess: which step colour stands for which name (accent, body, label, ...).
 */
private fun palette(composer: Composer): PassengerPalette = composer.consume(PassengerThemeDefaults.LocalPalette)

/** AirportConfigCard's colours: the icon's disc, the name, the code and the price. */
object AirportPricingStyle {
    fun iconBackground(composer: Composer): Long = palette(composer).backgroundSecondary
    fun nameColor(composer: Composer): Long = palette(composer).textPrimary
    fun codeColor(composer: Composer): Long = palette(composer).textSecondary
    fun priceColor(composer: Composer): Long = palette(composer).primary
    fun formatPrice(value: Double): String = formatPriceIqd(value)
}

/** AirportConfigCard's text sizes, packed in sp (the name as the choice cards' titles, the code as their subtitles). */
object AirportTextSizes {
    val nameSize: Long = TextUnits.pack(15f, 4294967296L)
    val codeSize: Long = TextUnits.pack(12f, 4294967296L)
    val priceSize: Long = TextUnits.pack(15f, 4294967296L)
}

/** AirportConfigCard's icon disc content: the place pin in the accent colour. */
object AirportLambdas {
    val airportIcon: Function2<Composer, Int, Unit> = { composer, _ ->
        drawIn(composer, 1_501) { Icon(Icons.Filled.Place, null, Modifier.padding(7.dp), tint = getAccentColor()) }
    }
}

/** AirportOptionRenderer's card: the booking's card radius and its card, border and selected-border colours. */
val airportCardCornerRadius = AirportDimens.CardRadius

@Composable
fun airportCardContainerColor(): Color = getCardColor()

@Composable
fun airportBorderColor(): Color = getBorderColor()

@Composable
fun airportSelectedBorderColor(): Color = getPrimaryColor()

/**
 * The booking steps' text colours under the name the compiled slot bodies read them by
 * (app.passenger.ui.ContentLambda: AirportBookingScreensKt.accentColor(), ...), which is the
 * Kotlin file's facade name that Kotlin cannot reach.
 */
object AirportBookingColors {
    @Composable
    fun accentColor(): Color = getAccentColor()

    @Composable
    fun bodyTextColor(): Color = getOnSurfaceColor()

    @Composable
    fun labelTextColor(): Color = getSecondaryColor()
}

val AirportBookingScreensKt = AirportBookingColors

/** The user's saved place as the booking's user load holds it (UserDataLoader). */
typealias SavedLocationDto = com.seltetix.core.models.SavedLocation
