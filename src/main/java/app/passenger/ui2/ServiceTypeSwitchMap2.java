/*
 * Maps each ServiceCategory ordinal to a case number, filled once when the class loads: Rides
 * gives 1, Logistics 2 and Notifications 3. A constant missing at run time is skipped, and its
 * slot stays 0.
 */
package app.passenger.ui2;

public abstract class ServiceTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$passenger$ui2$ServiceCategory;

    static {
        int[] iArr = new int[ServiceCategory.values().length];
        try {
            iArr[ServiceCategory.Rides.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ServiceCategory.Logistics.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ServiceCategory.Notifications.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$passenger$ui2$ServiceCategory = iArr;
    }
}
