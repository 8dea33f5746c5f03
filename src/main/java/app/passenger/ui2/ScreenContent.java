/*
 * Supplies the content of several screen parts as composable lambdas. The variant picks one of
 * these: a plain button, the AI chat top bar, a top bar titled from a DynamicPage, an icon button,
 * a logout button or an OK button. Each button wraps the callback in a StateToggleAction, which
 * writes the shared state and then calls the callback. The button remembers that action in the
 * composer, so the action is rebuilt only when its keys change or nothing is stored yet. The state
 * field serves as the toggle for the buttons, as the DynamicPage holder for variant 2, and is
 * passed to PassengerScreenContent4 for variant 1.
 */
package app.passenger.ui2;

import com.seltetix.core.models.DynamicPage;
import com.toptaxi.passenger.R;

import app.payment.ActionRouter;
import app.passenger.profile.ButtonVariant;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import i0.i_2;
import t0.s_2;
import app.components.ButtonUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import W.r0_2;
import androidx.compose.material3.ColorScheme;
import W.u0_2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final MutableState state;
    public final Function0 callback;

    /**
     * Always selects variant 0, the only button whose remembered action is keyed on both the state
     * and the callback.
     */
    public ScreenContent(MutableState state, Function0 callback) {
        this.variant = 0;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Takes the variant explicitly: 1 to 4 pick the matching cases below, and any other value
     * picks the OK button.
     */
    public ScreenContent(Function0 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed mask are 2 and the
                // composer allows skipping; every branch uses the same test.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(633955425);
                    // The single | makes both changed() calls run on every pass, rather than
                    // stopping after the first key that reports a change.
                    boolean changed = composer.changed(this.state) | composer.changed(this.callback);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when a key has changed or the slot is still empty, as
                    // on the first composition. Otherwise the stored action is reused, so Button
                    // receives the same lambda instance.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // StateToggleAction kind 0 sets the state to false and then calls the
                        // callback.
                        remembered = new StateToggleAction(this.callback, this.state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.Button((Function0) remembered, null, false, null, null, null, null, null, null, ThemeKeys2.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The top bar receives the callback and a trailing content lambda built from
                    // PassengerScreenContent4 together with the state.
                    ActionRouter.TopBar(android.support.v4.media.session.b_2.v(R.string.ai_chat_title, composer2), this.callback, null, null, i_2.d(1101652540, new PassengerScreenContent4(1, this.state), composer2), composer2, 24576, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                String str = null;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The title comes from the DynamicPage held in the state. A page titled "Help"
                    // shows "Help", while a null page or a null title falls back to the
                    // passenger_dynamic_title resource.
                    DynamicPage dynamicPage = (DynamicPage) this.state.getValue();
                    if (dynamicPage != null) {
                        str = dynamicPage.getTitle();
                    }
                    // The group is opened whether or not the fallback is read, so the composer
                    // sees the same group structure in both cases.
                    composer3.startReplaceGroup(-715447801);
                    String title = str;
                    if (str == null) {
                        title = android.support.v4.media.session.b_2.v(R.string.passenger_dynamic_title, composer3);
                    }
                    composer3.endReplaceGroup();
                    ActionRouter.TopBar(title, this.callback, null, null, null, composer3, 0, 28);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    composer4.startReplaceGroup(1391036325);
                    Function0 function0 = this.callback;
                    // The action is keyed only on the callback. If the state object changes while
                    // the callback stays the same, the remembered action keeps the state it was
                    // built with.
                    boolean changed2 = composer4.changed(function0);
                    Object remembered2 = composer4.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Kind 1 also sets the state to false before calling the callback.
                        remembered2 = new StateToggleAction(function0, this.state, 1);
                        composer4.updateRememberedValue(remembered2);
                    }
                    composer4.endReplaceGroup();
                    ButtonKt.Button((Function0) remembered2, null, false, null, null, null, null, null, null, ButtonLambdas.iconContent, composer4, 805306368, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    String logoutText = android.support.v4.media.session.b_2.v(R.string.passenger_account_logout, composer5);
                    composer5.startReplaceGroup(1067795052);
                    Function0 function02 = this.callback;
                    boolean changed3 = composer5.changed(function02);
                    Object remembered3 = composer5.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        // Kind 3 sets the state to false and then runs the callback.
                        remembered3 = new StateToggleAction(function02, this.state, 3);
                        composer5.updateRememberedValue(remembered3);
                    }
                    Function0 action = (Function0) remembered3;
                    composer5.endReplaceGroup();
                    ButtonVariant buttonVariant = ButtonVariant.Primary;
                    // Both colour arguments are computed from the ColorScheme consumed through
                    // this key, and each is boxed with s_2.box before it reaches ButtonUi.Button.
                    CompositionLocal compositionLocalKey = u0_2.a;
                    ButtonUi.Button(logoutText, action, null, false, false, buttonVariant, 44, null, s_2.box(r0_2.w((ColorScheme) composer5.consume(compositionLocalKey))), s_2.box(r0_2.x((ColorScheme) composer5.consume(compositionLocalKey))), null, null, null, composer5, 1769472, 0, 7324);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    String okText = android.support.v4.media.session.b_2.v(R.string.common_ok, composer6);
                    composer6.startReplaceGroup(-1714398971);
                    Function0 function03 = this.callback;
                    boolean changed4 = composer6.changed(function03);
                    Object remembered4 = composer6.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        // This default branch covers every variant other than 0 to 4; its kind 4
                        // action likewise sets the state to false before calling the callback.
                        remembered4 = new StateToggleAction(function03, this.state, 4);
                        composer6.updateRememberedValue(remembered4);
                    }
                    composer6.endReplaceGroup();
                    ButtonUi.Button(okText, (Function0) remembered4, null, false, false, ButtonVariant.Primary, 42, null, null, null, null, null, null, composer6, 1769472, 0, 8092);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
