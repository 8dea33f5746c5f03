package app.passenger.ui2;

/**
 * Holds a single composable lambda built once at class load around
 * PassengerScreenContent.backIcon.
 */
public abstract class ErrorLambdas {
    public static final i0.b_2 content;

    static {
        PassengerScreenContent passengerScreenContent = PassengerScreenContent.backIcon;
        content = new i0.b_2(-1985561056, passengerScreenContent, false);
    }
}
