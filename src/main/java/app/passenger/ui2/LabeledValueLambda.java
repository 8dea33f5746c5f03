/*
 * Redraws AddressNormalizer.drawLabeledText with a captured label, value, float size and change
 * flags, taking only the Composer from the caller. The fields are final, so every restart redraws
 * with the same inputs. The Integer argument is unboxed and then ignored, and a null there throws.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes {@link AddressNormalizer#drawLabeledText} with the captured arguments.
 */
public final class LabeledValueLambda implements Function2 {

    /**
     * Label text.
     */
    public final String label;

    /**
     * Primary value text.
     */
    public final String value;

    /**
     * Forwarded unchanged as drawLabeledText's third argument.
     */
    public final float size;

    /**
     * Compose change flags of the original call.
     */
    public final int changedFlags;

    public LabeledValueLambda(
            String label,
            String value,
            float size,
            int changedFlags
    ) {
        this.label = label;
        this.value = value;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Example: changedFlags 0 becomes 1 before passing through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String currentValue = this.value;
        float currentSize = this.size;
        AddressNormalizer.drawLabeledText(this.label, currentValue, currentSize, composer, flags);
        return Unit.INSTANCE;
    }
}
