package app.passenger.ui2;

/**
 * Holds a single shared spec, built once when the class is first loaded.
 */
public abstract class DefaultToggleSpecs {
    public static final i0.b_2 defaultSpec;

    static {
        ScreenContent2 content = ScreenContent2.walletTitleRow;
        defaultSpec = new i0.b_2(727422210, content, false);
    }
}
