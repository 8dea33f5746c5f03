package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared ComposableLambdaImpl for each label, button or search content block, built once
 * when the class initializes. Each one wraps a block read from ScreenContentLambda7,
 * PassengerScreenContent or ComposeBlock2, with a fixed int key and false as its tracked flag.
 * Callers reading these fields get the same instance on every composition instead of a new lambda.
 */
public abstract class LambdaCache {
    /**
     * Every initializer here reads a static field of another class, so first access to LambdaCache
     * also initializes ScreenContentLambda7, PassengerScreenContent and ComposeBlock2.
     */
    public static final ComposableLambdaImpl authHelpContent = new ComposableLambdaImpl(145727618, false, ScreenContentLambda7.authHelpLabel);
    public static final ComposableLambdaImpl firstNameLabelContent = new ComposableLambdaImpl(-1204089782, false, ScreenContentLambda7.firstNameLabel);
    public static final ComposableLambdaImpl middleNameLabelContent = new ComposableLambdaImpl(1073333633, false, PassengerScreenContent.middleNameLabel);
    public static final ComposableLambdaImpl lastNameLabelContent = new ComposableLambdaImpl(-2126807230, false, PassengerScreenContent.lastNameLabel);
    public static final ComposableLambdaImpl cityLabelContent = new ComposableLambdaImpl(360494176, false, PassengerScreenContent.cityLabel);
    public static final ComposableLambdaImpl selectCityLabelContent = new ComposableLambdaImpl(1068520447, false, PassengerScreenContent.selectCityLabel);
    public static final ComposableLambdaImpl occupationLabelContent = new ComposableLambdaImpl(1399963671, false, PassengerScreenContent.occupationLabel);
    public static final ComposableLambdaImpl selectOccupationLabelContent = new ComposableLambdaImpl(-1086589962, false, PassengerScreenContent.selectOccupationLabel);
    public static final ComposableLambdaImpl specifyOccupationLabelContent = new ComposableLambdaImpl(-1595800155, false, PassengerScreenContent.specifyOccupationLabel);
    /**
     * The cancel, done and back button blocks all come from ComposeBlock2.
     */
    public static final ComposableLambdaImpl cancelButtonContent = new ComposableLambdaImpl(613833846, false, ComposeBlock2.cancelOutlinedButton);
    public static final ComposableLambdaImpl doneButtonContent = new ComposableLambdaImpl(738630004, false, ComposeBlock2.doneButton);
    public static final ComposableLambdaImpl backButtonContent = new ComposableLambdaImpl(-117173311, false, ComposeBlock2.backButton);
    public static final ComposableLambdaImpl countryCodeSearchContent = new ComposableLambdaImpl(-546511979, false, ScreenContentLambda7.countryCodeSearch);
}
