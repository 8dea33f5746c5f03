package app.passenger.ui2;

/**
 * Holds the remembered composable content lambdas. Each number is a fixed group key, so changing
 * one resets that content's remembered state.
 */
public abstract class LambdaCache {
    /**
     * The false flag marks the content as not tracked for recomposition.
     */
    public static final i0.b_2 authHelpContent = new i0.b_2(145727618, ScreenContentLambda7.authHelpLabel, false);
    public static final i0.b_2 firstNameLabelContent = new i0.b_2(-1204089782, ScreenContentLambda7.firstNameLabel, false);
    public static final i0.b_2 middleNameLabelContent = new i0.b_2(1073333633, PassengerScreenContent.middleNameLabel, false);
    public static final i0.b_2 lastNameLabelContent = new i0.b_2(-2126807230, PassengerScreenContent.lastNameLabel, false);
    public static final i0.b_2 cityLabelContent = new i0.b_2(360494176, PassengerScreenContent.cityLabel, false);
    public static final i0.b_2 selectCityLabelContent = new i0.b_2(1068520447, PassengerScreenContent.selectCityLabel, false);
    public static final i0.b_2 occupationLabelContent = new i0.b_2(1399963671, PassengerScreenContent.occupationLabel, false);
    public static final i0.b_2 selectOccupationLabelContent = new i0.b_2(-1086589962, PassengerScreenContent.selectOccupationLabel, false);
    public static final i0.b_2 specifyOccupationLabelContent = new i0.b_2(-1595800155, PassengerScreenContent.specifyOccupationLabel, false);
    public static final i0.b_2 cancelButtonContent = new i0.b_2(613833846, ComposeBlock2.cancelOutlinedButton, false);
    public static final i0.b_2 doneButtonContent = new i0.b_2(738630004, ComposeBlock2.doneButton, false);
    public static final i0.b_2 backButtonContent = new i0.b_2(-117173311, ComposeBlock2.backButton, false);
    public static final i0.b_2 countryCodeSearchContent = new i0.b_2(-546511979, ScreenContentLambda7.countryCodeSearch, false);
}
