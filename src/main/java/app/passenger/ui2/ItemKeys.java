package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Static ComposableLambda entries for wallet and list items. The content comes from either
 * ScreenLambdas or ComposeScreenLambda.
 */
public abstract class ItemKeys {

    /**
     * Each key is fixed. Changing one detaches the entry from its group in the runtime.
     */
    public static final ComposableLambda walletNoGatewaysCard = new ComposableLambda(271592045, ScreenLambdas.walletNoGatewaysCard, false);
    public static final ComposableLambda recentTransactionsHeader = new ComposableLambda(-366934929, ScreenLambdas.recentTransactionsHeader, false);
    public static final ComposableLambda walletEmpty = new ComposableLambda(-816779367, ComposeScreenLambda.walletEmptyItem, false);
    public static final ComposableLambda listDivider = new ComposableLambda(2063837880, ScreenLambdas.listDivider, false);
    public static final ComposableLambda topLabel = new ComposableLambda(-1144486135, ComposeScreenLambda.topLabelItem, false);
}
