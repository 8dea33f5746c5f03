package app.passenger.ui2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.ride.UserRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * The places list's empty card (PassengerListContent, which nothing creates; guess: the saved
 * places' empty texts): the empty title and hint, and the add button running [onAction].
 */
@Composable
internal fun EmptyPlacesCardContent(onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.passenger_saved_locations_empty_title), fontWeight = FontWeight.SemiBold)
        Text(stringResource(R.string.passenger_saved_locations_empty_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
        ButtonUi(text = stringResource(R.string.passenger_saved_locations_add_new), onClick = onAction, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The places list's rows (PassengerListContent): [errorMessage] first where it has text, then the
 * places that hold the [query] text, the selected one in bold; a tap selects the place and runs
 * [onAction]. Guess: the other arguments (the pickup city, round trip, context, scope, repository,
 * the list's saved state) are the rows' remember keys and hold no part of the rows.
 */
internal fun PassengerListItems(
    pickupCity: String,
    selectionState: MutableState<String?>,
    places: MutableState<List<String>>,
    isRoundTrip: Boolean,
    query: MutableState<String>,
    context: Context,
    scope: CoroutineScope,
    userRepository: UserRepository,
    onAction: () -> Unit,
    listState: MutableState<Bundle?>,
    errorMessage: String,
): LazyListScope.() -> Unit = {
    if (errorMessage.isNotBlank()) item { Text(errorMessage, color = MaterialTheme.colorScheme.error) }
    items(places.value.filter { it.contains(query.value.trim(), ignoreCase = true) }) { place ->
        Text(
            place,
            Modifier.fillMaxWidth().clickable { selectionState.value = place; onAction() }.padding(vertical = 12.dp),
            fontWeight = if (selectionState.value == place) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
