/*
 * Combines two callbacks into one Function0 that runs first and then second, and returns Unit.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialInvoker implements Function0 {
    /**
     * Every branch does the same thing, so mode does not change behaviour; any value, out-of-range
     * ones included, runs first and then second.
     */
    public final int mode;
    public final Function0 first;
    public final Function0 second;

    public SequentialInvoker(Function0 first, Function0 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // If first throws, second is not run, since the two calls are made one after the
                // other with no catch.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
