package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ButtonStyles' four contents: the confirm label in each button style's colour (HolderContents.kt). */
public enum StyleLambdas implements Function2<Composer, Integer, Unit> {
    PRIMARY, SECONDARY, TERTIARY, ACCENT;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        HolderContentsKt.StyleLabel(ordinal(), composer, changed & 1);
        return Unit.INSTANCE;
    }
}
