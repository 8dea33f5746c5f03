package app.passenger.ui2;

/**
 * Dimensions for this UI, read as floats. maxCount is 999 even though it is stored as a float.
 */
public abstract class Dimens {
    public static final float smallPadding;
    public static final float maxCount;
    public static final float mediumPadding;
    public static final float tinySpacing;
    // The aio search result card (CardItemContent): its icon box and icon, title and subtitle sizes.
    public static final float iconContainerSize = 36;
    public static final float iconSize = 18;
    public static final long titleFontSize = T.d_2.I0(14);
    public static final long subtitleFontSize = T.d_2.I0(12);

    static {
        smallPadding = 14;
        maxCount = 999;
        mediumPadding = 16;
        tinySpacing = 6;
    }
}
