/*
 * A zero-argument callback that writes its captured string into a captured MutableState; every
 * classId ends with the same write and returns Unit.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int classId;
    public final String value;
    public final MutableState state;

    public SetValueAction(String value, MutableState state, int classId) {
        this.classId = classId;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        MutableState state = this.state;
        // Cases 0 and 1 write directly; cases 2 and 3 first read MapDefaults.defaultLocation, and
        // classId 4 or any other value first reads Empty.faces.
        switch (this.classId) {
            case 0:
                state.setValue(value);
                return Unit.INSTANCE;
            case 1:
                state.setValue(value);
                return Unit.INSTANCE;
            case 2: {
                // field read forces static initialisation
                LatLng location = MapDefaults.defaultLocation;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                LatLng location = MapDefaults.defaultLocation;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                List faces = Empty.faces;
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
