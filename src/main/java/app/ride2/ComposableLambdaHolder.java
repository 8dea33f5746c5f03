package app.ride2;

/**
 * Holds the shared composable lambdas created once at class load, each paired with a fixed group
 * key.
 */
public abstract class ComposableLambdaHolder {
    /**
     * Each key must stay unique and stable; changing one makes Compose treat the content as a
     * different group.
     */
    public static final i0.b_2 enterCodeLambda = new i0.b_2(-1142303118, EnterCodeContent.INSTANCE, false);

    public static final i0.b_2 outlinedButtonLabelLambda;

    public static final i0.b_2 buttonLabelLambda;

    static {
        ButtonLabelComposable buttonLabelComposable = ButtonLabelComposable.OUTLINED_BUTTON_LABEL;
        outlinedButtonLabelLambda = new i0.b_2(-1717951019, buttonLabelComposable, false);
        buttonLabelLambda = new i0.b_2(-165125101, ButtonLabelComposable.BUTTON_LABEL, false);
    }
}
