/*
 * Draws the body of a list screen inside the padding given by its caller and picks one of three
 * views. It shows a loading header while loading is true, a centred card with the empty-places
 * content when there are no places, and otherwise a LazyColumn whose rows come from
 * PassengerListItems. Reading loading.value and places.value here makes the screen recompose
 * whenever either changes.
 */
package app.passenger.ui2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.ui2.ProfileScreens
import app.ride.UserRepository
import app.components.SurfaceStyle
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

private class PassengerListContent(
    private val pickupCity: String,
    private val isRoundTrip: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val onAction: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val places: MutableState<List<String>>,
    private val selectionState: MutableState<String?>,
    private val query: MutableState<String>,
    private val listState: MutableState<Bundle?>,
    private val errorMessage: String
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The branches are checked in order, so the loading view wins even when places are already
        // empty or filled.
        when {
            loading.value -> {
                ProfileScreens.ProfileHeader(
                    stringResource(R.string.common_loading),
                    Modifier.fillMaxSize().padding(padding),
                    stringResource(R.string.passenger_profile_completion_loading_subtitle)
                )
            }
            // Reached only once loading is false; an empty list shows the card instead of an empty
            // column.
            places.value.isEmpty() -> {
                Box(
                    Modifier.fillMaxSize().padding(padding).padding(20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ProfileScreens.RewardCard(
                        Modifier.fillMaxWidth(1.0f),
                        SurfaceStyle.Elevated,
                        RoundedCornerShape(24.dp)
                    ) {
                        // The card's content gets onAction, so its button runs the same callback
                        // the rows receive.
                        EmptyPlacesCardContent(onAction)
                    }
                }
            }
            else -> {
                // The row builder is remembered only on pickupCity, isRoundTrip, context, scope,
                // userRepository and onAction. selectionState, places, query and listState are
                // passed as MutableState<Any?> objects, so the rows can read their current values.
                // errorMessage is not a remember key, so a new message alone does not rebuild the
                // builder.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(top = 12.dp, bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    content = remember(pickupCity, isRoundTrip, context, scope, userRepository, onAction) {
                        // Runs only on first composition or when one of the six keys changes;
                        // otherwise the earlier builder and the objects it captured are reused.
                        // Any new constructor input that should rebuild the rows must be added to
                        // the keys.
                        PassengerListItems(
                            pickupCity, selectionState, places, isRoundTrip, query, context, scope,
                            userRepository, onAction, listState, errorMessage
                        )
                    }
                )
            }
        }
    }
}
