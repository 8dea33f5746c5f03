/*
 * Both constructors keep their arguments in the same untyped fields, and invoke casts those fields
 * back according to mode. In mode 0 the fields hold form states and services. invoke checks the
 * location, works out the name and main text, sets the saving flag, then launches
 * SaveLocationCoroutine on the given scope. In mode 1 the same fields hold eighteen setter
 * callbacks, which invoke calls in a fixed order with reset values. The field names describe mode
 * 0 only, so each cast in invoke must match the parameter order of its constructor.
 */
package app.passenger.ui2

import android.content.Context
import app.ride2.StopType
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ride.UserRepository
import androidx.compose.runtime.MutableState

// Mode 0 saves the location form; mode 1 resets the booking form to pickup selection.
class LocationFormAction : () -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second. Any value other than 0 falls into the
     * reset branch.
     */
    private val mode: Int
    /**
     * Typed Any? so both constructors can share the same fields. A cast that disagrees with the
     * constructor that filled the field throws ClassCastException.
     */
    private val userId: Any?
    private val missingLocationMessage: Any?
    private val context: Any?
    private val scope: Any?
    private val locationState: Any?
    private val errorState: Any?
    private val pickModeState: Any?
    private val categoryState: Any?
    private val nameState: Any?
    private val mainTextState: Any?
    private val savingState: Any?
    private val repository: Any?
    private val onStageChange: Any?
    private val onFinished: Any?
    private val formOpenState: Any?
    private val editingState: Any?
    private val notesState: Any?
    private val savedLocationIdState: Any?
    constructor(locationState: MutableState<LatLng?>, errorState: MutableState<String?>, pickModeState: MutableState<LocationPickMode?>, categoryState: MutableState<String>, nameState: MutableState<String>, mainTextState: MutableState<String>, savingState: MutableState<Boolean>, formOpenState: MutableState<Boolean>, editingState: MutableState<Boolean>, userId: String?, missingLocationMessage: String?, context: Context, scope: CoroutineScope, repository: UserRepository, onStageChange: (LocationPickMode) -> Unit, onFinished: () -> Unit, notes: MutableState<String?>, savedLocationId: MutableState<String?>) {
        mode = 0
        this.userId = userId; this.missingLocationMessage = missingLocationMessage; this.context = context; this.scope = scope
        this.locationState = locationState; this.errorState = errorState; this.pickModeState = pickModeState; this.categoryState = categoryState
        this.nameState = nameState; this.mainTextState = mainTextState; this.savingState = savingState; this.repository = repository
        this.onStageChange = onStageChange; this.onFinished = onFinished; this.formOpenState = formOpenState; this.editingState = editingState
        this.notesState = notes; this.savedLocationIdState = savedLocationId
    }
    /**
     * Parameter names reuse the field names, but each one carries an unrelated callback. For
     * example, userId receives a stop-type setter that invoke calls with StopType.PICKUP, and
     * repository receives a Boolean setter that invoke calls with false.
     */
    constructor(onStageChange: (BookingStage) -> Unit, userId: (StopType?) -> Unit, missingLocationMessage: (Boolean) -> Unit, context: (Boolean) -> Unit, scope: (CoroutineScope?) -> Unit, locationState: (LatLng?) -> Unit, errorState: (Boolean?) -> Unit, onFinished: () -> Unit, pickModeState: (String) -> Unit, categoryState: (String) -> Unit, nameState: (String) -> Unit, mainTextState: (String?) -> Unit, savingState: (String) -> Unit, formOpenState: (Boolean) -> Unit, editingState: (Boolean) -> Unit, notesState: (String) -> Unit, savedLocationIdState: () -> Unit, repository: (Boolean) -> Unit) {
        mode = 1
        this.onStageChange = onStageChange; this.userId = userId; this.missingLocationMessage = missingLocationMessage; this.context = context
        this.scope = scope; this.locationState = locationState; this.errorState = errorState; this.onFinished = onFinished
        this.pickModeState = pickModeState; this.categoryState = categoryState; this.nameState = nameState; this.mainTextState = mainTextState
        this.savingState = savingState; this.formOpenState = formOpenState; this.editingState = editingState; this.notesState = notesState
        this.savedLocationIdState = savedLocationIdState; this.repository = repository
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> run {
                // A null userId ends the action quietly. No error is shown, the saving flag is not
                // set and nothing is launched.
                val userId = this.userId as String? ?: return@run
                val locationState = this.locationState as MutableState<LatLng?>
                val location = locationState.value
                val errorState = this.errorState as MutableState<String?>
                val pickModeState = this.pickModeState as MutableState<LocationPickMode?>
                // With no location chosen, nothing is saved. The message goes into the error state
                // and the picker is switched back to PickLocation so the user can choose one.
                if (location == null) {
                    errorState.value = missingLocationMessage as String?
                    pickModeState.value = LocationPickMode.PickLocation
                } else {
                    val categoryState = this.categoryState as MutableState<String>
                    val context = this.context as Context
                    // Turns the stored category key into a localized label. Any key other than the
                    // four listed, including an empty one, gets the "other" label.
                    val categoryLabel = when (categoryState.value) { "home" -> context.getString(R.string.passenger_saved_locations_category_home); "work" -> context.getString(R.string.passenger_saved_locations_category_work); "school" -> context.getString(R.string.passenger_saved_locations_category_school); "gym" -> context.getString(R.string.passenger_saved_locations_category_gym); else -> context.getString(R.string.passenger_saved_locations_category_other) }
                    val nameState = this.nameState as MutableState<String>
                    val savedLabel = nameState.value
                    // A blank name falls back to the category label. For example, name "  " with
                    // category "work" gives the work label, while "Office" stays "Office".
                    val finalName = if (savedLabel.isBlank()) categoryLabel else savedLabel
                    val mainTextState = this.mainTextState as MutableState<String>
                    val savedMainText = mainTextState.value
                    // Falls back the same way as the name, so a blank main text is also replaced
                    // by the category label.
                    val mainText = if (savedMainText.isBlank()) categoryLabel else savedMainText
                    val savingState = this.savingState as MutableState<Boolean>
                    // The saving flag is raised and any earlier error cleared before launch, so
                    // the UI reflects the save while the coroutine runs. The same states are
                    // handed to the coroutine below.
                    savingState.value = true
                    errorState.value = null
                    // Passes the already resolved name, main text and location together with every
                    // form state, so the coroutine can update the form once the save finishes.
                    // Arguments are positional and must follow SaveLocationCoroutine's constructor
                    // order.
                    val saveLocation = SaveLocationCoroutine(finalName, mainText, location, repository as UserRepository, userId, onStageChange as (LocationPickMode) -> Unit, onFinished as () -> Unit, categoryState, formOpenState as MutableState<Boolean>, nameState, locationState, mainTextState, editingState as MutableState<Boolean>, notesState as MutableState<String?>, savedLocationIdState as MutableState<String?>, pickModeState, errorState, savingState)
                    (scope as CoroutineScope).launch { saveLocation.run() }
                }
            }
            else -> {
                (onStageChange as (BookingStage) -> Unit).invoke(BookingStage.SELECT_PICKUP)
                (userId as (StopType?) -> Unit).invoke(StopType.PICKUP)
                (missingLocationMessage as (Boolean) -> Unit).invoke(false)
                (context as (Boolean) -> Unit).invoke(false)
                (scope as (CoroutineScope?) -> Unit).invoke(null)
                (locationState as (LatLng?) -> Unit).invoke(null)
                (errorState as (Boolean?) -> Unit).invoke(null)
                (onFinished as () -> Unit).invoke()
                (pickModeState as (String) -> Unit).invoke("")
                (categoryState as (String) -> Unit).invoke("")
                (nameState as (String) -> Unit).invoke("")
                (mainTextState as (String?) -> Unit).invoke(null)
                (savingState as (String) -> Unit).invoke("")
                (formOpenState as (Boolean) -> Unit).invoke(false)
                (editingState as (Boolean) -> Unit).invoke(false)
                (notesState as (String) -> Unit).invoke("")
                (savedLocationIdState as () -> Unit).invoke()
                (repository as (Boolean) -> Unit).invoke(false)
            }
        }
    }
}
