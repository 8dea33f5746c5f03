/*
 * Renders one section of the passenger account screen, chosen by kind, and sends every tap to a
 * single onItemClick callback with a value naming the target. Kind 0 lists five support and legal
 * rows separated by dividers. Kind 1 draws that same list inside an AccountGroupCard by composing
 * a kind 0 instance. Any other kind draws a single shipment.
 */
package app.passenger.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import app.passenger.icons.Complaints
import app.passenger.icons.List
import app.passenger.icons.Robot
import com.toptaxi.passenger.R
import com.seltetix.core.models.Shipment

internal class ScreenSectionLambda(
    private val kind: Int,
    private val onItemClick: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(item: Any?) {
        // Only the shipment branch reads item; kinds 0 and 1 ignore it.
        when (kind) {
            // The click keys mix plain strings ("AI_ASSISTANT", "PRIVACY_POLICY", "TERMS") with
            // SupportRoutes constants, so whatever handles onItemClick has to accept both.
            0 -> {
                SettingsOptionRow(
                    icon = Robot(),
                    title = stringResource(R.string.passenger_ai_assistant),
                    onClick = { onItemClick("AI_ASSISTANT") }
                )
                SettingsDivider()
                SettingsOptionRow(
                    icon = List(),
                    title = stringResource(R.string.passenger_support_faq_title),
                    onClick = { onItemClick(SupportRoutes.SUPPORT_FAQ) }
                )
                SettingsDivider()
                SettingsOptionRow(
                    icon = Complaints(),
                    title = stringResource(R.string.parity18_complaints),
                    showChevron = true,
                    onClick = { onItemClick(SupportRoutes.SUPPORT_COMPLAINTS) }
                )
                SettingsDivider()
                SettingsOptionRow(
                    icon = Icons.Filled.Info,
                    title = stringResource(R.string.passenger_account_privacy),
                    onClick = { onItemClick("PRIVACY_POLICY") }
                )
                SettingsDivider()
                SettingsOptionRow(
                    icon = Icons.Filled.Info,
                    title = stringResource(R.string.passenger_account_terms),
                    onClick = { onItemClick("TERMS") }
                )
            }
            1 -> {
                AccountGroupCard {
                    // Reusing kind 0 with the same callback keeps the rows and their keys
                    // identical to the bare list; the argument passed here is ignored by kind 0.
                    ScreenSectionLambda(0, onItemClick)(this)
                }
            }
            else -> {
                // Any item that is not a Shipment makes this cast throw. The click sends the
                // Shipment object itself rather than a string key.
                val shipment = item as Shipment
                ShipmentItem(shipment = shipment, onClick = { onItemClick(shipment) })
            }
        }
    }
}
