/*
 * Lifecycle observer that, on each ON_RESUME event, builds a new RideStartLambda from the
 * repositories, phone number, context and state holders it captured, and hands it with the stored
 * scope to G7.O_2.n. Every other event is ignored. The work therefore runs again each time the
 * owner resumes. A fresh task object is made for each resume, while the state holders are shared
 * between them.
 */
package app.passenger.ui2;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ride.PricingConfigRepository;
import app.ride.UserRepository;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeObserver implements LifecycleEventObserver {
    public final MutableState releaseTimeState;
    public final Context context;
    public final MutableState labelState;
    public final MutableState message;
    public final String phoneNumber;
    public final PricingConfigRepository pricingRepository;
    public final CoroutineScope scope;
    public final MutableState sessionState;
    public final MutableState staffLocationState;
    public final UserRepository userRepository;
    public final MutableState statusState;

    /**
     * Stores every argument as given, with no checks; the same holders are reused on every resume.
     */
    public ResumeObserver(CoroutineScope scope, String phoneNumber, UserRepository userRepository, PricingConfigRepository pricingRepository, MutableState labelState, MutableState staffLocationState, MutableState sessionState, MutableState releaseTimeState, MutableState message, Context context, MutableState statusState) {
        this.scope = scope;
        this.phoneNumber = phoneNumber;
        this.userRepository = userRepository;
        this.pricingRepository = pricingRepository;
        this.labelState = labelState;
        this.staffLocationState = staffLocationState;
        this.sessionState = sessionState;
        this.releaseTimeState = releaseTimeState;
        this.message = message;
        this.context = context;
        this.statusState = statusState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The comparison is by identity against the enum constant, so only the resume event
        // triggers work.
        if (event == Lifecycle.Event.ON_RESUME) {
            // The argument order here differs from the constructor's: statusState comes before
            // context and phoneNumber, which are last. Keep it matched to RideStartLambda's
            // parameters; the trailing null is passed as its final argument.
            RideStartLambda task = new RideStartLambda(this.pricingRepository, this.userRepository, this.labelState, this.staffLocationState, this.sessionState, this.releaseTimeState, this.message, this.statusState, this.context, this.phoneNumber, null);
            G7.O_2.n(this.scope, null, null, task, 3);
        }
    }
}
