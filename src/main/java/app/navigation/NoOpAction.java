package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o3.G_2;

public final class NoOpAction implements Function0 {
    public final int action;
    public final G_2 navController;

    public NoOpAction(G_2 navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    /**
     * Every action value, including unknown ones, calls o() on navController, so the action number
     * has no effect on the outcome.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.navController.o();
                return Unit.INSTANCE;
            case 1:
                this.navController.o();
                return Unit.INSTANCE;
            case 2:
                this.navController.o();
                return Unit.INSTANCE;
            case 3:
                this.navController.o();
                return Unit.INSTANCE;
            case 4:
                this.navController.o();
                return Unit.INSTANCE;
            default:
                this.navController.o();
                return Unit.INSTANCE;
        }
    }
}
