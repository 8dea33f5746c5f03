package app.kinds;

import app.passenger.ui2.RideKind;

/**
 * The booking's service kinds under the name ServiceTypeSwitchMap reads from Java: the ride kinds
 * (Kotlin callers have them as the typealias app.passenger.ui2.ServiceType).
 */
public final class ServiceType {
    public static final RideKind KIA = RideKind.KIA;
    public static final RideKind PICKUP = RideKind.PICKUP;
    public static final RideKind CRANE = RideKind.CRANE;
    public static final RideKind TUKTUK = RideKind.TUKTUK;
    public static final RideKind AIRPORT = RideKind.AIRPORT;
    public static final RideKind TAXI = RideKind.TAXI;
    public static final RideKind OTHER = RideKind.OTHER;

    private ServiceType() {}

    public static RideKind[] values() {
        return RideKind.values();
    }
}
