/*
 * Handles a request action. If onResult was supplied, it is called with 10000.0 and null.
 * Otherwise a new object built from the snackbar state and $collect is passed with the scope to
 * G7.O_2.n. That object is a RideSyncLoader for variant 0 and a SyncRunner for any other variant.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;

public final class LocationRequestAction implements Function0 {
    public final int variant;
    public final Function2 $onResult;
    public final CoroutineScope $scope;
    public final SnackbarHostState $state;
    public final String $collect;

    public LocationRequestAction(int variant, CoroutineScope scope, SnackbarHostState state, String collect, Function2 onResult) {
        this.variant = variant;
        this.$onResult = onResult;
        this.$scope = scope;
        this.$state = state;
        this.$collect = collect;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant == 0) {
            Function2 onResult = this.$onResult;
            if (onResult != null) {
                // A supplied callback takes priority, so the scope, the snackbar state and
                // $collect are not used on this path.
                onResult.invoke(10000.0, null);
            } else {
                G7.O_2.n(this.$scope, null, null, new RideSyncLoader(this.$state, this.$collect, null), 3);
            }
            return Unit.INSTANCE;
        }
        Function2 onResult = this.$onResult;
        if (onResult != null) {
            onResult.invoke(10000.0, null);
        } else {
            G7.O_2.n(this.$scope, null, null, new SyncRunner(this.$state, this.$collect, null), 3);
        }
        return Unit.INSTANCE;
    }
}
