/*
 * Applies a chosen ride step. It tells onPickupModeChanged whether pickup mode is on, maps the
 * step onto the stop being edited, and reports that stop through onStepChanged.
 */
package app.ride2

import app.passenger.ui2.RideStep

class RideStepLambda(
        private val onPickupModeChanged: (Boolean) -> Unit,
        private val selectedMode: RideStep,
        private var currentStep: StopType,
        private val onStepChanged: (StopType) -> Unit
    ) {
        fun run() {
            onPickupModeChanged(
                    selectedMode == RideStep.SELECT_PICKUP ||
                            selectedMode == RideStep.SELECT_DROP || currentStep == StopType.STOP
            )
            when (selectedMode) {
                RideStep.SELECT_PICKUP -> currentStep = StopType.PICKUP
                RideStep.SELECT_DROP -> {
                    // Example: with currentStep STOP and SELECT_DROP, the step stays STOP and
                    // pickup mode is reported as true.
                    if (currentStep != StopType.STOP) currentStep = StopType.DROP
                }
                else -> {}
            }
            onStepChanged(currentStep)
        }
    }
