/*
 * Two roles a location can play, with Pickup declared first.
 */
package app.passenger.ui2;

public enum LocationRole {
    Pickup,
    Dropoff,
}
