package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Static ComposableLambda entries for wallet and list items. The content comes from either
 * ScreenLambdas or ComposeScreenLambda.
 */
public abstract class ItemKeys {

    /**
     * Each key is fixed. Changing one detaches the entry from its group in the runtime.
     */
    public static final ComposableLambda walletNoGatewaysCard = new ComposableLambdaImpl(271592045, false, ScreenLambdas.walletNoGatewaysCard);
    public static final ComposableLambda recentTransactionsHeader = new ComposableLambdaImpl(-366934929, false, ScreenLambdas.recentTransactionsHeader);
    public static final ComposableLambda walletEmpty = new ComposableLambdaImpl(-816779367, false, ComposeScreenLambda.walletEmptyItem);
    public static final ComposableLambda listDivider = new ComposableLambdaImpl(2063837880, false, ScreenLambdas.listDivider);
    public static final ComposableLambda topLabel = new ComposableLambdaImpl(-1144486135, false, ComposeScreenLambda.topLabelItem);

    /** The subtle card's content that ScreenLambdas kind 17 draws in the wallet list. Guess: the no-transactions text. */
    public static final ComposableLambda content = walletEmpty;

    /** The wallet list's transactions heading (SupportListContent): the recent transactions title. */
    public static final ComposableLambda transactionsHeader = recentTransactionsHeader;

    /** The wallet list's item while there are no transactions (SupportListContent): the subtle card around the no-transactions text. */
    public static final ComposableLambda emptyTransactions = listDivider;
}
