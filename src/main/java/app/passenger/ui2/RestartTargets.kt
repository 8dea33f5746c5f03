package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.ride2.StopType
import com.seltetix.core.models.Ad
import com.toptaxi.passenger.R

/*
 * What the restart lambdas ScreenContentDispatch, ScreenContentRunner and ScreenContentRouter redraw: texts in one
 * style each and a few fixed rows. The first commit holds no body of them and nothing creates the
 * lambdas, so each is written from its name (guess: its look).
 */

/** A screen's title (TukTukScreens.tukTukTitle, AirportBookingScreensKt.airportTitle, ActionRouter.actionTitle). */
@Composable
fun ScreenTitleText(text: String) = Text(text, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

/** A section's heading (SharedComposables.sectionTitle, ActionRouter.actionHeader). */
@Composable
fun SectionHeadingText(text: String) = Text(text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)

/** A muted line under a field or a rating (AppUiHelpers.helperText, ParityRatingKt.ratingLabel, ComposeUtilsKt.infoText). */
@Composable
fun MutedText(text: String) = Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)

/** The app's version line (ProfileComposablesKt.AppVersionLabel), with the version the about screen shows. */
@Composable
fun AppVersionLabel() = MutedText(stringResource(R.string.passenger_about_version, "1.3.1"))

/** The settings list's foot (ProfileComposablesKt.SettingsFooter): the app's name and version. */
@Composable
fun SettingsFooter() {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        SectionHeadingText(stringResource(R.string.passenger_about_app_name))
        AppVersionLabel()
    }
}

/** Logistics not offered in the passenger's city (LogisticsComposables.EmptyCityState). */
@Composable
fun EmptyCityStateContent() {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(ButtonUi.icon(), contentDescription = null, modifier = Modifier.size(46.dp), tint = MaterialTheme.colorScheme.primary)
        Text(stringResource(R.string.passenger_logistics_unavailable_city), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
    }
}

/** The logistics price note in a card (LogisticsComposables.InfoCard). */
@Composable
fun LogisticsInfoCardContent() {
    Card(Modifier.fillMaxWidth()) { Text(stringResource(R.string.passenger_logistics_price_hint), Modifier.padding(16.dp)) }
}

/** A ride details section's heading and foot (SectionComposables). */
object SectionComposables {
    @JvmStatic
    fun SectionHeader(changed: Int, composer: Composer) = composer.content { SectionHeadingText(stringResource(R.string.passenger_ride_details_section_title)) }

    @JvmStatic
    fun SectionFooter(changed: Int, composer: Composer) = composer.content { Spacer(Modifier.height(16.dp)) }
}

/** A history category as a row: its icon and name (HistoryScreens.serviceCategoryItem). */
@Composable
fun ServiceCategoryRow(category: ServiceCategory) {
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(category.feature, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(
            stringResource(
                when (category) {
                    ServiceCategory.Rides -> R.string.passenger_history_category_rides
                    ServiceCategory.Logistics -> R.string.passenger_history_category_logistics
                    ServiceCategory.Notifications -> R.string.passenger_history_category_notifications
                }
            )
        )
    }
}

/** A route point's kind as a line (StringUtils.stopItem): pickup, drop-off or a stop. */
@Composable
fun StopTypeText(type: StopType) = Text(
    stringResource(
        when (type) {
            StopType.PICKUP -> R.string.passenger_pickup_point
            StopType.DROP -> R.string.passenger_dropoff_point
            StopType.STOP -> R.string.passenger_booking_stop
        }
    )
)

/** A way to verify the passenger as a line (ActionRouter.verificationMethodItem; guess: its name). */
@Composable
fun VerificationMethodText(method: VerificationMethod) = SectionHeadingText(method.name)

/** An ad in a list (StringUtils.adItem): its media across the row. */
@Composable
fun AdListItem(ad: Ad) = AdBanner(ad, Modifier.fillMaxWidth().height(160.dp), ContentScale.Crop, ad.title)
