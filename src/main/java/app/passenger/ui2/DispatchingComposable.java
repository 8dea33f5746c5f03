/*
 * Stores the arguments of one of five composable calls in shared untyped fields and replays that
 * call when invoked with a Composer. Each constructor fixes classId and decides which argument
 * goes into label, detail, extra, option, content and enabled. invoke casts the fields back using
 * the same layout for that classId, so a constructor and its case must be changed together. Every
 * case passes the stored change bits, with bit 0 set, through updateChangedFlags.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.PaddingValues;
import app.payment.FareCalculator;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ad;
import com.seltetix.core.models.LogisticsCargoDetails;
import com.seltetix.core.models.Shipment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchingComposable implements Function2 {
    // Selects which composable the captured values are forwarded to.
    public final int classId;
    /**
     * The six slots are untyped because their meaning depends on classId; for example extra is a
     * Function1 for classId 0, an Integer for 1 and 4, PaddingValues for 2 and a Function0 for 3.
     */
    public final Object extra;
    public final Object option;
    public final Object label;
    public final boolean enabled;
    public final Object content;
    public final Object detail;
    /**
     * Change bits captured from the original call and reused on every replay.
     */
    public final int changed;

    /**
     * classId 0, cargo type chips: three Function1 callbacks go to detail, extra and option, and
     * the CargoType goes to content.
     */
    public DispatchingComposable(String label, Function1 detail, LogisticsCargoDetails.CargoType content, Function1 extra, boolean enabled, Function1 option, int changed) {
        this.classId = 0;
        this.label = label;
        this.detail = detail;
        this.content = content;
        this.extra = extra;
        this.enabled = enabled;
        this.option = option;
        this.changed = changed;
    }

    /**
     * classId 3, shipment card: the three Function0 callbacks are stored in extra, option and
     * content and passed back in that same order.
     */
    public DispatchingComposable(Shipment label, Ad detail, boolean enabled, Function0 extra, Function0 option, Function0 content, int changed) {
        this.classId = 3;
        this.label = label;
        this.detail = detail;
        this.enabled = enabled;
        this.extra = extra;
        this.option = option;
        this.content = content;
        this.changed = changed;
    }

    /**
     * classId 4, icon row: the Painter goes to option and the Function0 to content.
     */
    public DispatchingComposable(String label, String detail, Integer extra, Painter option, boolean enabled, Function0 content, int changed) {
        this.classId = 4;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.option = option;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    /**
     * classId 1, marker panel: the FieldState goes to detail and the Modifier to content.
     */
    public DispatchingComposable(String label, FieldState detail, Integer extra, boolean enabled, Function0 option, Modifier content, int changed) {
        this.classId = 1;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.enabled = enabled;
        this.option = option;
        this.content = content;
        this.changed = changed;
    }

    /**
     * classId 2, padded map content: the PaddingValues goes to extra, the LatLng to option and the
     * Function1 to detail.
     */
    public DispatchingComposable(PaddingValues extra, LatLng option, String label, boolean enabled, String content, Function1 detail, int changed) {
        this.classId = 2;
        this.extra = extra;
        this.option = option;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.detail = detail;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        // The constructors only set 0 to 4, so the default branch is reached only by the classId 4
        // constructor.
        switch (this.classId) {
            case 0:
                Composer cargoComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The casts mirror the classId 0 constructor: label is a String, detail, extra and
                // option are Function1, and content is a CargoType.
                LogisticsComposables.CargoTypeChips((String) this.label, (Function1) this.detail, (LogisticsCargoDetails.CargoType) this.content, (Function1) this.extra, this.enabled, (Function1) this.option, cargoComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer markerComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                StringUtils.markerPanel((String) this.label, (FieldState) this.detail, (Integer) this.extra, this.enabled, (Function0) this.option, (Modifier) this.content, markerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            case 2:
                Composer mapComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StringUtils.paddedMapContent((PaddingValues) this.extra, (LatLng) this.option, (String) this.label, this.enabled, (String) this.content, (Function1) this.detail, mapComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            case 3:
                Composer shipmentComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function0 onSecondAction = (Function0) this.option;
                Function0 onThirdAction = (Function0) this.content;
                // The callbacks keep their constructor order: extra first, then option, then
                // content.
                ShipmentCardKt.ShipmentCard((Shipment) this.label, (Ad) this.detail, this.enabled, (Function0) this.extra, onSecondAction, onThirdAction, shipmentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            default:
                Composer iconComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The casts follow the classId 4 layout, with the Painter in option and the
                // Function0 in content.
                FareCalculator.iconRow((String) this.label, (String) this.detail, (Integer) this.extra, (Painter) this.option, this.enabled, (Function0) this.content, iconComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
