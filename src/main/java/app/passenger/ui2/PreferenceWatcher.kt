/*
 * Copies two boolean preference flags into Compose states whenever the shared preferences report a
 * change, so UI that reads those states updates.
 */
package app.passenger.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

class PreferenceWatcher(
    val androidContext: Context,
    val signUpInProgressState: MutableState<Boolean>,
    val locationGateCompletedState: MutableState<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Each branch rereads passenger_prefs rather than the passed-in instance and uses false
        // for a missing key. Any other key, or a null one, matches no branch and changes nothing.
        when (key) {
            "passenger.auth.signUpInProgress" ->
                signUpInProgressState.value =
                    androidContext.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                        .getBoolean("passenger.auth.signUpInProgress", false)
            "passenger.locationGate.completed" ->
                locationGateCompletedState.value =
                    androidContext.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                        .getBoolean("passenger.locationGate.completed", false)
        }
    }
}
