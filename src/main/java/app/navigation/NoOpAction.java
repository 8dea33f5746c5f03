/*
 * Supplies a no-argument callback that pops one entry off the navigation back stack and returns
 * Unit. The action code is stored at construction, but every branch, including the default for
 * values outside 0 to 4, makes the same popBackStack call.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class NoOpAction implements Function0 {
    /**
     * Selects a branch in invoke, yet each branch has the same effect.
     */
    public final int action;
    public final NavHostController navController;

    public NoOpAction(NavHostController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // For example, action 3 and action 99 both pop exactly one back-stack entry.
        switch (this.action) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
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
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
