package app.passenger.ui2;

public abstract class RideDefaults {
    public static final i0.b_2 doneTextButton;

    static {
        PassengerScreenLambdas doneTextButtonFactory = PassengerScreenLambdas.doneTextButtonFactory;
        // Created once when the class loads, and shared by every caller.
        doneTextButton = new i0.b_2(415387170, doneTextButtonFactory, false);
    }
}
