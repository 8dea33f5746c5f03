/*
 * Maps ServiceRequestState ordinals to case numbers: PICKUP gives 1, DESTINATION gives 2, and
 * every other constant stays 0.
 */
package app.passenger.ui2;

import app.request.ServiceRequestState;

public abstract class ServiceModeSwitchMap {
    public static final int[] $SwitchMap$app$request$ServiceRequestState;

    static {
        int[] iArr = new int[ServiceRequestState.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed, so its slot
        // keeps 0.
        try {
            iArr[ServiceRequestState.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ServiceRequestState.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$request$ServiceRequestState = iArr;
    }
}
