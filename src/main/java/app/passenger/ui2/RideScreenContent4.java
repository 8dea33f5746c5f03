/*
 * Navigation content for a ride, in two variants chosen by kind: kind 0 renders
 * StringUtils.RideContent and any other kind renders RideScreenKt.RideScreen. Each branch
 * remembers a RideRepository once, then builds its callbacks inside replace groups. Each callback
 * is cached in the composer's slots and rebuilt only when a captured object it depends on changes
 * instance: the ride, the NavHostController, the lifecycle scope, the coroutine scope or the
 * context. The cached repository and callbacks are then passed to the screen composable. When the
 * composer can skip, nothing is rebuilt and the whole group is skipped.
 */
package app.passenger.ui2;

import ui.ComposeHelpers;
import android.content.Context;

import app.firebase.ProviderFactory;
import app.helpers.LocaleStrings;
import app.payment.StringUtils;
import app.ride.MultiLambda;
import app.ride.RideRepository;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class RideScreenContent4 implements Function2 {
    public final int kind;
    public final Ride ride;
    /**
     * Holds a NavHostController despite its name. Most callbacks below capture it and are keyed on
     * its instance.
     */
    public final androidx.navigation.NavHostController viewModel;
    /**
     * Holds a LifecycleCoroutineScope. It is passed only to the callbacks that also take the
     * coroutine scope and the context.
     */
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    public final CoroutineScope scope;
    public final Context context;

    public RideScreenContent4(Ride ride, androidx.navigation.NavHostController viewModel, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner, CoroutineScope scope, Context context, int kind) {
        this.kind = kind;
        this.ride = ride;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = scope;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        switch (this.kind) {
            case 0: {
                // Skips only for change flags whose low two bits are 2 while the composer is
                // skipping. Flags 2 or 6 then skip; flags 0 or 1 always recompose.
                boolean skip = (((Number) p2).intValue() & 3) == 2 && $composer.getSkipping();
                if (!skip) {
                    // Each start must be paired with an endReplaceGroup, or the remembered slots
                    // that follow are read from the wrong positions.
                    $composer.startReplaceGroup(1702503448);
                    Object repositoryValue = $composer.rememberedValue();
                    // rememberedValue returns this marker the first time a slot is composed, which
                    // is when each cached object is first created.
                    Object empty = Composer.Companion.getEmpty();
                    if (repositoryValue == empty) {
                        // Created with no key, so the same repository survives recompositions even
                        // when the ride or the controller changes.
                        repositoryValue = new RideRepository();
                        $composer.updateRememberedValue(repositoryValue);
                    }
                    RideRepository repository = (RideRepository) repositoryValue;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(1702506981);
                    androidx.navigation.NavHostController viewModel = this.viewModel;
                    boolean backChanged = $composer.changedInstance(viewModel);
                    Object backValue = $composer.rememberedValue();
                    // Rebuilt only on first use or when the controller differs from the instance
                    // recorded last time. Otherwise the cached NavigationAction2 is reused as is.
                    if (backChanged || backValue == empty) {
                        backValue = new NavigationAction2(viewModel, 4);
                        $composer.updateRememberedValue(backValue);
                    }
                    Function0 onBack = (Function0) backValue;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(1702530190);
                    Ride ride = this.ride;
                    // Combined with | rather than || so every changedInstance call runs on each
                    // composition. Each call records its argument in a slot; short-circuiting
                    // after a changed ride would skip the other four and misalign the slots that
                    // follow.
                    boolean voiceChanged = $composer.changedInstance(ride) | $composer.changedInstance(viewModel) | $composer.changedInstance(this.lifecycleOwner) | $composer.changedInstance(this.scope) | $composer.changedInstance(this.context);
                    Object voiceValue = $composer.rememberedValue();
                    if (voiceChanged || voiceValue == empty) {
                        // Captures all five objects checked above, so a new handler is built
                        // whenever any one of them is replaced.
                        voiceValue = new SeniorModeHandler(ride, this.viewModel, this.lifecycleOwner, this.scope, this.context);
                        $composer.updateRememberedValue(voiceValue);
                    }
                    Function1 onToggleVoiceGuidance = (Function1) voiceValue;
                    // The result is compared with the empty marker just like a direct
                    // rememberedValue. The ProviderFactory made on first use has no keys, so it is
                    // never rebuilt.
                    Object homeValue = LocaleStrings.nextRememberedValue(1702657754, $composer, false);
                    if (homeValue == empty) {
                        homeValue = new ProviderFactory(29);
                        $composer.updateRememberedValue(homeValue);
                    }
                    Function0 onHome = (Function0) homeValue;
                    // The returned flag, together with the empty check, decides whether the
                    // navigate callback is rebuilt for the current controller.
                    boolean navigateChanged = ComposeHelpers.bindCheckedOption($composer, false, 1702661174, viewModel);
                    Object navigateValue = $composer.rememberedValue();
                    if (navigateChanged || navigateValue == empty) {
                        navigateValue = new NavigationRouteCallback(viewModel, 8);
                        $composer.updateRememberedValue(navigateValue);
                    }
                    Function1 onNavigate = (Function1) navigateValue;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(1702674734);
                    // Keyed on ride and controller, the two objects BridgeStorage captures.
                    boolean trustedChanged = $composer.changedInstance(ride) | $composer.changedInstance(viewModel);
                    Object trustedValue = $composer.rememberedValue();
                    if (trustedChanged || trustedValue == empty) {
                        trustedValue = new BridgeStorage(18, ride, viewModel);
                        $composer.updateRememberedValue(trustedValue);
                    }
                    Function0 onTrustedContact = (Function0) trustedValue;
                    boolean emergencyChanged = ComposeHelpers.bindCheckedOption($composer, false, 1702748907, viewModel);
                    Object emergencyValue = $composer.rememberedValue();
                    if (emergencyChanged || emergencyValue == empty) {
                        emergencyValue = new NavigationAction2(viewModel, 5);
                        $composer.updateRememberedValue(emergencyValue);
                    }
                    Function0 onCallEmergency = (Function0) emergencyValue;
                    $composer.endReplaceGroup();
                    // All eight arguments are the cached values from above, so a recomposition
                    // that changes nothing passes RideContent the same instances.
                    StringUtils.RideContent(ride, repository, onBack, onToggleVoiceGuidance, onHome, onNavigate, onTrustedContact, onCallEmergency, $composer, Ride.$stable | 0x6040);
                }
                else {
                    // Moves past the whole group and keeps the remembered repository and callbacks
                    // for the next composition.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same skip rule as kind 0.
                boolean skip = (((Number) p2).intValue() & 3) == 2 && $composer.getSkipping();
                if (!skip) {
                    // Group keys differ from kind 0, but the pattern is the same: a keyless
                    // repository, then callbacks keyed on the objects they capture.
                    $composer.startReplaceGroup(1007985847);
                    Object repositoryValue = $composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (repositoryValue == empty) {
                        repositoryValue = new RideRepository();
                        $composer.updateRememberedValue(repositoryValue);
                    }
                    RideRepository repository = (RideRepository) repositoryValue;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(1007988849);
                    androidx.navigation.NavHostController viewModel = this.viewModel;
                    boolean ratingChanged = $composer.changedInstance(viewModel);
                    Object ratingValue = $composer.rememberedValue();
                    if (ratingChanged || ratingValue == empty) {
                        // The rating, tip, complaint, polyline and emergency callbacks each
                        // capture only the controller, so only a new controller rebuilds them.
                        ratingValue = new NavigationRouteCallback(viewModel, 9);
                        $composer.updateRememberedValue(ratingValue);
                    }
                    Function1 onSubmitRating = (Function1) ratingValue;
                    boolean tipChanged = ComposeHelpers.bindCheckedOption($composer, false, 1007992729, viewModel);
                    Object tipValue = $composer.rememberedValue();
                    if (tipChanged || tipValue == empty) {
                        tipValue = new NavigationRouteCallback(viewModel, 10);
                        $composer.updateRememberedValue(tipValue);
                    }
                    Function1 onSubmitTip = (Function1) tipValue;
                    boolean complainChanged = ComposeHelpers.bindCheckedOption($composer, false, 1007997309, viewModel);
                    Object complainValue = $composer.rememberedValue();
                    if (complainChanged || complainValue == empty) {
                        complainValue = new NavigationAction2(viewModel, 6);
                        $composer.updateRememberedValue(complainValue);
                    }
                    Function0 onComplain = (Function0) complainValue;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(1008014392);
                    Ride ride = this.ride;
                    // Chained so each changedInstance call runs in a fixed order: ride, lifecycle
                    // scope, coroutine scope, context. A change in any one of them rebuilds the
                    // location callback.
                    boolean rideChanged = $composer.changedInstance(ride);
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = this.lifecycleOwner;
                    boolean ownerChanged = rideChanged | $composer.changedInstance(lifecycleOwner);
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = ownerChanged | $composer.changedInstance(scope);
                    Context context = this.context;
                    boolean contextChanged = scopeChanged | $composer.changedInstance(context);
                    Object locationValue = $composer.rememberedValue();
                    if (contextChanged || locationValue == empty) {
                        // The assignment inside the call stores the new MultiLambda in the slot
                        // and also keeps it in locationValue for the cast below.
                        $composer.updateRememberedValue(locationValue = new MultiLambda(ride, lifecycleOwner, scope, context, 8));
                    }
                    Function1 onLocationSelected = (Function1) locationValue;
                    boolean polylineChanged = ComposeHelpers.bindCheckedOption($composer, false, 1008069678, viewModel);
                    Object polylineValue = $composer.rememberedValue();
                    if (polylineChanged || polylineValue == empty) {
                        polylineValue = new NavigationRouteCallback(viewModel, 11);
                        $composer.updateRememberedValue(polylineValue);
                    }
                    Function1 onFilterPolyline = (Function1) polylineValue;
                    boolean emergencyChanged = ComposeHelpers.bindCheckedOption($composer, false, 1008083945, viewModel);
                    Object emergencyValue = $composer.rememberedValue();
                    if (emergencyChanged || emergencyValue == empty) {
                        emergencyValue = new NavigationAction2(viewModel, 7);
                        $composer.updateRememberedValue(emergencyValue);
                    }
                    Function0 onCallEmergency = (Function0) emergencyValue;
                    $composer.endReplaceGroup();
                    // Receives the same repository instance on every recomposition, plus the six
                    // callbacks cached above.
                    RideScreenKt.RideScreen(ride, repository, onSubmitRating, onSubmitTip, onComplain, onLocationSelected, onFilterPolyline, onCallEmergency, $composer, Ride.$stable | 0x40);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
