/*
 * A zero-argument callback with two behaviours over the captured items and state: classId 0
 * returns a list, and any other classId writes a set into state and returns Unit.
 */
package app.passenger.ui2;

import app.collections.ListUtils;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class FilterListSupplier implements Function0 {
    public final int classId;
    public final boolean disabled;
    public final List items;
    public final MutableState state;

    public FilterListSupplier(boolean disabled, List items, MutableState state, int classId) {
        this.classId = classId;
        this.disabled = disabled;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.classId) {
            case 0:
                // For this classId, state must hold a Boolean; when disabled is true, &&
                // short-circuits, so an empty list is returned without reading state.
                result = !this.disabled && ((Boolean) this.state.getValue()).booleanValue() ? ListUtils.take(this.items, 8) : EmptyList.INSTANCE;
                break;
            default:
                // For this classId, state must accept a Set, so one state object cannot serve both
                // classIds; disabled stores an empty set, otherwise the items passed through
                // ListUtils.toSet.
                Set selection = this.disabled ? EmptySet.INSTANCE : ListUtils.toSet(this.items);
                this.state.setValue(selection);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
