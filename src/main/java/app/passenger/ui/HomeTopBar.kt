package app.passenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.RideKind
import app.passenger.ui2.serviceTitle
import com.toptaxi.passenger.R

/*
 * The top of the home screen and the card its map content puts its panels in, as the map content
 * (app.ride2.RideMapScreen) calls them.
 */

/** A card on the palette's card colour. */
@Composable
fun CardContainer(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val palette = LocalPassengerPalette.current
    Column(modifier.fillMaxWidth().background(palette.card, RoundedCornerShape(20.dp)).padding(16.dp), content = content)
}

/**
 * The home's top bar: the menu button, the search field ([searchText], changed through
 * [onSearchTextChange], cleared by [onClear], sent to [onShowResults]), the voice search button
 * and the search toggle ([onToggleSearch]), then the row of services ([services]: RideKind) whose
 * choice goes to [onServiceSelected]. The field is open while [searchOpen] or [pinMode].
 */
@Composable
fun PassengerScreenContent(
    searchText: String?,
    onSearchTextChange: (Any?) -> Unit,
    onClear: () -> Unit,
    searchOpen: Boolean,
    pinMode: Boolean,
    enabled: Boolean,
    hint: String?,
    onMenu: () -> Unit,
    onVoiceSearch: () -> Unit,
    onShowResults: () -> Unit,
    onToggleSearch: () -> Unit,
    services: List<Any>,
    onServiceSelected: (Any?) -> Unit,
) {
    val palette = LocalPassengerPalette.current
    Column(Modifier.statusBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            Modifier.fillMaxWidth().background(palette.card, RoundedCornerShape(20.dp)).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onMenu) { Icon(Icons.Filled.Menu, null, tint = palette.iconTint) }
            if (searchOpen || pinMode) {
                OutlinedTextField(
                    value = searchText.orEmpty(),
                    onValueChange = { onSearchTextChange(it) },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    placeholder = { Text(hint ?: stringResource(R.string.parity18f_search_location)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onShowResults() }),
                    trailingIcon = if (searchText.isNullOrEmpty()) null else {
                        { Icon(Icons.Filled.Close, null, Modifier.size(20.dp).clickable(onClick = onClear)) }
                    },
                )
                IconButton(onClick = onVoiceSearch) { Icon(Icons.Filled.Mic, null, tint = palette.iconTint) }
            } else {
                Text(
                    stringResource(R.string.passenger_aio_where_to),
                    color = palette.textSecondary,
                    modifier = Modifier.weight(1f).clickable(onClick = onToggleSearch).padding(vertical = 16.dp),
                )
            }
            IconButton(onClick = onToggleSearch) {
                Icon(if (searchOpen) Icons.Filled.Close else Icons.Filled.Search, null, tint = palette.iconTint)
            }
        }
        if (services.isNotEmpty()) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (service in services.filterIsInstance<RideKind>()) {
                    Text(
                        serviceTitle(service),
                        color = palette.textPrimary,
                        modifier = Modifier.background(palette.card, RoundedCornerShape(16.dp)).clickable { onServiceSelected(service) }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
