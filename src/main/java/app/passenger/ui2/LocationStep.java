package app.passenger.ui2;

/** LocationMode under the name LocationStepMap reads: its constants and values, handed on. */
public final class LocationStep {
    public static final LocationMode PickLocation = LocationMode.PickLocation;
    public static final LocationMode NameLocation = LocationMode.NameLocation;

    private LocationStep() {}

    public static LocationMode[] values() {
        return LocationMode.values();
    }
}
