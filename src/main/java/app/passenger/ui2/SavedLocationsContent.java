/*
 * Renders one of three saved-location composables, chosen by which constructor built the object.
 * Variant 0 draws a Button whose click runs a remembered RideActionTask. Variant 1 draws a header
 * whose title depends on the current location mode and whose back action is a remembered
 * RideActionLambda2. Variant 2 draws a full-width primary "add new" button with a
 * RideActionLambda2 remembered once. Each branch skips its body when Compose reports nothing
 * changed and the composer is skipping.
 */
package app.passenger.ui2;

import kotlinx.coroutines.CoroutineScope;

import app.payment.ActionRouter;
import app.payment.FareCalculator;
import app.passenger.profile.ButtonVariant;
import app.passenger.ui.ContentLambda;
import app.ride.NotificationRepository;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.toptaxi.passenger.R;

import app.components.ButtonUi;
import A4.m_2;
import i0.i_2;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedLocationsContent implements Function2 {
    /**
     * Fixed by the constructor: 2 for the all-MutableState constructor, 0 for the
     * String/CoroutineScope one, and 1 for the Function0 one. Any value other than 0 and 1 falls
     * to the default branch.
     */
    public final int variant;
    public final MutableState mainState;
    public final MutableState inputState;
    public final MutableState errorState;
    public final MutableState resultState;
    /**
     * These five Object fields change type by variant. Variant 0 holds Strings, a CoroutineScope
     * and a NotificationRepository. Variant 1 holds a Function0 in source and MutableStates in the
     * rest, and variant 2 holds MutableStates in all five. The casts in invoke rely on this
     * pairing.
     */
    public final Object source;
    public final Object label;
    public final Object title;
    public final Object scope;
    public final Object repository;

    public SavedLocationsContent(MutableState mainState, MutableState inputState, MutableState errorState, MutableState resultState, MutableState source, MutableState label, MutableState title, MutableState scope, MutableState repository) {
        this.variant = 2;
        this.mainState = mainState;
        this.inputState = inputState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.source = source;
        this.label = label;
        this.title = title;
        this.scope = scope;
        this.repository = repository;
    }

    public SavedLocationsContent(String source, CoroutineScope scope, NotificationRepository repository, String label, MutableState mainState, MutableState inputState, MutableState errorState, MutableState resultState, String title) {
        this.variant = 0;
        this.source = source;
        this.scope = scope;
        this.repository = repository;
        this.label = label;
        this.mainState = mainState;
        this.inputState = inputState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.title = title;
    }

    public SavedLocationsContent(Function0 source, MutableState mainState, MutableState inputState, MutableState errorState, MutableState resultState, MutableState label, MutableState title, MutableState scope, MutableState repository) {
        this.variant = 1;
        this.source = source;
        this.mainState = mainState;
        this.inputState = inputState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.label = label;
        this.title = title;
        this.scope = scope;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer activeComposer = (Composer) composer;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 6 gives 6 & 3 = 2, while changed 7
                // gives 3 and recomposes.
                if ((((Number) changed).intValue() & 3) == 2 && activeComposer.getSkipping()) {
                    activeComposer.skipToGroupEnd();
                } else {
                    // The button is enabled when the flag read from mainState is false.
                    boolean enabled = !FareCalculator.readFlag(this.mainState);
                    activeComposer.startReplaceGroup(-1868971633);
                    // Uses the non-short-circuit | so every changed and changedInstance call runs
                    // on each pass. Only these four inputs are keys; the four MutableStates are
                    // not compared.
                    boolean inputsChanged = activeComposer.changed((String) this.source) | activeComposer.changedInstance((CoroutineScope) this.scope) | activeComposer.changedInstance((NotificationRepository) this.repository) | activeComposer.changed((String) this.label);
                    Object remembered = activeComposer.rememberedValue();
                    // The click task is rebuilt when any keyed input differs or nothing has been
                    // stored yet. Otherwise the instance from the previous composition is reused.
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new RideActionTask(this.inputState, (NotificationRepository) this.repository, (String) this.source, (CoroutineScope) this.scope, this.mainState, this.errorState, (String) this.label, this.resultState);
                        activeComposer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Must pair with startReplaceGroup above, in the same branch, so the group
                    // structure stays balanced.
                    activeComposer.endReplaceGroup();
                    ContentLambda contentLambda = new ContentLambda((String) this.title, 12);
                    // Passes the remembered onClick and the enabled flag. The label content is a
                    // ContentLambda built from the stored title and wrapped through i_2.d under a
                    // fixed key.
                    ButtonKt.Button(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) i_2.d(1365679443, contentLambda, activeComposer), activeComposer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer activeComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && activeComposer.getSkipping()) {
                    activeComposer.skipToGroupEnd();
                } else {
                    LocationMode locationPickMode = (LocationMode) this.mainState.getValue();
                    // A null mode gives -1; otherwise the mode's ordinal is looked up in the
                    // switch table. For example, a mode mapped to 1 shows the "add new" title and
                    // one mapped to 2 shows the name title.
                    int modeIndex = locationPickMode == null ? -1 : LocationTypeSwitchMap.$SwitchMap$app$passenger$ui2$LocationPickMode[locationPickMode.ordinal()];
                    String heading;
                    if (modeIndex == -1) {
                        heading = m_2.B(activeComposer, -1397626709, R.string.passenger_saved_locations_title, activeComposer, false);
                    } else if (modeIndex != 1) {
                        if (modeIndex != 2) {
                            // Any mapped value other than 1 or 2, including 0 for an unlisted
                            // mode, throws the value returned by m_2.q.
                            throw m_2.q(-1397635371, activeComposer, false);
                        }
                        heading = m_2.B(activeComposer, -1397629584, R.string.passenger_saved_locations_name_title, activeComposer, false);
                    } else {
                        heading = m_2.B(activeComposer, -1397633299, R.string.passenger_saved_locations_add_new, activeComposer, false);
                    }
                    activeComposer.startReplaceGroup(-1397623233);
                    // The back action is keyed only on the source callback. Replacing any of the
                    // MutableStates without changing source keeps the old instance.
                    boolean sourceChanged = activeComposer.changed((Function0) this.source);
                    Object remembered = activeComposer.rememberedValue();
                    if (sourceChanged || remembered == Composer.Companion.getEmpty()) {
                        // The trailing 2 is forwarded to this RideActionLambda2 constructor as
                        // given, unlike the nine-argument constructor used in the default branch.
                        remembered = new RideActionLambda2((Function0) this.source, this.mainState, this.inputState, this.errorState, this.resultState, (MutableState) this.label, (MutableState) this.title, (MutableState) this.scope, (MutableState) this.repository, 2);
                        activeComposer.updateRememberedValue(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    activeComposer.endReplaceGroup();
                    // Only the heading and back action are supplied. The three nulls, together
                    // with the final 28, leave the remaining header parameters to ArticleRouter's
                    // own handling.
                    ActionRouter.header(heading, onBack, null, null, null, activeComposer, 0, 28);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer activeComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && activeComposer.getSkipping()) {
                    activeComposer.skipToGroupEnd();
                } else {
                    String buttonText = android.support.v4.media.session.b_2.v(R.string.passenger_saved_locations_add_new, activeComposer);
                    activeComposer.startReplaceGroup(-85981660);
                    // No keys are given, so the click lambda is created on first composition and
                    // then reused for the life of this slot. It keeps the state objects it
                    // captured at that point.
                    Object remembered = activeComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new RideActionLambda2(this.mainState, this.inputState, this.errorState, this.resultState, (MutableState) this.source, (MutableState) this.label, (MutableState) this.title, (MutableState) this.scope, (MutableState) this.repository);
                        activeComposer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    activeComposer.endReplaceGroup();
                    // The button spans the full width, has 16 of padding from the layout helper,
                    // uses the Primary variant and keeps the trailing parameters at their
                    // defaults.
                    ButtonUi.button(buttonText, onClick, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 1.0f), 16), false, false, ButtonVariant.Primary, 0.0f, null, null, null, null, null, null, activeComposer, 197040, 0, 8152);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
