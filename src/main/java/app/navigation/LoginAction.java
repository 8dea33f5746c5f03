/*
 * Supplies a no-argument callback that starts one of three coroutines through O_2.n, each given
 * the auth repository, and then navigates to the "login" route. The action code fixed at
 * construction picks both the coroutine and the options block passed to navigate. The coroutine is
 * handed off before navigation is requested, and every path returns Unit.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import G7.O_2;

import app.ride.AuthRepository;

import app.passenger.ui2.NavigationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class LoginAction implements Function0 {
    public final int action;
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final AuthRepository authRepository;

    public LoginAction(CoroutineScope scope, NavHostController navController, AuthRepository authRepository, int action) {
        this.action = action;
        this.scope = scope;
        this.navController = navController;
        this.authRepository = authRepository;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.action) {
            case 0:
                // The scope, the coroutine object and the literal 3 are the only real arguments to
                // O_2.n; the two nulls are passed unchanged in every branch.
                O_2.n(this.scope, null, null, new LoadWalletCoroutine(this.authRepository, null), 3);
                this.navController.navigate("login", (kotlin.jvm.functions.Function1) new NavigationLambda(23));
                unit = Unit.INSTANCE;
                break;
            case 1:
                O_2.n(this.scope, null, null, new LoadPaymentsCoroutine(this.authRepository, null), 3);
                this.navController.navigate("login", (kotlin.jvm.functions.Function1) new NavigationLambda(25));
                unit = Unit.INSTANCE;
                break;
            // Any code other than 0 or 1 lands here, so 2, 7 and -1 all start SessionInitializer.
            default:
                O_2.n(this.scope, null, null, new SessionInitializer(this.authRepository, null), 3);
                // This branch builds its navigation options with NavBlock(24), where the other two
                // use a NavigationLambda cast to Function1.
                this.navController.navigate("login", new NavBlock(24));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
