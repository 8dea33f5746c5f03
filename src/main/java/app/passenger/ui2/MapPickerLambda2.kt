/*
 * Acts as a one-argument callback whose behaviour depends on `$kind`. Kinds 0 and 1 pass a
 * non-null LatLng, together with all captured search state, to emitSearch. Kinds 2 and 3 store the
 * picked location. Unless isSameSearch reports the search unchanged, they cancel the previous job
 * and launch resolveAddress in the captured scope. The second constructor fixes the kind at 4 and
 * reuses the same fields for form and focus state, which only the keyboard-action branch reads.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.places.Geocoder2
import app.passenger.map.isSameSearch
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapPickerLambda2 : Function1<Any?, Unit> {
    /**
     * Each field has two meanings. The first constructor stores search state here and the second
     * stores focus and form state, so invoke's casts hold only when `$kind` matches the
     * constructor that filled the fields.
     */
    private val `$kind`: Int
    private val `$scope`: Any
    private val `$location`: MutableState<Any?>
    private val `$lastLocation`: MutableState<Any?>
    private val `$query`: MutableState<Any?>
    private val `$searching`: MutableState<Any?>
    private val `$searchJob`: MutableState<Any?>
    /**
     * Typed Any? because the second constructor stores a nullable keyboard controller here, while
     * the first stores a String.
     */
    private val `$text`: Any?
    private val `$sessionState`: Any
    private val `$geocoder`: Any

    /**
     * Meant for kinds 0 to 3, since only those branches of invoke cast the fields to the types
     * stored here.
     */
    constructor(
            `$kind`: Int,
            `$scope`: CoroutineScope,
            `$geocoder`: Geocoder2,
            `$location`: MutableState<Any?>,
            `$lastLocation`: MutableState<Any?>,
            `$query`: MutableState<Any?>,
            `$searching`: MutableState<Any?>,
            `$searchJob`: MutableState<Any?>,
            `$sessionState`: MutableState<Any?>,
            `$text`: String,
    ) {
        this.`$kind` = `$kind`
        this.`$scope` = `$scope`
        this.`$location` = `$location`
        this.`$lastLocation` = `$lastLocation`
        this.`$query` = `$query`
        this.`$searching` = `$searching`
        this.`$searchJob` = `$searchJob`
        this.`$text` = `$text`
        this.`$sessionState` = `$sessionState`
        this.`$geocoder` = `$geocoder`
    }

    /**
     * Fixes the kind at 4, so invoke takes the keyboard-action branch. Mapping: scope holds the
     * focus manager, text the keyboard controller, sessionState the focus requester, location and
     * lastLocation the primary text and error, query and searching the secondary text and error,
     * searchJob the move-focus flag, and geocoder the submit flag.
     */
    constructor(
            `$focusManager`: FocusManager,
            `$keyboardController`: SoftwareKeyboardController?,
            `$focusRequester`: FocusRequester,
            `$primaryText`: MutableState<Any?>,
            `$primaryError`: MutableState<Any?>,
            `$secondaryText`: MutableState<Any?>,
            `$secondaryError`: MutableState<Any?>,
            `$moveFocus`: MutableState<Any?>,
            `$submit`: MutableState<Any?>,
    ) {
        this.`$kind` = 4
        this.`$scope` = `$focusManager`
        this.`$text` = `$keyboardController`
        this.`$sessionState` = `$focusRequester`
        this.`$location` = `$primaryText`
        this.`$lastLocation` = `$primaryError`
        this.`$query` = `$secondaryText`
        this.`$searching` = `$secondaryError`
        this.`$searchJob` = `$moveFocus`
        this.`$geocoder` = `$submit`
    }

    override fun invoke(p1: Any?) {
        when (`$kind`) {
            0, 1 -> {
                // A nullable cast, so a null argument is ignored and nothing is emitted.
                val latLng = p1 as LatLng?
                if (latLng != null) {
                    emitSearch(
                            `$scope` as CoroutineScope,
                            `$location`,
                            `$lastLocation`,
                            `$query`,
                            `$searching`,
                            `$searchJob`,
                            `$text` as String,
                            `$sessionState` as MutableState<Any?>,
                            `$geocoder` as Geocoder2,
                            latLng)
                }
            }
            2, 3 -> {
                // Unlike kinds 0 and 1, this cast needs a non-null argument; null throws here.
                val latLng = p1 as LatLng
                // Stored before the comparison, so the location is updated even when no new lookup
                // starts.
                `$location`.value = latLng
                if (!isSameSearch(`$lastLocation`.value as LatLng?, latLng, `$query`.value as String?)) {
                    `$searching`.value = true
                    (`$searchJob`.value as Job?)?.cancel(null)
                    // Cast outside the coroutine, so a type mismatch throws at the call instead of
                    // inside the launched job.
                    val text = `$text` as String
                    val sessionState = `$sessionState` as MutableState<Any?>
                    val geocoder = `$geocoder` as Geocoder2
                    // The new Job is kept so the next call can cancel it.
                    `$searchJob`.value =
                            (`$scope` as CoroutineScope).launch {
                                resolveAddress(
                                        latLng,
                                        text,
                                        sessionState,
                                        geocoder,
                                        `$query`,
                                        `$lastLocation`,
                                        `$searching`)
                            }
                }
            }
            else -> {
                // keyboard action: flag the first empty field, otherwise move focus on or submit
                (`$scope` as FocusManager).clearFocus(true)
                (`$text` as SoftwareKeyboardController?)?.hide()
                // Only the first matching case acts. With both fields blank, only the primary
                // error flag is set. With both filled and the move-focus flag false, submit is
                // set.
                if ((`$location`.value as String).isBlank()) {
                    `$lastLocation`.value = true
                } else if ((`$query`.value as String).isBlank()) {
                    `$searching`.value = true
                } else if (`$searchJob`.value as Boolean) {
                    (`$sessionState` as FocusRequester).requestFocus()
                } else {
                    (`$geocoder` as MutableState<Any?>).value = true
                }
            }
        }
    }
}
