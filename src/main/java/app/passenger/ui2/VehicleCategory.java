package app.passenger.ui2;

/** The vehicle types under the name VehicleCategorySwitchMap reads (the same seven constants). */
public final class VehicleCategory {
    public static final VehicleType KIA = VehicleType.KIA;
    public static final VehicleType PICKUP = VehicleType.PICKUP;
    public static final VehicleType CRANE = VehicleType.CRANE;
    public static final VehicleType TUKTUK = VehicleType.TUKTUK;
    public static final VehicleType AIRPORT = VehicleType.AIRPORT;
    public static final VehicleType TAXI = VehicleType.TAXI;
    public static final VehicleType OTHER = VehicleType.OTHER;

    private VehicleCategory() {}

    public static VehicleType[] values() {
        return VehicleType.values();
    }
}
