package app.passenger.ui2;

/**
 * Holds one shared composable lambda built once with key -146902776 and the non-tracking flag
 * false.
 */
public abstract class DefaultLambdaHolder {
    public static final i0.b_2 composableLambda =
            new i0.b_2(-146902776, ScreenContentLambda7.accountBalanceContent, false);
}
