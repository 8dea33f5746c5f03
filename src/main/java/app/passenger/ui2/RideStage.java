/*
 * Three ride stages; ordinals follow declaration order, with ToPickup at 0.
 */
package app.passenger.ui2;

public enum RideStage {
    ToPickup,
    ToDropoff,
    Idle
}
