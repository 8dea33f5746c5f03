/*
 * Keeps the passenger screens' shared composable lambdas as static singletons. The buttons come
 * from PassengerScreenLambdas factories and the texts and headers from ScreenContent2, each under
 * its own integer key. The later fields are aliases that read instances declared above during
 * static initialization, so they must stay below those declarations or they would hold null.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeKeys2 {

    /**
     * Each integer is the key this lambda is created with; all the keys in this class differ from
     * one another.
     */
    public static final ComposableLambda shareSubmitButton = new ComposableLambdaImpl(-1357391654, false, PassengerScreenLambdas.shareSubmitButtonFactory);
    public static final ComposableLambda smsButton = new ComposableLambdaImpl(995395136, false, PassengerScreenLambdas.smsButtonFactory);
    public static final ComposableLambda trustedButton = new ComposableLambdaImpl(1885322935, false, PassengerScreenLambdas.trustedButtonFactory);
    public static final ComposableLambda activeHornItem = new ComposableLambdaImpl(391610266, false, ScreenContent2.ActiveHornItem);
    public static final ComposableLambda sosChatHeader = new ComposableLambdaImpl(-2145287296, false, ScreenContent2.SosChatHeader);
    public static final ComposableLambda sosChatPlaceholder = new ComposableLambdaImpl(-1844417281, false, ScreenContent2.SosChatPlaceholder);
    public static final ComposableLambda sosChatButton = new ComposableLambdaImpl(2066120661, false, PassengerScreenLambdas.sosChatButtonFactory);
    /**
     * okButton is also exposed as buttonContent through an unchecked cast to a RowScope Function3.
     * The cast creates no new object, so both names run the same block.
     */
    public static final ComposableLambda okButton = new ComposableLambdaImpl(394605768, false, PassengerScreenLambdas.okButtonFactory);
    public static final ComposableLambda complaintsSubmittedNotice = new ComposableLambdaImpl(-961431199, false, ScreenContent2.ComplaintsSubmittedNotice);
    public static final ComposableLambda complaintsSubmittedMessage = new ComposableLambdaImpl(-792287424, false, ScreenContent2.ComplaintsSubmittedMessage);
    public static final ComposableLambda complaintsTypeLabel = new ComposableLambdaImpl(-91757239, false, ScreenContent2.ComplaintsTypeLabel);
    public static final ComposableLambda complaintsDescriptionLabel = new ComposableLambdaImpl(-554835041, false, ScreenContent2.ComplaintsDescriptionLabel);
    public static final ComposableLambda closeButton = new ComposableLambdaImpl(141325639, false, PassengerScreenLambdas.closeButtonFactory);
    public static final ComposableLambda doneButton = new ComposableLambdaImpl(-912726661, false, PassengerScreenLambdas.doneButtonFactory);
    public static final ComposableLambda chatDriverButton = new ComposableLambdaImpl(-165295021, false, PassengerScreenLambdas.chatDriverButtonFactory);
    public static final ComposableLambda callDriverButton = new ComposableLambdaImpl(-555806454, false, PassengerScreenLambdas.callDriverButtonFactory);
    public static final ComposableLambda tapForDetailsButton = new ComposableLambdaImpl(-1679382662, false, PassengerScreenLambdas.tapForDetailsButtonFactory);
    /** The driver sheet's buttons (RideScreenLambda kind 0): message, call, and the ride's details. */
    public static final ComposableLambda firstActionContent = chatDriverButton;
    /**
     * This is the callDriverButton instance itself, not a copy, read when the class initializes.
     */
    public static final ComposableLambda secondActionContent = callDriverButton;
    /**
     * Likewise, this is the tapForDetailsButton instance itself.
     */
    public static final ComposableLambda bottomActionContent = tapForDetailsButton;
    /** ScreenContent variant 0's button, which clears its flag and runs its action: OK. */
    @SuppressWarnings("unchecked")
    public static final kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> buttonContent = (kotlin.jvm.functions.Function3) okButton;
}
