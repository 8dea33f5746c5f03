/*
 * Handles two form submissions behind one Function0: a ride complaint, and a code of at least six
 * characters. Each constructor packs its inputs into the same shared Object and MutableState
 * fields and records a mode in sessionState; invoke casts the fields back to the types that mode
 * stored. Both paths check their inputs synchronously, write a message to an error state and stop
 * at the first failure. Only when every check passes do they set a busy flag, clear the error and
 * hand a coroutine object with the scope to G7.O_2.n.
 */
package app.passenger.ui2;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.User;

import app.payment.AppUiHelpers;
import app.ride.AuthRepository;
import app.ride.ComplaintRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

// Two submit handlers share this class; sessionState selects which one runs.
public final class FormSubmitAction3 implements Function0 {
    /**
     * 0 for the complaint constructor and 1 for the code constructor; invoke sends any value other
     * than 0 down the code path.
     */
    public final int sessionState;
    public final Context context;
    /**
     * The Object fields change meaning with the mode. In mode 0 they hold the Ride, submitting
     * state, ComplaintRepository, User and done state. In mode 1 they hold the digit list,
     * short-code message, AuthRepository, callback and blank message. Casting one with the other
     * mode's type throws ClassCastException.
     */
    public final Object rideOrDigits;
    public final CoroutineScope scope;
    /**
     * In mode 0 these three are the type, error and description states; in mode 1 they are the
     * error, required-field and loading states. The error state therefore sits in a different slot
     * in each mode.
     */
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final Object submittingOrShortMessage;
    public final Object repository;
    public final Object userOrCallback;
    public final Object doneOrBlankMessage;

    /**
     * Complaint mode. No argument is checked here, so a null ride or state shows up only when
     * invoke dereferences it.
     */
    public FormSubmitAction3(Context context, Ride ride, CoroutineScope scope, MutableState typeState, MutableState errorState, MutableState descriptionState, MutableState submittingState, ComplaintRepository complaintRepository, User user, MutableState doneState) {
        this.sessionState = 0;
        this.context = context;
        this.rideOrDigits = ride;
        this.scope = scope;
        this.primaryState = typeState;
        this.secondaryState = errorState;
        this.tertiaryState = descriptionState;
        this.submittingOrShortMessage = submittingState;
        this.repository = complaintRepository;
        this.userOrCallback = user;
        this.doneOrBlankMessage = doneState;
    }

    /**
     * Code mode. The context comes last here and is read only after both checks pass.
     */
    public FormSubmitAction3(SnapshotStateList digits, String shortMessage, String blankMessage, CoroutineScope scope, MutableState errorState, MutableState requiredState, MutableState loadingState, AuthRepository authRepository, Function0 callback, Context context) {
        this.sessionState = 1;
        this.rideOrDigits = digits;
        this.submittingOrShortMessage = shortMessage;
        this.doneOrBlankMessage = blankMessage;
        this.scope = scope;
        this.primaryState = errorState;
        this.secondaryState = requiredState;
        this.tertiaryState = loadingState;
        this.repository = authRepository;
        this.userOrCallback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Reads each field once so that either branch can cast the same values to its own types.
        CoroutineScope scope = this.scope;
        Object repository = this.repository;
        Object userOrCallback = this.userOrCallback;
        Object doneOrBlankMessage = this.doneOrBlankMessage;
        Object submittingOrShortMessage = this.submittingOrShortMessage;
        Object rideOrDigits = this.rideOrDigits;
        switch (this.sessionState) {
            case 0:
                {
                    LatLng defaultLocation = RideScreenKt.defaultLocation;
                    MutableState typeState = this.primaryState;
                    // The type is checked before the description, so if both are empty only the
                    // type error is shown.
                    boolean typeMissing = StringsKt.isBlank((String) typeState.getValue());
                    Context context = this.context;
                    MutableState errorState = this.secondaryState;
                    if (typeMissing) {
                        errorState.setValue(context.getString(com.toptaxi.passenger.R.string.complaints_select_type_error));
                        return Unit.INSTANCE;
                    }
                    MutableState descriptionState = this.tertiaryState;
                    // A description of only whitespace counts as missing: for example, "   " trims
                    // to "" and shows the required message.
                    if (StringsKt.isBlank(StringsKt.trim((String) descriptionState.getValue()).toString())) {
                        errorState.setValue(context.getString(com.toptaxi.passenger.R.string.complaints_description_required));
                        return Unit.INSTANCE;
                    }
                    // A missing user or driver id ends the submission silently: no error is
                    // written and the submitting state is left untouched.
                    Ride ride = (Ride) rideOrDigits;
                    String userId = ride.getUserId();
                    if (userId == null) {
                        return Unit.INSTANCE;
                    }
                    String driverId = ride.getDriverId();
                    if (driverId == null) {
                        return Unit.INSTANCE;
                    }
                    MutableState submittingState = (MutableState) submittingOrShortMessage;
                    // The busy flag is set and any earlier error cleared before the hand-off, so a
                    // stale validation message does not stay in errorState while the request is
                    // pending.
                    submittingState.setValue(Boolean.TRUE);
                    errorState.setValue(null);
                    MutableState doneState = (MutableState) doneOrBlankMessage;
                    ComplaintRepository complaintRepository = (ComplaintRepository) repository;
                    User user = (User) userOrCallback;
                    // SubmitComplaintCoroutine receives the submitting, done and error states, so
                    // any later change to them happens there and not in this method.
                    G7.O_2.n(scope, null, null,
                            new SubmitComplaintCoroutine(complaintRepository, ride, driverId, userId, user, typeState,
                                    descriptionState, submittingState, doneState, context, errorState, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Joins the digits with no separator, prefix or postfix and no limit (-1), so
                    // the digits 1,2,3,4,5,6 become "123456".
                    String code = CollectionsKt.joinToString((SnapshotStateList) rideOrDigits, "", "", "", -1, "...", null);
                    int length = code.length();
                    MutableState errorState = this.primaryState;
                    // A code shorter than six characters shows the short-code message: for
                    // example, five entered digits give a length of 5 and stop here.
                    if (length < 6) {
                        errorState.setValue((String) submittingOrShortMessage);
                    } else {
                        MutableState requiredState = this.secondaryState;
                        // With a full-length code, a blank value in requiredState shows the blank
                        // message instead, and nothing is sent.
                        if (StringsKt.isBlank((String) requiredState.getValue())) {
                            errorState.setValue((String) doneOrBlankMessage);
                        } else {
                            MutableState loadingState = this.tertiaryState;
                            // Loading is set and the error cleared only after both checks pass.
                            // SafeActionRunner then receives the code, the callback and all three
                            // states for the asynchronous part.
                            AppUiHelpers.setBooleanValue(loadingState, true);
                            errorState.setValue(null);
                            Function0 function = (Function0) userOrCallback;
                            Context context = this.context;
                            AuthRepository authRepository = (AuthRepository) repository;
                            G7.O_2.n(scope, null, null,
                                    new SafeActionRunner(authRepository, code, function, context, requiredState, errorState, loadingState, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
