/*
 * A click handler with three behaviours chosen by variant. Variant 0 sends a grid item's action
 * type and target through ActionRouter.dispatch with the stored Context. Variant 1 reports a newly
 * picked tab. Any other value runs a stored Function0 and then passes a sheet option to the
 * callback.
 */
package app.passenger.ui2;

import android.content.Context;

import app.payment.ActionRouter;

import com.seltetix.core.models.GridItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Function1 callback;
    public final Object second;

    public ItemClickAction(int variant, Object first, Object second, Function1 callback) {
        this.variant = variant;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }

    /**
     * Always builds variant 1. first is the option being clicked and second is the one currently
     * selected.
     */
    public ItemClickAction(TabOption first, TabOption second, Function1 callback) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: {
                GridItemContent item = (GridItemContent) this.second;
                String actionType = item.getActionType();
                String target = item.getTarget();
                ActionRouter.dispatch((Context) this.first, callback, actionType, target);
                return Unit.INSTANCE;
            }
            case 1: {
                TabOption selected = (TabOption) this.second;
                TabOption option = (TabOption) this.first;
                // Only reports a change when another option was picked.
                if (option != selected) {
                    callback.invoke(option);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.first).invoke();
                callback.invoke((SheetOption) this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
