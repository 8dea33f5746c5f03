package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The shared content lambdas RideIconKeys holds, one instance a kind (see ScreenContentPiece): the
 * logistics header's icon, the same in a round badge, and the cargo weight's title.
 */
public final class ScreenContentLambdas implements Function3<Object, Composer, Integer, Unit> {
    public static final ScreenContentLambdas headerIconLayout = new ScreenContentLambdas(0);
    public static final ScreenContentLambdas roundedIconLayout = new ScreenContentLambdas(1);
    public static final ScreenContentLambdas cargoWeightTitle = new ScreenContentLambdas(2);

    public final int kind;

    private ScreenContentLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        HistoryRestartPiecesKt.ScreenContentPiece(this.kind, composer, 0);
        return Unit.INSTANCE;
    }
}
