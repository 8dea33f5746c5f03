/*
 * Replays one of many composables that each take a single Function0 callback, using the Composer
 * given to invoke. A single class covers every target: the stored kind number chooses which static
 * composable receives the block. Each branch derives its flags the same way, from the stored mask
 * with the lowest bit set, passed through the runtime's updateChangedFlags. Each branch returns
 * Unit.
 */
package app.passenger.ui2;

import maps.MapUtils;
import RideLayout.ModalSheet;
import app.payment.ActionRouter;
import app.payment.AppUiHelpers;
import app.payment.ComposeUtilsKt;
import app.payment.FareCalculator;
import app.payment.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the target composable. Values 0 to 21 each name one explicit case, and any other
     * value reaches the default branch.
     */
    public final int kind;
    public final Function0 block;
    public final int flags;

    /**
     * The parameter order is flags, kind, block. Both flags and kind are int, so swapping them at
     * a call site compiles silently but dispatches to a different screen.
     */
    public ComposableDispatcher(int flags, int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) i).intValue();
        Function0 block = this.block;
        // Each kind is fixed to one target. Renumbering cases changes which screen every existing
        // instance draws, so new targets should take new numbers.
        switch (kind) {
            case 0: {
                // Kind 0 hands the block to ModalSheet.show. Kinds 6 and 22 or above go to
                // ModalSheet.content and ModalSheet.showFooter.
                ModalSheet.show(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                RideScreenKt.SosSentSheet(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 and 14 both call an ActionButton, but from different classes:
                // RideScreenKt and PaymentComposables. They are not interchangeable.
                RideScreenKt.ActionButton(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeUtilsKt.AiChatScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4, 8 and 20 all go to FareCalculator, to showFare, showDetails and
                // showSummary in that order.
                FareCalculator.showFare(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeUtilsKt.BalanceScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ModalSheet.content(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeUtilsKt.InviteScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                FareCalculator.showDetails(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                StringUtils.showAction(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                MapUtils.renderMap(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // Kinds 11, 17 and 18 go to ActionRouter's route, openRoute and openScreen
                // respectively.
                ActionRouter.route(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                RouletteScreens.WheelScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                PaymentComposables.PaymentScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                PaymentComposables.ActionButton(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                // Kinds 9, 15 and 16 target StringUtils' showAction, showContent and showCard.
                StringUtils.showContent(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                StringUtils.showCard(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ActionRouter.openRoute(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ActionRouter.openScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                AppUiHelpers.ThemeSettingsSection(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                FareCalculator.showSummary(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                SupportComposables.renderScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Catches 22 and every other unlisted value, negatives included, so an unexpected kind
            // draws the ModalSheet footer instead of throwing.
            default: {
                ModalSheet.showFooter(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
