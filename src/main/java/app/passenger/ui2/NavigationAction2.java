/*
 * Maps an id to one navigation step on a NavHostController: pushing a route, popping the back
 * stack, or, for ids 4 to 6, first updating shared SessionState. Several ids share identical
 * bodies, so the same action is reachable under different ids. Only ids 4 to 7 and 9 catch
 * exceptions from navigation; elsewhere a failure such as an unknown route propagates to the
 * caller.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0<Unit> {

    /**
     * Any value outside 0 to 28 takes the default branch, which pops the back stack.
     */
    public final int id;
    public final androidx.navigation.NavHostController host;

    public NavigationAction2(androidx.navigation.NavHostController host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.navigation.NavHostController navigationHost = this.host;
        switch (this.id) {
            case 0:
                navigationHost.navigate("aio");
                return unit;
            case 1:
                navigationHost.navigate("aio");
                return unit;
            case 2:
                // Navigates to the same route as ids 0 and 1 but also passes a
                // NavigationRouteCallback built with this host and 3.
                navigationHost.navigate("aio", new NavigationRouteCallback(navigationHost, 3));
                return unit;
            case 3:
                // popBackStack's boolean result is discarded, so an empty back stack passes
                // without notice here and in every other pop case.
                navigationHost.popBackStack();
                return unit;
            case 4:
                // Raises pendingFlag only while SessionState.current holds a value; with no
                // current value the navigation still happens but the flag is left as it was.
                if (SessionState.current.getValue() != null) {
                    Boolean trueValue = Boolean.TRUE;
                    kotlinx.coroutines.flow.MutableStateFlow flagState = SessionState.pendingFlag;
                    flagState.setValue(trueValue);
                }
                try {
                    // The route is "main/" joined to "aio", giving "main/aio"; id 6 does the same
                    // with NavigationOptions(23) instead of 19, and any exception is swallowed.
                    navigationHost.navigate("main/".concat("aio"), new NavigationOptions(19));
                } catch (Exception ignored) {}
                return unit;
            case 5:
                // Clears the session value and emits null on selection before navigating to
                // "main"; the boolean from tryEmit is ignored.
                SessionState.update(null);
                SessionState.selection.tryEmit(null);
                try {
                    navigationHost.navigate("main", new NavigationOptions(20));
                } catch (Exception ignored) {}
                return unit;
            case 6:
                if (SessionState.current.getValue() != null) {
                    Boolean trueValue = Boolean.TRUE;
                    kotlinx.coroutines.flow.MutableStateFlow flagState = SessionState.pendingFlag;
                    flagState.setValue(trueValue);
                }
                try {
                    navigationHost.navigate("main/".concat("aio"), new NavigationOptions(23));
                } catch (Exception ignored) {}
                return unit;
            case 7:
                try {
                    // Pushes "support/trustedContact"; an exception here is swallowed, leaving the
                    // current screen in place.
                    navigationHost.navigate("support/trustedContact");
                } catch (Exception ignored) {}
                return unit;
            case 8:
                navigationHost.popBackStack();
                return unit;
            case 9:
                try {
                    navigationHost.popBackStack();
                } catch (Exception ignored) {}
                return unit;
            case 10:
                // Ids 10, 11 and 13 go to "main" through WalletNavCoroutineKt.navigate, differing
                // only in the NavigationLambda id: 17, 19 and 21.
                NavigationLambda callback = new NavigationLambda(17);
                app.navigation.WalletNavCoroutineKt.navigate(navigationHost, "main", callback);
                return unit;
            case 11:
                NavigationLambda callback2 = new NavigationLambda(19);
                app.navigation.WalletNavCoroutineKt.navigate(navigationHost, "main", callback2);
                return unit;
            case 12:
                navigationHost.popBackStack();
                return unit;
            case 13:
                NavigationLambda callback3 = new NavigationLambda(21);
                app.navigation.WalletNavCoroutineKt.navigate(navigationHost, "main", callback3);
                return unit;
            case 14:
                navigationHost.popBackStack();
                return unit;
            case 15:
                navigationHost.popBackStack();
                return unit;
            case 16:
                navigationHost.popBackStack();
                return unit;
            case 17:
                navigationHost.popBackStack();
                return unit;
            case 18:
                // Ids 18, 20, 22 and 24 each push "logistics/history"; the odd ids between them
                // pop.
                navigationHost.navigate("logistics/history");
                return unit;
            case 19:
                navigationHost.popBackStack();
                return unit;
            case 20:
                navigationHost.navigate("logistics/history");
                return unit;
            case 21:
                navigationHost.popBackStack();
                return unit;
            case 22:
                navigationHost.navigate("logistics/history");
                return unit;
            case 23:
                navigationHost.popBackStack();
                return unit;
            case 24:
                navigationHost.navigate("logistics/history");
                return unit;
            case 25:
                navigationHost.popBackStack();
                return unit;
            case 26:
                navigationHost.popBackStack();
                return unit;
            case 27:
                navigationHost.popBackStack();
                return unit;
            case 28:
                navigationHost.popBackStack();
                return unit;
            default:
                navigationHost.popBackStack();
                return unit;
        }
    }
}
