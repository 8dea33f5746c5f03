/*
 * Draws the TukTuk booking form as Compose content for a scaffold, built from state holders,
 * values and callbacks that the caller passes in. Calling `invoke(padding)` stacks a background
 * brush and an overlay under a column. The column shows an optional progress bar and error line,
 * then a scrollable form with a bar pinned to the bottom. The pickup, dropoff and submit handlers
 * come from `PickupSearchAction`, `DropoffSearchAction` and `SubmitBookingAction`. These are
 * handed the same `MutableState` objects that the panel reads, so any value they set shows up here
 * on the next recomposition. The caller owns every state holder, and the panel only reads them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import icons.stepLocationsIcon
import insets.bottomBarInsetsPadding
import insets.contentInsetsPadding
import location.LocationHelper
import lookup.PlaceLookup
import rides.RideStore
import tasks.TaskScope
import theme.appColors

/**
 * Scaffold content of the TukTuk booking screen: pickup/dropoff selection with a route preview,
 * two option cards and a bottom bar holding the submit button.
 */
class TukTukLocationPanel(
    val scrollBehavior: PanelScrollBehavior,
    val backgroundBrush: Brush,
    val overlayBrush: Brush,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val panelTitle: String,
    val alternatePanelTitle: String,
    val showRoute: Boolean,
    val scope: TaskScope,
    val searchRegion: String,
    val dropoffRegion: String,
    val alternateTitleState: MutableState<Boolean>,
    val hideTitleState: MutableState<Boolean>,
    val onBack: () -> Unit,
    val title: String,
    val pickupLocationState: MutableState<LatLng?>,
    val dropoffLocationState: MutableState<LatLng?>,
    val pickupAddressState: MutableState<String?>,
    val searchQueryState: MutableState<*>,
    val searchResultsState: MutableState<*>,
    val searchVersion: MutableState<Any?>,
    val placeLookup: PlaceLookup,
    val activeSearchState: MutableState<*>,
    val dropoffAddressState: MutableState<String?>,
    val showDetails: Boolean,
    val optionsState: MutableState<*>,
    val noteLabel: String,
    val notePlaceholder: String,
    val noteState: MutableState<*>,
    val inServiceAreaState: MutableState<Boolean?>,
    val buttonScale: Float,
    val serviceType: String,
    val paymentMethod: String,
    val vehicleType: String,
    val promoCode: String,
    val context: Context,
    val locationHelper: LocationHelper,
    val rideStore: RideStore,
    val onBookingCreated: (String) -> Unit,
    val canSubmit: Boolean,
    val submitInteractionSource: MutableInteractionSource,
    val bookingIdState: MutableState<*>,
    val bookingStatusState: MutableState<*>,
    val bookingMessageState: MutableState<*>
) {
    // Declared as an operator so an instance can be called like a composable lambda, e.g.
    // `panel(padding)` as scaffold content. Every `.value` read below happens during composition,
    // so Compose redraws the affected part when that state changes.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Attaching `scrollBehavior.nestedScrollConnection` here, on the ancestor, means scroll
        // deltas from the form's `verticalScroll` further down are offered to that connection
        // first.
        Box(
            Modifier.fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .background(backgroundBrush)
        ) {
            // Being the first child, the overlay is painted over the background brush but under
            // the content column.
            Box(Modifier.fillMaxSize().background(overlayBrush))
            // The scaffold padding is applied first, then `contentInsetsPadding()` adds its own
            // insets inside that area.
            Column(Modifier.fillMaxSize().padding(padding).contentInsetsPadding()) {
                // The bar spans the full width above everything else for as long as
                // `isLoading(loadingState)` returns true.
                if (isLoading(loadingState)) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                // The `?: ""` is still required because `errorState.value` is read again from a
                // delegate-less property, which Kotlin cannot smart-cast to non-null.
                if (errorState.value != null) {
                    Text(
                        errorState.value ?: "",
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.error
                    )
                }
                // The scrollable form and the bottom bar share this Box. The bar is aligned later
                // and drawn on top of the form.
                Box(Modifier.fillMaxSize()) {
                    // Scrollable form; the bottom padding keeps it clear of the submit bar
                    Column(
                        Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = 100.dp)
                    ) {
                        // The title disappears only when both flags are true. For example,
                        // alternate false shows `panelTitle`, alternate true with hide false shows
                        // `alternatePanelTitle`, and both true shows nothing.
                        if (!alternateTitleState.value || !hideTitleState.value) {
                            PanelTitle(if (!alternateTitleState.value) panelTitle else alternatePanelTitle)
                        }
                        // This is a fixed 56dp header row holding the round back button and the
                        // screen title.
                        Row(
                            Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // `Surface` with `onClick` makes the whole 40dp circle clickable. The
                            // 0.85 alpha lets the gradient show faintly through it.
                            Surface(
                                onClick = onBack,
                                modifier = Modifier.size(40.dp),
                                shape = CircleShape,
                                color = appColors().surface.copy(alpha = 0.85f)
                            ) {
                                BackButtonIcon()
                            }
                            Spacer(Modifier.width(12.dp))
                            // In dark mode the title is forced to white, otherwise it uses the
                            // theme's `onSurface`.
                            Text(
                                title,
                                color = if (appColors().isDark) Color.White else MaterialTheme.colorScheme.onSurface,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        StepHeader(
                            stringResource(R.string.passenger_logistics_step_locations),
                            stringResource(R.string.passenger_logistics_step_location_hint),
                            stepLocationsIcon,
                            false
                        )
                        // Either coordinate may still be null here, for instance before any place
                        // is chosen.
                        RouteMapPreview(pickupLocationState.value, dropoffLocationState.value, showRoute)
                        // The handler is rebuilt only when `scope` or `searchRegion` changes. It
                        // keeps the state holders from the composition that built it, so passing
                        // different holders without changing a key leaves it using the old ones.
                        val onPickupClick: () -> Unit = remember(scope, searchRegion) {
                            PickupSearchAction(
                                1, scope, placeLookup, pickupLocationState, searchQueryState, pickupAddressState,
                                searchResultsState, activeSearchState, searchVersion, searchRegion
                            )
                        }
                        // Both gradient stops are the same accent colour, which gives a flat fill
                        // in the `Brush` form the field expects. A null address is passed through
                        // unchanged.
                        LocationPickerField(
                            stringResource(R.string.passenger_tuktuk_pickup),
                            stringResource(R.string.passenger_tuktuk_pickup_hint),
                            pickupAddressState.value,
                            Brush.horizontalGradient(listOf(appColors().accent, appColors().accent)),
                            onPickupClick
                        )
                        // Unlike the pickup handler, this one is also keyed on `dropoffRegion`,
                        // and it receives `pickupLocationState` and `errorState` as well. The same
                        // rule holds: state holders outside the keys are captured once.
                        val onDropoffClick: () -> Unit = remember(dropoffRegion, scope, searchRegion) {
                            DropoffSearchAction(
                                dropoffRegion, pickupLocationState, errorState, activeSearchState,
                                dropoffLocationState, searchQueryState, dropoffAddressState, searchResultsState,
                                scope, searchRegion, searchVersion, placeLookup, 1
                            )
                        }
                        // This gradient runs from the tertiary colour to the same colour at 80%
                        // alpha, which sets the dropoff field apart from the flat accent of
                        // pickup.
                        LocationPickerField(
                            stringResource(R.string.passenger_tuktuk_dropoff),
                            stringResource(R.string.passenger_tuktuk_dropoff_hint),
                            dropoffAddressState.value,
                            Brush.horizontalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.tertiary,
                                    MaterialTheme.colorScheme.tertiary.copy(alpha = 0.8f)
                                )
                            ),
                            onDropoffClick
                        )
                        // The options card has an opaque surface colour and a 1.5dp outline.
                        // `TripOptionsContent` gets the raw options state together with the
                        // `showDetails` flag.
                        Card(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = CardDefaults.cardColors(containerColor = appColors().surface),
                            border = BorderStroke(1.5.dp, appColors().outline)
                        ) {
                            TripOptionsContent(optionsState, showDetails)
                        }
                        // The transparent container lets the background and overlay show through
                        // the note card, while the 1dp outline marks its edge.
                        Card(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                            border = BorderStroke(1.dp, appColors().outline)
                        ) {
                            NoteCardContent(noteLabel, notePlaceholder, noteState)
                        }
                    }
                    // The explicit comparison with `false` means a null (not yet known) value
                    // shows nothing. The warning sits 110dp up, just above the 100dp bottom bar.
                    if (inServiceAreaState.value == false) {
                        Text(
                            stringResource(R.string.passenger_zone_out_of_area),
                            Modifier.align(Alignment.BottomCenter)
                                .padding(start = 16.dp, end = 16.dp, bottom = 110.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The bar is 100dp tall, matching the form's bottom padding so the last card
                    // can scroll clear of it. Its gradient fades from transparent to the
                    // background so content passing beneath blends out. Insets padding is applied
                    // before the inner 16/20dp padding.
                    Box(
                        Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, appColors().background)))
                            .bottomBarInsetsPadding()
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                    ) {
                        // The keys cover the plain values and references but none of the
                        // `MutableState` holders. Any change to those values builds a new
                        // `SubmitBookingAction`, while changed holders alone do not.
                        val onSubmit: () -> Unit = remember(
                            serviceType, panelTitle, alternatePanelTitle, paymentMethod, vehicleType, noteLabel,
                            promoCode, scope, context, locationHelper, showRoute, title, rideStore, onBookingCreated
                        ) {
                            SubmitBookingAction(
                                serviceType, panelTitle, alternatePanelTitle, paymentMethod, vehicleType, noteLabel,
                                promoCode, scope, alternateTitleState, errorState, hideTitleState,
                                pickupLocationState, dropoffLocationState, noteState, loadingState, context,
                                locationHelper, showRoute, title, rideStore, onBookingCreated, bookingIdState,
                                pickupAddressState, dropoffAddressState, bookingStatusState, bookingMessageState
                            )
                        }
                        // The container is transparent whether enabled or not, and content padding
                        // is zero, so `SubmitButtonContent` fills the full 64dp and supplies the
                        // entire look. `scale(buttonScale)` changes only how it is drawn, not its
                        // layout size. The interaction source comes from outside, so whoever holds
                        // it receives this button's press interactions.
                        Button(
                            onClick = onSubmit,
                            modifier = Modifier.fillMaxWidth().height(64.dp).scale(buttonScale),
                            enabled = canSubmit,
                            shape = RoundedCornerShape(20.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp),
                            interactionSource = submitInteractionSource
                        ) {
                            // The content gets the same `canSubmit` flag that enables the button,
                            // plus the loading state and `showDetails`, so it can switch its look
                            // to match.
                            SubmitButtonContent(canSubmit, loadingState, showDetails)
                        }
                    }
                }
            }
        }
    }
}
