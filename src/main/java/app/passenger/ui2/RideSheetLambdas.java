/*
 * Holds eight static composable lambdas, each wrapping one icon or content block from
 * ScreenContentLambda7 under its own fixed key, so callers share one instance per block.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holder class for extracted lambda compositions.
 */
public abstract class RideSheetLambdas {

    /**
     * Fields are initialised in order when the class first loads, each reading its
     * ScreenContentLambda7 field at that moment, so that field must already be set.
     */
    public static final ComposableLambdaImpl sheetLambda1 = new ComposableLambdaImpl(370495643, false, ScreenContentLambda7.aioIconButton);
    public static final ComposableLambdaImpl sheetLambda2 = new ComposableLambdaImpl(-1780987492, false, ScreenContentLambda7.homeIcon);
    public static final ComposableLambdaImpl sheetLambda3 = new ComposableLambdaImpl(-29061404, false, ScreenContentLambda7.defaultIcon);
    public static final ComposableLambdaImpl sheetLambda4 = new ComposableLambdaImpl(1134519781, false, ScreenContentLambda7.historyIcon);
    public static final ComposableLambdaImpl sheetLambda5 = new ComposableLambdaImpl(-1725084763, false, ScreenContentLambda7.mobileIcon);
    public static final ComposableLambdaImpl sheetLambda6 = new ComposableLambdaImpl(-561503578, false, ScreenContentLambda7.helperIcon);
    public static final ComposableLambdaImpl sheetLambda7 = new ComposableLambdaImpl(873859174, false, ScreenContentLambda7.accountCircleIcon);
    public static final ComposableLambdaImpl sheetLambda8 = new ComposableLambdaImpl(2037440359, false, ScreenContentLambda7.accountCircleOutlinedContent);
}
