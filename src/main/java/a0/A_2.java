/*
 * Implements r0_2 in a mode fixed by the constructor: mode 0 wraps a Function1 in B_2, and mode 1
 * keeps an R0_2 and hands its Function0 to super. Method a builds an s0_2 that records whether the
 * value is null and carries the R0_2 only in mode 1.
 */
package a0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class A_2 extends r0_2 {
    // Selects which of the two variants this instance behaves as.
    public final int b;
    /**
     * Holds a B_2 when b is 0 and an R0_2 when b is 1, so the casts in a and b depend on that
     * pairing.
     */
    public final Object c;

    public A_2(R0_2 c, Function0 function) {
        super(function);
        this.b = 1;
        this.c = c;
    }

    public A_2(Function1 function) {
        super(z_2.a);
        this.b = 0;
        this.c = new B_2(function);
    }

    @Override
    public final s0_2 a(Object value) {
        switch (b) {
            case 0:
                return new s0_2(this, value, value == null, null, true);
            default:
                return new s0_2(this, value, value == null, (R0_2) this.c, true);
        }
    }

    @Override
    public f1_2 b() {
        switch (b) {
            case 0:
                return (B_2) this.c;
            default:
                return super.b();
        }
    }
}
