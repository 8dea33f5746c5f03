/*
 * Holds a single reference to a shared PassengerMapHolder.
 */
package app.passenger.ui2;

public final class MapViewHolder {
    public final PassengerMapHolder state;

    public MapViewHolder(PassengerMapHolder state) {
        this.state = state;
    }
}
