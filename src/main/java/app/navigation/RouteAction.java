/*
 * Supplies a no-argument callback whose action code, fixed at construction, picks one navigation
 * step on the controller and then returns Unit. Five codes move forward: 1 and 22 go to "main"
 * with NavBlock options 8 and 25, 12 opens "offers/wheel", 17 opens "support/sosChat" and 20 opens
 * "support/chat". Every other code pops one back-stack entry, including values above 28 or below
 * 0, which reach the default branch.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class RouteAction implements Function0<Unit> {
    /**
     * Chosen by the creator of this callback; any int is accepted, and unknown values behave as a
     * back press.
     */
    public final int action;
    public final NavHostController navController;

    public RouteAction(NavHostController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // For example, new RouteAction(nav, 12).invoke() pushes "offers/wheel", while the same
        // call with 13 pops the current screen.
        switch (this.action) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // Codes 1 and 22 both target "main" and differ only in the NavBlock built for the
                // navigation options, 8 here against 25 below.
                this.navController.navigate("main", new NavBlock(8));
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                // Unlike the "main" cases, this navigation and the two support routes pass no
                // options block, so the controller's defaults apply.
                this.navController.navigate("offers/wheel");
                return Unit.INSTANCE;
            case 13:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                // Code 17 opens the SOS chat route, and code 20 opens the plain chat route.
                this.navController.navigate("support/sosChat");
                return Unit.INSTANCE;
            case 18:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navController.navigate("support/chat");
                return Unit.INSTANCE;
            case 21:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                // Same destination as code 1, but NavBlock(25) supplies different navigation
                // options.
                this.navController.navigate("main", new NavBlock(25));
                return Unit.INSTANCE;
            case 23:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // Catches every code not matched above, such as 29 or -1, and pops the back stack.
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
