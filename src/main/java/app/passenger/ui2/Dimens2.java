/*
 * Two shared float size constants, 20 and 16, with no unit given.
 */
package app.passenger.ui2;

public abstract class Dimens2 {

    public static final float sizeLarge = 20;
    public static final float sizeSmall = 16;
}
