package app.passenger.ui2;

/**
 * Three static i0.b_2 wrappers built once at class load. Each integer key must remain distinct.
 */
public abstract class DialogComposables {
    public static final i0.b_2 primaryLambda;
    public static final i0.b_2 secondaryLambda;
    public static final i0.b_2 tertiaryLambda;

    static {
        ScreenLambdas sosChatCard = ScreenLambdas.sosChatCard;
        primaryLambda = new i0.b_2(-1040997889, sosChatCard, false);
        // This lambda comes from PassengerScreenContent, unlike the other two.
        PassengerScreenContent sosChatPlaceholder = PassengerScreenContent.sosChatPlaceholder;
        secondaryLambda = new i0.b_2(-1066273805, sosChatPlaceholder, false);
        ScreenLambdas sosIconButton = ScreenLambdas.sosIconButton;
        tertiaryLambda = new i0.b_2(-1411848099, sosIconButton, false);
    }
}
