package app.passenger.ui2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.payment.WalletScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A bottom-bar tab's content (MultiLambda's tab graph): kind 0 is the history tab, with no back
 * (as the first commit's DialogComposable kind 0 shows it), whose entries open their routes through
 * navigate; kind 1 is the wallet tab, whose top-up opens the addMoney route through navigate.
 */
public final class TabComposable implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final int kind;
    public final Function1 navigate;

    public TabComposable(int kind, Function1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    /** The form the tab graph builds (MultiLambda kind 6 holds the route opener untyped). */
    public TabComposable(int kind, Object navigate) {
        this(kind, (Function1) navigate);
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        if (this.kind == 0) {
            HistoryScreens.historyScreen(null, this.navigate, composer, 6);
        }
        if (this.kind == 1) {
            WalletScreensKt.WalletTab(this.navigate, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
