/*
 * Renders the sheet that saves a ride as a favorite: a centered title and subtitle, an optional
 * pickup-to-drop summary, name suggestion chips, a name field, a save button and a dismiss link.
 * nameState is shared across the pieces: the field writes it on every keystroke, the chips receive
 * it, and the save button reads it to decide whether it is enabled. The class itself only lays
 * things out. Saving goes through saveFavoriteDraft, and dismissing goes through
 * sheetVisibleState.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import common.PrimaryActionButton
import icons.dropLocationIcon
import icons.rideArrowIcon

/**
 * Bottom sheet for saving a ride as a favorite. All state lives in the caller-owned MutableState<Any?>
 * fields, so this class holds no state of its own and can be rebuilt on every recomposition
 * without losing input.
 */
class FavoriteRideSheet(
    val textColor: Color,
    val secondaryTextColor: Color,
    val ride: Ride?,
    val cardColor: Color,
    val fieldColor: Color,
    val accentColor: Color,
    val outlineColor: Color,
    val selectedFavoriteState: MutableState<String?>,
    val context: Context,
    val nameSuggestions: List<String>,
    val nameState: MutableState<String>,
    val favoriteLabelState: MutableState<String>,
    val favoriteSavedState: MutableState<Boolean>,
    val sheetVisibleState: MutableState<Boolean>,
) {
    /**
     * Invoked as a function from the sheet's content. The layout below is built inside its own
     * Column, and the FlowRow it uses needs the ExperimentalLayoutApi opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // Fills the sheet width with 18dp side insets and adds 20dp of bottom space, so the
        // dismiss button does not sit on the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(bottom = 20.dp)
        ) {
            Text(
                text = stringResource(R.string.passenger_parity_fav_sheet_title),
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            // Only 4dp here keeps the title and subtitle reading as one heading block, while the
            // larger gaps below separate the sections.
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.passenger_parity_fav_sheet_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            // With no ride, both this 13dp spacer and the summary row are skipped, so the subtitle
            // is followed directly by the 14dp gap before the name prompt.
            if (ride != null) {
                Spacer(Modifier.height(13.dp))
                // Pickup and drop addresses of the ride being saved
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(cardColor, RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 7dp accent-colored dot marks the pickup end, paired with the error-tinted
                    // drop icon at the other end.
                    Box(
                        Modifier
                            .size(7.dp)
                            .background(accentColor, CircleShape)
                    )
                    // weight(1f, fill = false) gives each address at most half of the width left
                    // after the dot and icons, but lets a short one take less. A longer address is
                    // cut to one line with an ellipsis even when the other address is short.
                    Text(
                        text = ride.pickupLocation.address,
                        modifier = Modifier.weight(1f, fill = false),
                        color = textColor,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Both icons are decorative, so contentDescription is null and screen readers
                    // announce only the two addresses.
                    Icon(
                        imageVector = rideArrowIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = secondaryTextColor
                    )
                    Icon(
                        imageVector = dropLocationIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Text(
                        text = ride.dropLocation.address,
                        modifier = Modifier.weight(1f, fill = false),
                        color = textColor,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.height(14.dp))
            Text(
                text = stringResource(R.string.passenger_parity_fav_sheet_pick_name),
                color = secondaryTextColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(8.dp))
            // FlowRow wraps the suggestion chips onto extra lines when they do not fit, with 7dp
            // gaps between chips and between lines.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                FavoriteNameChips(nameSuggestions, accentColor, cardColor, textColor, nameState)
            }
            Spacer(Modifier.height(12.dp))
            // The field is controlled by nameState: each edit is written back, and the
            // recomposition that follows re-evaluates the save button's enabled flag below.
            TextField(
                value = nameState.value,
                onValueChange = { value -> nameState.value = value },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { FavoriteNamePlaceholder(secondaryTextColor) },
                leadingIcon = { FavoriteNameLeadingIcon(secondaryTextColor) },
                shape = RoundedCornerShape(13.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    focusedContainerColor = fieldColor,
                    unfocusedContainerColor = fieldColor,
                    cursorColor = accentColor,
                    focusedIndicatorColor = outlineColor,
                    unfocusedIndicatorColor = outlineColor
                )
            )
            Spacer(Modifier.height(14.dp))
            // The click only hands context and the shared states to saveFavoriteDraft, and this
            // class writes none of them on save. With the enabled check below, a name of only
            // spaces such as "   " trims to empty and keeps the button disabled.
            PrimaryActionButton(
                text = stringResource(R.string.passenger_parity_fav_sheet_save),
                onClick = {
                    saveFavoriteDraft(
                        context,
                        selectedFavoriteState,
                        nameState,
                        favoriteLabelState,
                        favoriteSavedState,
                        sheetVisibleState
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                // Saving needs a name that is not blank
                enabled = nameState.value.trim().isNotEmpty()
            )
            // Dismissing only sets sheetVisibleState to false. nameState and the other states are
            // not reset here, so typed input is still there if the caller shows the sheet again
            // with the same states.
            TextButton(
                onClick = { sheetVisibleState.value = false },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                FavoriteSheetDismissLabel(secondaryTextColor)
            }
        }
    }
}
