package app.passenger.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.payment.ActionRouter
import app.places.Geocoder2
import app.ride.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import maps.MapUtils

/** The booking form's steps under the name LocationFormAction's reset (its mode 1) gives them. */
typealias BookingStage = RideStep

/**
 * The saved places (route savedLocations, StringUtils.TextEditScreen), written from its pieces,
 * as no file holds the screen: the list of the user's places, each removed as SeniorModeHandler
 * kind 4 does; "Add new place" (SavedLocationsContent's add button, RideActionLambda2 kind 3)
 * opens the map picker (MapUtils.MapPicker), whose point is named by its address; confirming it
 * (ClickAction kind 6) goes on to naming it (ProfileQuestionContent2 mode 1) with its category
 * (RideScreenContent kind 12's chips), and saving runs LocationFormAction. The header's title and
 * back follow the step (SavedLocationsContent's header, RideActionLambda2 kind 2).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SavedPlacesScreen(onBack: () -> Unit, repository: UserRepository) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    val places = remember { mutableStateOf<List<SavedLocation>>(emptyList()) }
    val user = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val step = remember { mutableStateOf<Any?>(null) }
    val point = remember { mutableStateOf<Any?>(null) }
    val address = remember { mutableStateOf<Any?>(null) }
    val name = remember { mutableStateOf<Any?>(null) }
    val category = remember { mutableStateOf<Any?>(null) }
    val formError = remember { mutableStateOf<Any?>(null) }
    val pickError = remember { mutableStateOf<Any?>(null) }
    val placeId = remember { mutableStateOf<Any?>(null) }
    val notes = remember { mutableStateOf<Any?>(null) }
    val saving = remember { mutableStateOf(false) }
    val resolving = remember { mutableStateOf(false) }
    val lookup = remember { mutableStateOf<Job?>(null) }
    val geocoder = remember { Geocoder2(MapUtils.mapsApiKey(context)) }
    val reload = { scope.launch { SavedLocationsLoader(repository, places, loadError, loading, uid).load() }; Unit }
    LaunchedEffect(uid) { reload() }
    val pick = { latLng: LatLng ->
        point.value = latLng
        resolving.value = true
        lookup.value?.cancel()
        lookup.value = scope.launch(
            block = ReverseGeocodeLambda(
                latLng, String.format(Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude), ThemeKeys.arabicKey,
                geocoder, address as MutableState<String?>, point as MutableState<LatLng?>, resolving,
            )
        )
    }
    val title = when (step.value) {
        LocationPickMode.PickLocation -> R.string.passenger_saved_locations_add_new
        LocationPickMode.NameLocation -> R.string.passenger_saved_locations_name_title
        else -> R.string.passenger_saved_locations_title
    }
    Scaffold(
        topBar = {
            val back = remember(onBack) { RideActionLambda2(onBack, step, point, address, name, category, formError, pickError, placeId, 2) }
            ActionRouter.header(stringResource(title), back)
        },
        bottomBar = {
            if (step.value == null) {
                val add = remember { RideActionLambda2(point, address, name, category, formError, pickError, placeId, step, notes) }
                ButtonUi.button(stringResource(R.string.passenger_saved_locations_add_new), add, Modifier.fillMaxWidth().padding(16.dp))
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (step.value) {
                LocationPickMode.PickLocation -> Column(Modifier.fillMaxSize()) {
                    Box(Modifier.weight(1f)) { MapUtils.MapPicker(pick, {}, pick, true) }
                    LocationRowContent((address.value as String?).orEmpty(), resolving.value)()
                    (pickError.value as String?)?.let { Text(it, Modifier.padding(horizontal = 14.dp), color = MaterialTheme.colorScheme.error) }
                    val missing = stringResource(R.string.passenger_saved_locations_address_placeholder)
                    // ClickAction kind 6: without a point the message shows, else the place is named.
                    ButtonUi(stringResource(R.string.common_confirm), {
                        if (point.value == null) pickError.value = missing else step.value = LocationPickMode.NameLocation
                    }, Modifier.fillMaxWidth().padding(16.dp), enabled = !resolving.value)
                }
                LocationPickMode.NameLocation -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
                    ProfileQuestionContent2(address.value.orEmptyText(), saving.value, name.value.orEmptyText(), { text: String -> name.value = text }, 1)()
                    RideScreenContent(12, category.value.orEmptyText(), { key: String -> category.value = key })()
                    (formError.value as String?)?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
                    val missing = stringResource(R.string.passenger_saved_locations_address_placeholder)
                    ButtonUi(stringResource(R.string.passenger_saved_locations_save), {
                        for (text in listOf(address, name, category)) if (text.value == null) text.value = ""
                        LocationFormAction(
                            point as MutableState<LatLng?>, formError as MutableState<String?>, step as MutableState<LocationPickMode?>,
                            category as MutableState<String>, name as MutableState<String>, address as MutableState<String>, saving,
                            mutableStateOf(true), mutableStateOf(false), uid, missing, context, scope, repository,
                            { mode -> step.value = mode }, reload, notes as MutableState<String?>, placeId as MutableState<String?>,
                        )()
                    }, Modifier.fillMaxWidth().padding(16.dp), enabled = !saving.value, loading = saving.value)
                }
                else -> SavedPlacesList(places.value, loading.value, loadError.value) { place ->
                    SeniorModeHandler(uid, scope, places, repository, user)(place)
                }
            }
        }
    }
}

private fun Any?.orEmptyText(): String = (this as String?).orEmpty()

@Composable
private fun SavedPlacesList(places: List<SavedLocation>, loading: Boolean, error: String?, onRemove: (SavedLocation) -> Unit) {
    when {
        loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        places.isEmpty() -> Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.passenger_saved_locations_empty_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(6.dp))
            Text(error ?: stringResource(R.string.passenger_saved_locations_empty_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        else -> LazyColumn(Modifier.fillMaxSize()) {
            items(places, key = { it.id }) { place ->
                // The first commit's row, RideCardContent's saved place kind: its icon, name and address, and the remove button.
                val address = place.location?.address.orEmpty()
                RideCardContent(place, { onRemove(place) }, place.title.ifBlank { address }, address, 5).invoke(currentComposer, 0)
            }
        }
    }
}

/** A category chip (RideScreenContent kind 12): its label and icon, highlighted while [selected] is its key. */
@Composable
internal fun SavedLocationCategoryChip(key: String, icon: ImageVector, selected: String, onClick: () -> Unit) {
    val label = when (key) {
        "home" -> R.string.passenger_saved_locations_category_home
        "work" -> R.string.passenger_saved_locations_category_work
        "gym" -> R.string.passenger_saved_locations_category_gym
        "school" -> R.string.passenger_saved_locations_category_school
        else -> R.string.passenger_saved_locations_category_other
    }
    FilterChip(selected == key, onClick, { Text(stringResource(label)) }, leadingIcon = { Icon(icon, null) })
}

/**
 * The save LocationFormAction launches (its mode 0), declared nowhere under this name (the file
 * SaveLocationCoroutine.kt holds another form's save): the named place, its category as its icon,
 * replaces the one of the same id among the user's saved places or is added to them; then the
 * form is cleared and closed and onFinished runs. A failure shows its message; saving ends either way.
 */
internal class SaveLocationCoroutine(
    val name: String, val address: String, val location: LatLng, val repository: UserRepository, val userId: String,
    val onStageChange: (LocationPickMode) -> Unit, val onFinished: () -> Unit, val category: MutableState<String>,
    val formOpen: MutableState<Boolean>, val nameState: MutableState<String>, val locationState: MutableState<LatLng?>,
    val mainText: MutableState<String>, val editing: MutableState<Boolean>, val notes: MutableState<String?>,
    val savedLocationId: MutableState<String?>, val pickMode: MutableState<LocationPickMode?>,
    val error: MutableState<String?>, val saving: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val id = savedLocationId.value ?: UUID.randomUUID().toString()
            val place = SavedLocation(id, name, Location(address = address, coordinate = Coordinate(location.latitude, location.longitude)), category.value.ifBlank { "other" })
            val current = repository.getUser(userId)?.savedLocations.orEmpty()
            repository.updateSavedLocations(userId, current.filter { it.id != id } + place)
            nameState.value = ""
            mainText.value = ""
            category.value = ""
            locationState.value = null
            notes.value = null
            savedLocationId.value = null
            editing.value = false
            formOpen.value = false
            pickMode.value = null
            onFinished()
        } catch (e: Exception) {
            error.value = e.localizedMessage
        } finally {
            saving.value = false
        }
    }
}

/** SeniorModeHandler kind 4's task: the user's saved places become [remaining], then the user is read again. */
class FetchItemsTask(
    private val repository: UserRepository,
    private val userId: String,
    private val remaining: List<SavedLocation>,
    private val locations: MutableState<List<SavedLocation>>,
    private val user: MutableState<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repository.updateSavedLocations(userId, remaining)
        locations.value = remaining
        (user as MutableState<Any?>).value = repository.getUser(userId)
    }
}
