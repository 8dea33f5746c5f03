package app.passenger.ui2;

import java.util.List;

/** A list ToggleStateAction 20 reads (only for its class to load) before it sets its state: the service kinds (guess). */
public abstract class DefaultEntries {
    public static final List entries = List.of(ServiceKind.values());
}
