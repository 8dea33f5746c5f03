/*
 * Holds one shared composable lambda, built once at class load from the wallet title row content.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultToggleSpecs {
    public static final ComposableLambdaImpl defaultSpec;

    static {
        ScreenContent2 content = ScreenContent2.walletTitleRow;
        defaultSpec = new ComposableLambdaImpl(727422210, false, content);
    }
}
