/*
 * Clear-search handler. It empties the search-query state, then passes the captured scope and a
 * job built from the SnackbarHostState and the field string to G7.O_2.n. Kind 0 uses
 * SuspendCallRunner and any other kind uses StorageWriteTask.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;

public final class ResetSearchAction implements Function0 {
    public final int kind;
    public final String $field;
    public final CoroutineScope $scope;
    public final MutableState $searchQuery$delegate;
    /**
     * Holds a SnackbarHostState, whatever its name suggests, and that state is handed to the
     * scheduled job.
     */
    public final SnackbarHostState $viewModel;

    /**
     * The last argument is the kind. It is not validated, so any value other than 0 selects the
     * StorageWriteTask branch.
     */
    public ResetSearchAction(CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState composableContent, String str, int i) {
        this.kind = i;
        this.$scope = coroutineScope;
        this.$searchQuery$delegate = mutableState;
        this.$viewModel = composableContent;
        this.$field = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.$searchQuery$delegate;
                SnackbarHostState composableContent = this.$viewModel;
                String str = this.$field;
                CoroutineScope coroutineScope = this.$scope;
                // read kept for its class-initialisation side effect
                LatLng defaultLatLng = MapDefaults.defaultLatLng;
                // The query is cleared synchronously before the job is scheduled, so the empty
                // text is set whether or not the job has run.
                mutableState.setValue("");
                G7.O_2.n(coroutineScope, null, null, new SuspendCallRunner(composableContent, str, null), 3);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.$searchQuery$delegate;
                SnackbarHostState composableContent2 = this.$viewModel;
                String str2 = this.$field;
                CoroutineScope coroutineScope2 = this.$scope;
                mutableState2.setValue("");
                G7.O_2.n(coroutineScope2, null, null, new StorageWriteTask(composableContent2, str2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
