/*
 * Bundles auth and sign-up flags, the user id and user, a start destination, a location-gate flag
 * and a permission callback.
 */
package app.passenger.ui2

import com.seltetix.core.models.User

data class PassengerRootState(
    val isAuthed: Boolean,
    val signUpInProgress: Boolean,
    val userId: String?,
    val user: User?,
    val initialStartDestination: String,
    val isLocationGateCompleted: Boolean,
    val requestLocationPermission: () -> Unit
)
