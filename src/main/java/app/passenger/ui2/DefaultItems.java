package app.passenger.ui2;

import java.util.List;

/** A list ToggleStateAction 16 reads (only for its class to load) before it sets its state: the vehicle groups (guess). */
public abstract class DefaultItems {
    public static final List items = List.of(VehicleGroup.values());
}
