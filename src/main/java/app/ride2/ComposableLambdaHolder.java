/*
 * Keeps three Compose lambda objects as static constants, each wrapping a Function2 body with a
 * fixed key and tracking off, so every composition reuses the same instance rather than building a
 * new one.
 */
package app.ride2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl enterCodeLambda = new ComposableLambdaImpl(-1142303118, false, EnterCodeContent.INSTANCE);

    public static final ComposableLambdaImpl outlinedButtonLabelLambda;

    public static final ComposableLambdaImpl buttonLabelLambda;

    static {
        ButtonLabelComposable buttonLabelComposable = ButtonLabelComposable.OUTLINED_BUTTON_LABEL;
        outlinedButtonLabelLambda = new ComposableLambdaImpl(-1717951019, false, buttonLabelComposable);
        buttonLabelLambda = new ComposableLambdaImpl(-165125101, false, ButtonLabelComposable.BUTTON_LABEL);
    }
}
