/*
 * Replays one of two composables with a captured modifier and click callback: classId 0 draws
 * LogisticsComposables.HeaderBar, and any other classId draws ProfileComposablesKt.LogoutButton.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda5 implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes changed, classId, onClick, modifier, while both callees receive
     * modifier before onClick.
     */
    public ScreenContentLambda5(int changed, int classId, Function0 onClick, Modifier modifier) {
        this.classId = classId;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (classId) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogisticsComposables.HeaderBar(this.modifier, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComposablesKt.LogoutButton(this.modifier, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
