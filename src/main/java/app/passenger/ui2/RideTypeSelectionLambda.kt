/*
 * Serves two callbacks selected by mode, sharing the same state holders. Mode 0 fills a lazy list
 * with one ride option card per entry of items. Otherwise it handles a Boolean toggle: turning on
 * resolves a driver search source, publishes it as a coupon code and moves the selected ride type
 * to one matching that source, while turning off clears the pending ride type.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import ui.accessibility.MapUtils
import app.util.StringUtils
import com.seltetix.core.models.RideType

@Suppress("UNCHECKED_CAST")
class RideTypeSelectionLambda(
	val items: MutableState<*>,
	val availableTypes: MutableState<*>,
	val selectedRideType: MutableState<RideType?>,
	val isSelected: MutableState<Boolean>,
	val pendingRideType: MutableState<String?>,
	val mode: Int,
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (mode) {
			0 -> {
				// Content of the ride option list.
				val scope = value as LazyListScope
				val rideOptions = items.value as List<Any?>
				scope.items(rideOptions, key = { option -> option.hashCode() }) { option ->
					RideOptionCard(option, availableTypes, selectedRideType, isSelected, pendingRideType)
				}
				return
			}
			else -> {
				val selected = value as Boolean
				if (selected) {
					// The stored source wins unless it is OTHER or TAXI; otherwise it is derived from the ride types.
					var source = StringUtils.parseDriverSearchSource(items.value as String?)
					if (source == null || source == DriverSearchSource.OTHER || source == DriverSearchSource.TAXI) {
						source = null
					}
					if (source == null) {
						// With no usable stored source, a default is derived from the available
						// types and the current selection.
						source = MapUtils.defaultDriverSearchSource(
							availableTypes.value as List<RideType>,
							selectedRideType.value,
						)
					}

					if (source != null) {
						RideFlowCoordinator.updateCouponCode(
							when (source) {
								DriverSearchSource.KIA -> "kia"
								DriverSearchSource.PICKUP -> "pickup"
								DriverSearchSource.CRANE -> "crane"
								DriverSearchSource.TUKTUK -> "tuktuk"
								DriverSearchSource.AIRPORT -> "airport"
								DriverSearchSource.OTHER, DriverSearchSource.TAXI -> null
							}
						)
						val sourceType = selectedRideType.value?.let { StringUtils.driverSearchSourceOf(it) }
						if (sourceType != source) {
							// KIA and PICKUP count as interchangeable: if the selected type maps
							// to TAXI and the source is KIA, the first available KIA or PICKUP
							// type is chosen.
							val mappedType = if (source == DriverSearchSource.KIA || source == DriverSearchSource.PICKUP) {
								(availableTypes.value as List<RideType>).firstOrNull { rideType ->
									val rideSource = StringUtils.driverSearchSourceOf(rideType)
									rideSource == DriverSearchSource.KIA || rideSource == DriverSearchSource.PICKUP
								}
							} else {
								(availableTypes.value as List<RideType>).firstOrNull { rideType -> StringUtils.driverSearchSourceOf(rideType) == source }
							}
							// The selection stays as it was when no available type matches.
							if (mappedType != null) {
								selectedRideType.value = mappedType
							}
						}
					}
				}
				isSelected.value = selected
				if (!selected) {
					pendingRideType.value = null
				}
			}
		}
	}
}
