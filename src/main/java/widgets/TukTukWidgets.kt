package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import maps.PlaceSuggestion
import theme.AppTheme

/*
 * Widgets of the tuk-tuk screen (BookingSubmitter.kt), written from its calls.
 */

/** The highlight of a card: a plain gradient across [colors]. */
@Composable
fun rememberShimmerBrush(colors: List<Color>): Brush = remember(colors) { Brush.horizontalGradient(colors) }

/** The tab the bar under a screen outside the tabs shows as current. */
@Composable
fun rememberAssistantBarState(): State<String> = app.passenger.common.rememberPassengerNavState()

/**
 * The location picker's search bar: back, the search field (cleared by [onClear], filled by voice
 * while [isListening]), the saved-places and my-location actions, and the suggestions of the query.
 */
@Composable
fun LocationSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    showSavedPlaces: Boolean,
    showMyLocation: Boolean,
    isListening: Boolean,
    placeholder: String,
    onBack: () -> Unit,
    onVoiceSearch: () -> Unit,
    onSavedPlaces: () -> Unit,
    onUseMyLocation: () -> Unit,
    suggestions: List<PlaceSuggestion>,
    onSuggestionSelected: (PlaceSuggestion) -> Unit,
) {
    Column(Modifier.statusBarsPadding().fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) }
                OutlinedTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(placeholder.ifBlank { stringResource(R.string.parity18f_search_location) }) },
                    singleLine = true,
                    trailingIcon = {
                        if (query.isNotEmpty()) IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, null) }
                        else IconButton(onClick = onVoiceSearch) {
                            Icon(Icons.Filled.Mic, stringResource(R.string.passenger_voice_search_prompt), tint = if (isListening) MaterialTheme.colorScheme.primary else AppTheme.colors.textPrimary)
                        }
                    },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showSavedPlaces) TextButton(onClick = onSavedPlaces) {
                Icon(Icons.Filled.Star, null)
                Text(stringResource(R.string.passenger_saved_places))
            }
            if (showMyLocation) TextButton(onClick = onUseMyLocation) {
                Icon(Icons.Filled.MyLocation, null)
                Text(stringResource(R.string.passenger_current_location))
            }
        }
        if (suggestions.isNotEmpty()) {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground)) {
                suggestions.forEach { suggestion ->
                    Column(Modifier.fillMaxWidth().clickable { onSuggestionSelected(suggestion) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(suggestion.title, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
                        Text(suggestion.address, style = MaterialTheme.typography.bodySmall, color = AppTheme.colors.textPrimary)
                    }
                }
            }
        }
    }
}
