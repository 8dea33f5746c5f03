/*
 * Replays one of seventeen composable calls, selected by the integer stored in defaultFlags; each
 * call takes two values, a Composer and a changed mask. Each constructor stores the two values and
 * the mask. Invoke casts the untyped fields to whatever the selected target expects and passes the
 * mask with bit 0 set through updateChangedFlags. Every branch except 11 receives subtitle first
 * and enabled second, usually a model object followed by its click or change handler.
 */
package app.passenger.profile;

import app.checkout.PaymentResult;
import app.components.ButtonUi;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import app.passenger.ui2.HistoryScreens;
import app.passenger.ui2.LogisticsComposables;
import app.passenger.ui2.ProfileScreens;
import app.passenger.ui2.RideOutcome;
import app.passenger.ui2.RideScreenKt;
import app.passenger.ui2.RideServiceKind;
import app.payment.ActionRouter;
import app.payment.AddressNormalizer;
import app.payment.AppUiHelpers;
import app.payment.ComposeUtilsKt;
import app.payment.FareCalculator;
import app.ride.RideChatSummary;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.seltetix.core.models.LogisticsServiceType;
import com.seltetix.core.models.Promo;
import com.seltetix.core.models.Shipment;
import com.seltetix.core.models.SupportInboxSummary;
import com.seltetix.core.models.Transaction;
import com.seltetix.core.models.TrustedContact;
import com.seltetix.core.models.User;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenComposable implements Function2 {
    /**
     * Second argument in every branch except 11, where it is the List passed first. Its type
     * ranges over Shape, String, Function0, Function1, Function2 and ComposableLambda, depending
     * on the selector.
     */
    public final Object enabled;
    public final Object subtitle;
    public final int changedFlags;
    // Selects which composable invoke() renders.
    public final int defaultFlags;

    /**
     * Fixes the selector at 11, so invoke renders HistoryScreens.statsSection with this List first
     * and this Modifier second.
     */
    public ScreenComposable(List enabled, Modifier subtitle, int changedFlags) {
        super();
        this.defaultFlags = 11;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    /**
     * General form in which the caller picks the selector. The parameter order differs from the
     * order the fields are used in, with subtitle listed first.
     */
    public ScreenComposable(Object subtitle, int changedFlags, int defaultFlags, Object enabled) {
        super();
        this.defaultFlags = defaultFlags;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        int flags = this.changedFlags;
        Object enabled = this.enabled;
        Object subtitle = this.subtitle;
        // Values 0 to 15 each map to one target. Anything else, such as 16 or -1, falls to the
        // default PaymentSuccessContent branch.
        switch (this.defaultFlags) {
            case 0: {
                // ButtonUi.Icon takes the Modifier from subtitle and the Shape from enabled.
                ButtonUi.Icon(((Modifier) subtitle), ((Shape) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                RideScreenKt.TrustedContactItem(((TrustedContact) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                AddressNormalizer.ChatSummaryItem(((RideChatSummary) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                AddressNormalizer.SupportInboxItem(((SupportInboxSummary) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                LogisticsComposables.ServiceTypeSelector(((LogisticsServiceType) subtitle), ((Function1) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                LogisticsComposables.VehicleTabs(((RideServiceKind) subtitle), ((Function1) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ActionRouter.ShipmentAction(((Shipment) subtitle), ((Function1) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Two targets take a String rather than a handler as their second value:
                // ReferralCard here and StatusBadge in case 10.
                ProfileScreens.ReferralCard(((User) subtitle), ((String) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ActionRouter.PromoItem(((Promo) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                AppUiHelpers.AndroidViewContainer(((String) subtitle), ((Function2) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                AppUiHelpers.StatusBadge(((RideOutcome) subtitle), ((String) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // The only branch with the fields reversed: the List in enabled precedes the
                // Modifier in subtitle.
                HistoryScreens.statsSection(((List) enabled), ((Modifier) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                HistoryScreens.shipmentItem(((Shipment) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Here subtitle holds a Function0 and enabled a ComposableLambda, so the handler
                // comes before the content lambda.
                HistoryScreens.sectionCard(((Function0) subtitle), ((ComposableLambda) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                FareCalculator.TransactionItem(((Transaction) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                FareCalculator.FareList(((List) subtitle), ((Function1) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // This branch has no return of its own; control leaves the switch and ends at the
                // shared return of Unit below.
                ComposeUtilsKt.PaymentSuccessContent(((PaymentResult) subtitle), ((Function0) enabled), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            }
        }

        return Unit.INSTANCE;
    }
}
