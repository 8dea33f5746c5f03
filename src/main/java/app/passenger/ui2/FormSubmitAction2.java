/*
 * Holds the inputs for one of two form submissions and runs that submission when invoked as a
 * no-argument callback. The constructor that is chosen sets variant, and several fields change
 * meaning with it. formatOrLoading is either a SimpleDateFormat or a loading MutableState.
 * sessionOrRepository is either a SnapshotStateList or a UserRepository. The three extras hold
 * either a list, Firebase functions and text, or three MutableStates. invoke casts these fields
 * according to variant, so each field must be read only on the path of the constructor that filled
 * it.
 */
package app.passenger.ui2;

import java.text.SimpleDateFormat;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.functions.FirebaseFunctions;
import app.payment.ComposeUtilsKt;
import app.ride.UserRepository;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import RideLayout.ModalSheet;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormSubmitAction2 implements Function0 {
    public final int variant;
    public final String key;
    public final String firstMessage;
    public final String secondMessage;
    public final CoroutineScope scope;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState messageState;
    public final Object formatOrLoading;
    public final Object sessionOrRepository;
    public final String detail;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Object thirdExtra;

    /**
     * Fills the variant 1 path, which trims and checks two text states and then saves them through
     * the repository in a coroutine.
     */
    public FormSubmitAction2(CoroutineScope scope, UserRepository repository, MutableState primaryState, MutableState secondaryState, MutableState messageState, MutableState loadingState, MutableState firstExtra, MutableState secondExtra, MutableState thirdExtra, String key, String firstMessage, String secondMessage, String detail) {
        this.variant = 1;
        this.key = key;
        this.firstMessage = firstMessage;
        this.secondMessage = secondMessage;
        this.scope = scope;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.messageState = messageState;
        this.formatOrLoading = loadingState;
        this.sessionOrRepository = repository;
        this.detail = detail;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
    }

    /**
     * Fills the variant 0 path, which hands the primary state's text to
     * ComposeUtilsKt.handleUserMessage together with the date format, both lists and the Firebase
     * functions.
     */
    public FormSubmitAction2(SimpleDateFormat dateFormat, SnapshotStateList session, SnapshotStateList secondSession, FirebaseFunctions functions, String key, String firstMessage, String secondMessage, String detail, String text, CoroutineScope scope, MutableState primaryState, MutableState secondaryState, MutableState messageState) {
        this.variant = 0;
        this.formatOrLoading = dateFormat;
        this.sessionOrRepository = session;
        this.firstExtra = secondSession;
        this.secondExtra = functions;
        this.key = key;
        this.firstMessage = firstMessage;
        this.secondMessage = secondMessage;
        this.detail = detail;
        this.thirdExtra = text;
        this.scope = scope;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState state = this.primaryState;
                // A null value means there is nothing to send, so the call is skipped and invoke
                // still returns Unit.
                String value = (String) state.getValue();
                if (value != null) {
                    // The three StateUpdateLambda wrappers, built with kinds 11, 12 and 13, give
                    // handleUserMessage a handle on the secondary, message and primary states.
                    ComposeUtilsKt.handleUserMessage(value, (SimpleDateFormat) this.formatOrLoading, (SnapshotStateList) this.sessionOrRepository, (SnapshotStateList) this.firstExtra, (FirebaseFunctions) this.secondExtra, this.key, this.firstMessage, this.secondMessage, this.detail, new StateUpdateLambda(11, this.secondaryState), new StateUpdateLambda(12, this.messageState), new StateUpdateLambda(13, state), (String) this.thirdExtra, this.scope);
                }
                return Unit.INSTANCE;
            default:
                String key = this.key;
                // With a null key neither input is checked and no message is set, so the callback
                // does nothing.
                if (key != null) {
                    MutableState primary = this.primaryState;
                    // Both values are trimmed before the blank checks and before saving. An input
                    // of "  x  " is saved as "x", and an input of only spaces counts as blank.
                    String first = StringUtils.trim((String) primary.getValue()).toString();
                    MutableState secondary = this.secondaryState;
                    String second = StringUtils.trim((String) secondary.getValue()).toString();
                    MutableState message = this.messageState;
                    // Both inputs are required; the first blank one sets its message.
                    if (first.length() == 0) {
                        message.setValue(this.firstMessage);
                    } else if (second.length() == 0) {
                        message.setValue(this.secondMessage);
                    } else {
                        MutableState loading = (MutableState) this.formatOrLoading;
                        // Loading is raised and the message is cleared before the launch. The
                        // coroutine is then given the trimmed values, the repository, the key, the
                        // detail and every state, including loading.
                        ModalSheet.setFlag(loading, true);
                        message.setValue(null);
                        CoroutineLauncher.launch(this.scope, null, null, new SaveTrustedContactCoroutine(first, second, (UserRepository) this.sessionOrRepository, key, this.detail, (MutableState) this.firstExtra, (MutableState) this.secondExtra, (MutableState) this.thirdExtra, primary, secondary, message, loading, null), 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
