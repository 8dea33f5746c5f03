/*
 * A no-argument callback that stores a verification method's ordinal in a MutableIntState. The
 * stored value is an int, not the enum, so readers must map it back through VerificationMethod.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationModeAction implements Function0 {

    public final MutableIntState viewModel;
    public final int actionIndex;

    public VerificationModeAction(MutableIntState viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int ordinal;
        // Action index 0 selects CONTACT; every other index, negatives included, selects OTP.
        switch (actionIndex) {
            case 0:
                ordinal = VerificationMethod.CONTACT.ordinal();
                viewModel.setIntValue(ordinal);
                return Unit.INSTANCE;
            default:
                ordinal = VerificationMethod.OTP.ordinal();
                viewModel.setIntValue(ordinal);
                return Unit.INSTANCE;
        }
    }
}
