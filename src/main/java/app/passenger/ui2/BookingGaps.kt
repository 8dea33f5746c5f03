package app.passenger.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Names the booking pieces of this package call and no file declares, written from their callers.
 */

/** The icon of an aio shortcut (AioShortcutSpec): a vector icon, guess. */
typealias ShortcutIcon = ImageVector

/** The saved places of the aio's runtime state (PassengerAioRuntimeState): the model's saved location. */
typealias SavedLocation2 = com.seltetix.core.models.SavedLocation

/** The user of an id, or null when none is stored or the read fails (PassengerInitializer's parallel load). */
suspend fun FetchUserLambda(repository: app.ride.UserRepository, userId: String): com.seltetix.core.models.User? =
    runCatching { repository.getUser(userId) }.getOrNull()

/** A history category chip's tap (TabItemRenderer): chooses its category. */
fun GridItemClickAction(category: ServiceCategory, selected: ServiceCategory, onSelect: (ServiceCategory) -> Unit): () -> Unit = { onSelect(category) }

/** Which picture of the crane a ride type row shows (RideItem, AddressNormalizer.displayIcon): the tow truck or the flatbed (guess: the two crane pictures the app ships). */
enum class RideIconStyle { Tow, Flatbed }

/**
 * One ride option of the list (RideTypeSelectionLambda mode 0): a ride type's card, outlined while
 * it is the selected type; a tap selects it and clears the pending type.
 */
@androidx.compose.runtime.Composable
fun RideOptionCard(
    option: Any?,
    availableTypes: androidx.compose.runtime.MutableState<*>,
    selectedRideType: androidx.compose.runtime.MutableState<com.seltetix.core.models.RideType?>,
    isSelected: androidx.compose.runtime.MutableState<Boolean>,
    pendingRideType: androidx.compose.runtime.MutableState<String?>,
) {
    val type = option as? com.seltetix.core.models.RideType ?: return
    payment.RideTypeCard(type.name, true, selected = selectedRideType.value == type) {
        selectedRideType.value = type
        isSelected.value = true
        pendingRideType.value = null
    }
}

/**
 * A ride request by the names RideCreator passes: the offered fare as the estimate, paid as the
 * ride is. The request goes to every driver; its one caller names no target driver.
 */
suspend fun app.ride.RideRepository.requestRide(
    ride: com.seltetix.core.models.Ride, rideType: com.seltetix.core.models.RideType, offeredFare: Double, minimumFare: Double?, targetDriverId: String?,
): com.seltetix.core.models.Ride = requestRide(ride, rideType, offeredFare, minimumFare, ride.paymentMethod)

/** The booking's chosen option that StateSetter kind 8 stores; guess: its one caller only casts, so no narrower type is given. */
typealias SelectedOption = Any
