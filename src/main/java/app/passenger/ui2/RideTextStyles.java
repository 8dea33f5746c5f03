package app.passenger.ui2;

public abstract class RideTextStyles {
    /**
     * Holds a composable lambda keyed by a fixed integer; changing the key makes it a different
     * entry.
     */
    public static final i0.b_2 primaryStyle = new i0.b_2(1614125682, PassengerScreenContent.primaryStyleContent, false);
    public static final i0.b_2 secondaryStyle = new i0.b_2(1019073145, ComposeBlock2.secondaryStyleContent, false);
}
