package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds shared ComposableLambda instances, each built once from a fixed integer key and a factory
 * from PassengerScreenLambdas or ScreenContent2. Keep each key unchanged and unique across holders
 * so the runtime keeps matching each lambda to the same group.
 */
public abstract class ThemeKeys2 {

    /**
     * All entries pass false as the last argument. Adding an entry means a new distinct key, not a
     * copy of an existing one.
     */
    public static final ComposableLambda shareSubmitButton = new ComposableLambda(-1357391654, PassengerScreenLambdas.shareSubmitButtonFactory, false);
    public static final ComposableLambda smsButton = new ComposableLambda(995395136, PassengerScreenLambdas.smsButtonFactory, false);
    public static final ComposableLambda trustedButton = new ComposableLambda(1885322935, PassengerScreenLambdas.trustedButtonFactory, false);
    /**
     * The content comes from ScreenContent2, not from a PassengerScreenLambdas factory like the
     * button entries around it.
     */
    public static final ComposableLambda activeHornItem = new ComposableLambda(391610266, ScreenContent2.ActiveHornItem, false);
    public static final ComposableLambda sosChatHeader = new ComposableLambda(-2145287296, ScreenContent2.SosChatHeader, false);
    public static final ComposableLambda sosChatPlaceholder = new ComposableLambda(-1844417281, ScreenContent2.SosChatPlaceholder, false);
    public static final ComposableLambda sosChatButton = new ComposableLambda(2066120661, PassengerScreenLambdas.sosChatButtonFactory, false);
    public static final ComposableLambda okButton = new ComposableLambda(394605768, PassengerScreenLambdas.okButtonFactory, false);
    public static final ComposableLambda complaintsSubmittedNotice = new ComposableLambda(-961431199, ScreenContent2.ComplaintsSubmittedNotice, false);
    public static final ComposableLambda complaintsSubmittedMessage = new ComposableLambda(-792287424, ScreenContent2.ComplaintsSubmittedMessage, false);
    public static final ComposableLambda complaintsTypeLabel = new ComposableLambda(-91757239, ScreenContent2.ComplaintsTypeLabel, false);
    public static final ComposableLambda complaintsDescriptionLabel = new ComposableLambda(-554835041, ScreenContent2.ComplaintsDescriptionLabel, false);
    public static final ComposableLambda closeButton = new ComposableLambda(141325639, PassengerScreenLambdas.closeButtonFactory, false);
    public static final ComposableLambda doneButton = new ComposableLambda(-912726661, PassengerScreenLambdas.doneButtonFactory, false);
    public static final ComposableLambda chatDriverButton = new ComposableLambda(-165295021, PassengerScreenLambdas.chatDriverButtonFactory, false);
    public static final ComposableLambda callDriverButton = new ComposableLambda(-555806454, PassengerScreenLambdas.callDriverButtonFactory, false);
    public static final ComposableLambda tapForDetailsButton = new ComposableLambda(-1679382662, PassengerScreenLambdas.tapForDetailsButtonFactory, false);
}
