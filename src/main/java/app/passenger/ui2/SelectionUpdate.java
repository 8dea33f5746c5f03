/*
 * A no-argument action with two behaviours chosen by kind. Kind 0 toggles a string in a set held
 * by a MutableState: when enabled is true it stores the set without the string, otherwise the set
 * with it added, and each time it replaces the state value with a new set. Any other kind calls
 * the Function1 in key with the TripFilter in target, but only when enabled is false.
 */
package app.passenger.ui2;

import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdate implements Function0 {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a String for kind 0 and a Function1 for other kinds, and target holds a MutableState
     * or a TripFilter to match; invoke casts them according to kind.
     */
    public final Object key;
    public final Object target;

    public SelectionUpdate(int n, Object o, Object o2, boolean b) {
        this.kind = n;
        this.enabled = b;
        this.key = o;
        this.target = o2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState mutableState = (MutableState)this.target;
                final boolean enabled = this.enabled;
                final String s = (String)this.key;
                final Set set = (Set)mutableState.getValue();
                Set<Object> set2;
                if (enabled) {
                    // SetsKt.minus and plus return new sets and leave the old one untouched. For
                    // example, {"a","b"} with key "a" and enabled true becomes {"b"}. Removing an
                    // absent string, or adding one already present, stores an equal set.
                    set2 = SetsKt.minus(set, s);
                }
                else {
                    set2 = SetsKt.plus(set, s);
                }
                mutableState.setValue(set2);
                break;
            }
            default: {
                if (!this.enabled) {
                    ((Function1)this.key).invoke((TripFilter)this.target);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
