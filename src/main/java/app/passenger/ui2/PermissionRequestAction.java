/*
 * Starts a stored ActivityResultLauncher, with an input chosen by the kind number: a location
 * permission pair or an image MIME pattern. The launcher must have been registered with a contract
 * whose input type matches the kind it is paired with.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts a captured ActivityResultLauncher launcher. The kind decides the input passed to it.
 */
public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public PermissionRequestAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1, and the default, all launch with the same fine-plus-coarse
                // location permission array. A fresh array is built on every call.
                launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
            }
            case 1: {
                launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
            }
            case 2: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
            case 3: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
            case 4: {
                launcher.launch("image/*");
                return Unit.INSTANCE;
            }
            default: {
                // Unlisted kinds, negatives included, request location permissions.
                launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
            }
        }
    }
}
