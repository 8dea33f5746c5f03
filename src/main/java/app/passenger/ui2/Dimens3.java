/*
 * Size constants: five plain float values and three text units from StringUtils.toTextUnit, all
 * computed once at class load.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

public abstract class Dimens3 {
    public static final float heightLarge = (float) 34;
    public static final float heightMedium = (float) 18;
    public static final float radiusSmall = (float) 12;
    public static final float spaceSmall = (float) 16;
    public static final float spaceMedium = (float) 16;
    public static final long fontSmall = StringUtils.toTextUnit(16);

    static {
        // results are not kept
        StringUtils.toTextUnit(22);
        StringUtils.toTextUnit(11);
    }

    /**
     * Static initializers run in source order, so this call happens after fontSmall and after the
     * two calls in the static block above.
     */
    public static final long fontMedium = StringUtils.toTextUnit(13);
    public static final long fontLarge = StringUtils.toTextUnit(11);
}
