package app.passenger.ui2;

/**
 * Dimensions for this UI, read as floats. maxCount is 999 even though it is stored as a float.
 */
public abstract class Dimens {
    public static final float smallPadding;
    public static final float maxCount;
    public static final float mediumPadding;
    public static final float tinySpacing;

    static {
        smallPadding = 14;
        maxCount = 999;
        mediumPadding = 16;
        tinySpacing = 6;
    }
}
