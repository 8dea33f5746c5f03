/*
 * A lifecycle observer that checks on every resume of its owner whether fine or coarse location
 * access is granted. It does nothing until it is added to a lifecycle. With mode 0 it copies the
 * result into permissionState, both true and false. In any other mode it reacts only to a grant:
 * it stores a completion flag in the "passenger_prefs" preferences and sets the state to true, and
 * it never sets it back to false.
 */
package app.passenger.ui2

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
import androidx.compose.runtime.MutableState

class LocationPermissionObserver(
    val mode: Int,
    val permissionState: MutableState<Boolean>,
    val context: Context,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Either permission is enough, so a user who grants only coarse location counts as having
        // permission.
        val hasPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        when (mode) {
            // Mode 0 only reports the current permission state
            0 -> permissionState.value = hasPermission
            // Other modes mark the location gate as completed once permission is granted
            else -> if (hasPermission) {
                // apply() writes the flag to disk in the background, so the call does not block
                // the resume.
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("passenger.locationGate.completed", true)
                    .apply()
                permissionState.value = true
            }
        }
    }
}
