/*
 * Submit action with two modes, fixed by which constructor built it. Mode 0 takes the query text,
 * marks loading and clears the error, then passes a SubmitProfileAction built from the repository,
 * callbacks and many states to G7.O_2.n with the coroutine scope. Mode 1 joins the elements of a
 * SnapshotStateList into one string. It writes a message into loadingState when that string is too
 * short or the errorState value is blank. Otherwise it flags resultsState, clears loadingState and
 * passes a RunSubmitJob to G7.O_2.n.
 */
package app.passenger.ui2;

import android.content.Context;

import app.payment.ActionRouter;
import app.ride.AuthRepository;
import app.ride.ProfilePhotoUploader;
import app.ride.UserRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SearchLoadAction implements Function0 {
    /**
     * 0 when built by the first constructor and 1 by the second; any value other than 0 runs the
     * second mode.
     */
    public final int state;
    /**
     * In mode 0, the text to submit; in mode 1, the message written into loadingState when the
     * input is too short.
     */
    public final String query;
    public final CoroutineScope scope;
    /**
     * Holds a Boolean in mode 0 but a String or null in mode 1, so anyone reading it must know
     * which mode wrote it.
     */
    public final MutableState loadingState;
    /**
     * Mode 0 clears it. Mode 1 reads it as a String and proceeds to submission only when it is not
     * blank.
     */
    public final MutableState errorState;
    public final UserRepository repository;
    public final Function0 onComplete;
    public final MutableState resultsState;
    public final MutableState pageState;
    /**
     * Holds a ProfilePhotoUploader in mode 0 and a String in mode 1; each branch casts it back to
     * the type its constructor stored.
     */
    public final Object filter;
    public final Context context;
    public final MutableState selectionState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    /**
     * Only state 0 reads stateH, stateI and stateJ as MutableState. State 1 stores other types in them,
     * so a cast is correct only for the state that set the field.
     */
    public final Object stateH;
    public final Object stateI;
    public final Object stateJ;

    /**
     * Mode 0 constructor: stateH, stateI and stateJ receive MutableState values.
     */
    public SearchLoadAction(String query, CoroutineScope scope, MutableState loadingState, MutableState errorState, UserRepository repository, Function0 onComplete, MutableState resultsState, MutableState pageState, ProfilePhotoUploader filter, Context context, MutableState selectionState, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ) {
        this.state = 0;
        this.query = query;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.repository = repository;
        this.onComplete = onComplete;
        this.resultsState = resultsState;
        this.pageState = pageState;
        this.filter = filter;
        this.context = context;
        this.selectionState = selectionState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
    }

    /**
     * Mode 1 constructor: stateH gets the SnapshotStateList of input, stateI a String message and
     * stateJ an AuthRepository.
     */
    public SearchLoadAction(SnapshotStateList stateH, String query, String stateI, CoroutineScope scope, MutableState loadingState, MutableState errorState, MutableState resultsState, AuthRepository stateJ, Context context, String filter, UserRepository repository, Function0 onComplete, MutableState pageState, MutableState selectionState, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG) {
        this.state = 1;
        this.stateH = stateH;
        this.query = query;
        this.stateI = stateI;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultsState = resultsState;
        this.stateJ = stateJ;
        this.context = context;
        this.filter = filter;
        this.repository = repository;
        this.onComplete = onComplete;
        this.pageState = pageState;
        this.selectionState = selectionState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.state) {
            case 0:
                String trim = this.query;
                // A null query does nothing: no loading flag, no error change and no job.
                if (trim == null) {
                    result = Unit.INSTANCE;
                }
                else {
                    // Loading is set and the error cleared before the job is built, so both states
                    // already reflect the request when the job is handed over.
                    this.loadingState.setValue(Boolean.TRUE);
                    this.errorState.setValue(null);
                    // Receives every captured state, including errorState and loadingState, with
                    // stateH to stateJ cast back to MutableState.
                    SubmitProfileAction submitAction = new SubmitProfileAction(this.repository, trim, this.onComplete, this.resultsState, this.pageState, (ProfilePhotoUploader) this.filter, this.context, this.selectionState, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, (MutableState) this.stateH, (MutableState) this.stateI, (MutableState) this.stateJ, this.errorState, this.loadingState, null);
                    G7.O_2.n(this.scope, null, null, submitAction, 3);
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                // Joins with an empty separator, prefix and postfix and no limit (-1). For
                // example, elements 1, 2, 3, 4, 5, 6 give "123456".
                String input = CollectionsKt.joinToString((SnapshotStateList) this.stateH, "", "", "", -1, "...", null);
                int length = input.length();
                // Input shorter than six characters stops here: "12345" (length 5) writes query
                // into loadingState and starts nothing.
                if (length < 6) {
                    this.loadingState.setValue((String) this.query);
                }
                else {
                    String errorMsg = (String) this.errorState.getValue();
                    boolean blank = StringsKt.isBlank(errorMsg);
                    // A blank errorState value, such as "" or "  ", also stops before submission
                    // and writes stateI into loadingState.
                    if (blank) {
                        this.loadingState.setValue((String) this.stateI);
                    }
                    else {
                        // resultsState is flagged and loadingState cleared before the job is
                        // created and handed over.
                        ActionRouter.setBooleanState(this.resultsState, true);
                        this.loadingState.setValue(null);
                        // Receives the joined String rather than the list, so later edits to the
                        // list do not change what this job submits.
                        RunSubmitJob submitJob = new RunSubmitJob((AuthRepository) this.stateJ, input, this.context, this.errorState, (String) this.filter, this.repository, this.onComplete, this.loadingState, this.pageState, this.selectionState, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.resultsState, null);
                        G7.O_2.n(this.scope, null, null, submitJob, 3);
                    }
                }
                result = Unit.INSTANCE;
                return result;
        }
    }
}
