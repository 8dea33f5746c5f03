package app.passenger.ui2;

/**
 * Composable lambda holders, each built once with a fixed key; the key must stay stable across
 * runs.
 */
public abstract class ScreenKeys {
    public static final i0.b_2 keyAccepted = new i0.b_2(2128673852, PassengerScreenContent.savedLocationsTitleLabel, false);
    public static final i0.b_2 keyCompleted = new i0.b_2(-310323072, PassengerScreenContent.deleteIcon, false);
    public static final i0.b_2 keyCreated = new i0.b_2(-2029690112, PassengerScreenContent.savedLocationsEmptyState, false);
}
