/*
 * Applies one of several small state changes, chosen by mode, to two MutableState holders:
 * $dateRangePreset as the source and $gatewayType as the target. Depending on mode, the source
 * holds a Boolean, a Number, or a value read by FareCalculator.readFlag. The target receives
 * either a Boolean or a RideSearchStep. The threshold modes compare a numeric source with a limit,
 * update the target, and then zero the source.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideStateAction implements Function0 {
    public final int mode;
    public final MutableState $dateRangePreset;
    public final MutableState $gatewayType;

    /**
     * Arguments are stored by position: $screenManager becomes $dateRangePreset and
     * $isLateDelivery becomes $gatewayType.
     */
    public RideStateAction(MutableState $screenManager, MutableState $isLateDelivery, int mode) {
        this.mode = mode;
        this.$dateRangePreset = $screenManager;
        this.$gatewayType = $isLateDelivery;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and 2, and any value not listed (including negatives), all do the same thing:
        // source false, target true.
        switch (this.mode) {
            case 0:
                this.$dateRangePreset.setValue(false);
                this.$gatewayType.setValue(true);
                break;
            case 1:
                this.$dateRangePreset.setValue(false);
                this.$gatewayType.setValue(true);
                break;
            case 2:
                this.$dateRangePreset.setValue(false);
                this.$gatewayType.setValue(true);
                break;
            case 3:
                // Mode 3 moves the target to SEARCHING only while the source is false; a true
                // source leaves both states alone. The source must hold a Boolean, or the cast
                // fails.
                MutableState $this$getValue$iv = this.$dateRangePreset;
                if (!(Boolean) $this$getValue$iv.getValue()) {
                    this.$gatewayType.setValue(RideSearchStep.SEARCHING);
                    break;
                }
                break;
            case 4:
                MutableState $this$getValue$iv2 = this.$dateRangePreset;
                Object this_$iv = $this$getValue$iv2.getValue();
                float f = ((Number) this_$iv).floatValue();
                // The source must hold a Number, and the comparisons are strict. For example,
                // -12.5 sets the target to true, 12.5 sets it to false, and anything from -10 to
                // 10 inclusive leaves the target as it was.
                if (f < -10.0f) {
                    this.$gatewayType.setValue(true);
                } else {
                    Object this_$iv2 = $this$getValue$iv2.getValue();
                    float f2 = ((Number) this_$iv2).floatValue();
                    if (f2 > 10.0f) {
                        this.$gatewayType.setValue(false);
                    }
                }
                // The reset runs after the comparison and on every path, so each call uses up the
                // stored value; moving it earlier would make both tests always see 0.
                $this$getValue$iv2.setValue(Float.valueOf(0.0f));
                break;
            case 5:
                MutableState $this$getValue$iv3 = this.$dateRangePreset;
                // Modes 5 and 6 behave the same: a false source clears the target, and a true
                // source changes nothing.
                if (!(Boolean) $this$getValue$iv3.getValue()) {
                    this.$gatewayType.setValue(false);
                    break;
                }
                break;
            case 6:
                MutableState $this$getValue$iv4 = this.$dateRangePreset;
                if (!(Boolean) $this$getValue$iv4.getValue()) {
                    this.$gatewayType.setValue(false);
                    break;
                }
                break;
            case 7:
                MutableState $this$getValue$iv5 = this.$dateRangePreset;
                // Mode 7 is the mirror case: a false source sets the target to true.
                if (!(Boolean) $this$getValue$iv5.getValue()) {
                    this.$gatewayType.setValue(true);
                    break;
                }
                break;
            case 8:
                MutableState $this$getValue$iv6 = this.$dateRangePreset;
                Object this_$iv3 = $this$getValue$iv6.getValue();
                float f3 = ((Number) this_$iv3).floatValue();
                if (f3 < -10.0f) {
                    this.$gatewayType.setValue(true);
                } else {
                    Object this_$iv4 = $this$getValue$iv6.getValue();
                    float f4 = ((Number) this_$iv4).floatValue();
                    if (f4 > 10.0f) {
                        this.$gatewayType.setValue(false);
                    }
                }
                $this$getValue$iv6.setValue(Float.valueOf(0.0f));
                break;
            case 9:
                MutableState $this$getValue$iv7 = this.$dateRangePreset;
                // Modes 9 and 10 flip the source, so true becomes false and false becomes true,
                // and then always clear the target.
                $this$getValue$iv7.setValue(Boolean.valueOf(!((Boolean) $this$getValue$iv7.getValue()).booleanValue()));
                MutableState $this$setValue$iv$iv = this.$gatewayType;
                $this$setValue$iv$iv.setValue(false);
                break;
            case 10:
                MutableState $this$getValue$iv8 = this.$dateRangePreset;
                $this$getValue$iv8.setValue(Boolean.valueOf(!((Boolean) $this$getValue$iv8.getValue()).booleanValue()));
                MutableState $this$setValue$iv$iv2 = this.$gatewayType;
                $this$setValue$iv$iv2.setValue(false);
                break;
            case 11:
                // Mode 11 reads the source through FareCalculator.readFlag instead of a direct
                // Boolean cast, and clears the target only when that returns false.
                boolean value = FareCalculator.readFlag(this.$dateRangePreset);
                if (!value) {
                    MutableState $this$setValue$iv$iv3 = this.$gatewayType;
                    $this$setValue$iv$iv3.setValue(false);
                    break;
                }
                break;
            case 12:
                MutableState $this$getValue$iv9 = this.$dateRangePreset;
                Object this_$iv5 = $this$getValue$iv9.getValue();
                float f5 = ((Number) this_$iv5).floatValue();
                // Mode 12 works like modes 4 and 8 with a wider band: -25 sets the target to true,
                // 25 sets it to false, values from -20 to 20 leave it unchanged, and the source is
                // zeroed afterwards.
                if (f5 < -20.0f) {
                    this.$gatewayType.setValue(true);
                } else {
                    Object this_$iv6 = $this$getValue$iv9.getValue();
                    float f6 = ((Number) this_$iv6).floatValue();
                    if (f6 > 20.0f) {
                        this.$gatewayType.setValue(false);
                    }
                }
                $this$getValue$iv9.setValue(Float.valueOf(0.0f));
                break;
            default:
                this.$dateRangePreset.setValue(false);
                this.$gatewayType.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
