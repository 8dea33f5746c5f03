/*
 * Routes one stored item to an item composable chosen by variant: an AI message, ad, verification
 * method, navigation host, service category, support message or stop. The item is cast to the type
 * the target expects, and the stored flags are normalised before each call. The changed argument
 * is only unboxed, so a null value throws.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.ComposeUtilsKt;
import app.payment.StringUtils;
import app.ride2.StopType;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.Ad;
import com.seltetix.core.models.SupportMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import maps.MapUtils;
import navigation.NavigationHost;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentRouter implements Function2 {
    public final int variant;
    /**
     * Its runtime type must match the variant, for example an Ad for variant 1. A mismatch throws
     * ClassCastException when invoke runs.
     */
    public final Object item;
    public final int changedFlags;

    public ScreenContentRouter(Object item, int changedFlags, int variant) {
        this.variant = variant;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int selected = this.variant;
        Composer activeComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Variants 0 to 5 each have a target. Every other value, negatives included, is treated as
        // a StopType and sent to stopItem.
        switch (selected) {
            case 0:
                // The lowest bit is set before normalising. For example, stored flags of 8 become
                // 9.
                int aiFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeUtilsKt.aiMessageItem((AiMessage) this.item, activeComposer, aiFlags);
                return Unit.INSTANCE;
            case 1:
                int adFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StringUtils.adItem((Ad) this.item, activeComposer, adFlags);
                return Unit.INSTANCE;
            case 2:
                int verificationFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActionRouter.verificationMethodItem((VerificationMethod) this.item, activeComposer, verificationFlags);
                return Unit.INSTANCE;
            case 3:
                int navigationFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MapUtils.navigationContent((NavigationHost) this.item, activeComposer, navigationFlags);
                return Unit.INSTANCE;
            case 4:
                int categoryFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryScreens.serviceCategoryItem((ServiceCategory) this.item, activeComposer, categoryFlags);
                return Unit.INSTANCE;
            case 5:
                int supportFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SupportComposables.supportMessageItem((SupportMessage) this.item, activeComposer, supportFlags);
                return Unit.INSTANCE;
            default:
                int stopFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StringUtils.stopItem((StopType) this.item, activeComposer, stopFlags);
                return Unit.INSTANCE;
        }
    }
}
