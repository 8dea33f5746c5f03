package app.passenger.ui2;

/**
 * Holds the four shared composable contents, built once when the class loads.
 */
public abstract class ButtonStyles {

    public static final i0.b_2 primaryContent;

    public static final i0.b_2 secondaryContent;

    public static final i0.b_2 tertiaryContent;

    public static final i0.b_2 accentContent;

    static {
        StyleLambdas primary = StyleLambdas.PRIMARY;
        // The int literal serves as the group key of each lambda and must stay unique among them;
        // false passes through unchanged.
        primaryContent = new i0.b_2(-83936663, primary, false);
        StyleLambdas secondary = StyleLambdas.SECONDARY;
        secondaryContent = new i0.b_2(-132736238, secondary, false);
        StyleLambdas tertiary = StyleLambdas.TERTIARY;
        tertiaryContent = new i0.b_2(907465701, tertiary, false);
        StyleLambdas accent = StyleLambdas.ACCENT;
        accentContent = new i0.b_2(-268763535, accent, false);
    }
}
