package app.passenger.ui2;

import app.payment.StringUtils;

/**
 * Size constants shared by the ride screens; the float fields are plain numbers, while the long
 * fields come from StringUtils.toSp and carry the packed form that call returns.
 */
public abstract class RideDimens {
    public static final float size16;
    public static final float size20;
    public static final float size26;
    public static final float size18;
    public static final long textSize26;
    public static final long textSize40;
    public static final float alternateSize20;
    public static final float size46;
    /** Size of the round icon badges of the option rows, in dp (guess: the 46 dp size). */
    public static final float buttonHeight = 46;
    public static final float size22;
    public static final long textSize18;
    public static final long textSize13;
    public static final float size118;
    public static final float size24;
    public static final float size14;
    public static final float ratio;
    public static final long textSize28;
    public static final long textSize12;
    public static final long textSize15;
    /** The amount list's side padding and row spacing (ScaffoldContentLambda), in dp: Dimens' values of the same names. */
    public static final float smallPadding = Dimens.smallPadding;
    public static final float mediumPadding = Dimens.mediumPadding;

    static {
        size16 = 16;
        size20 = 20;
        size26 = 26;
        size18 = 18;
        textSize26 = StringUtils.toSp(26);
        textSize40 = StringUtils.toSp(40);
        // alternateSize20 copies size20, so it must stay assigned after size20 in this block or it
        // would read the default 0.
        alternateSize20 = size20;
        size46 = 46;
        size22 = 22;
        textSize18 = StringUtils.toSp(18);
        textSize13 = StringUtils.toSp(13);
        size118 = 118;
        size24 = 24;
        size14 = 14;
        // ratio is a fraction, not a size: 0.24F scales a measured length to about a quarter of
        // it.
        ratio = 0.24F;
        textSize28 = StringUtils.toSp(28);
        textSize12 = StringUtils.toSp(12);
        textSize15 = StringUtils.toSp(15);
    }
}
