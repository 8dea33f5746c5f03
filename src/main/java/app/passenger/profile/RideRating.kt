package app.passenger.profile

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideLoadJob
import app.passenger.ui2.SaveRideNotesLambda
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

/**
 * The rating of a finished ride (rating/{rideId}, RideRouteScreen): the ride loaded by its id
 * (RideLoadJob), one to five stars, the options and a comment, stored on the ride by the rating's
 * submit (SaveRideNotesLambda); "No thanks" skips it. Either way the passenger goes back.
 */
@Composable
fun RewardContent(rideId: String) {
    val repository = remember { RideRepository() }
    val ride = remember(rideId) { mutableStateOf<Ride?>(null) }
    LaunchedEffect(rideId) { RideLoadJob(repository, rideId, ride)(this) }
    val stars = remember { mutableStateOf(0) }
    val notes = remember { mutableStateOf(emptySet<String>()) }
    val comment = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val palette = LocalPassengerPalette.current
    val options = listOf(
        R.string.passenger_rating_option_clean, R.string.passenger_rating_option_polite,
        R.string.passenger_rating_option_safe, R.string.passenger_rating_option_route,
    ).map { stringResource(it) }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.passenger_rating_subtitle), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        ride.value?.let { Text(listOfNotNull(it.driver?.name, it.dropLocation.address).joinToString(" \u2022 ")) }
        Row {
            for (value in 1..5) {
                IconButton(onClick = { stars.value = value }) {
                    Icon(
                        Icons.Filled.Star, stringResource(R.string.passenger_rating_stars, value),
                        tint = if (value <= stars.value) palette.warning else palette.textSecondary,
                    )
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { option ->
                FilterChip(
                    selected = option in notes.value,
                    onClick = { notes.value = if (option in notes.value) notes.value - option else notes.value + option },
                    label = { Text(option) },
                )
            }
        }
        OutlinedTextField(
            comment.value, { comment.value = it }, Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.passenger_parity_rating_suggestion_hint)) },
        )
        Button(
            onClick = { scope.launch { SaveRideNotesLambda(repository, rideId, notes, comment, stars)(this); back?.onBackPressed() } },
            enabled = stars.value in 1..5,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.passenger_rating_submit)) }
        TextButton(
            onClick = {
                scope.launch {
                    runCatching { repository.skipRating(rideId) }
                    RideFlowCoordinator.completedRideState.value = null
                    RideFlowCoordinator.updateActiveRide(null)
                    back?.onBackPressed()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.passenger_rating_no_thanks)) }
    }
}
