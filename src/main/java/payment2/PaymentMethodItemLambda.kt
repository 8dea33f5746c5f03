/*
 * Draws the content of one lazy list item, choosing by the kind field between a calendar month and
 * a payment method row, and each constructor argument holds one of two types depending on that
 * kind. For kind 0, invoke works out the month from the first month and the item index, opens a
 * Box node through the composer and sets its measure policy, locals, key hash and modifier, then
 * renders the month grid inside it. For any other kind, it reads the payment method at the index
 * and keeps two update actions remembered in separate replace groups. It then hands both actions
 * to the payment method row. Both paths first fold change checks for the item scope and index into
 * the changed mask, and can skip the whole item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package payment2

import app.calendar.CalendarBase
import app.calendar.CalendarConfig
import app.calendar.CalendarDate
import app.calendar.MonthCalculator
import layout.BoxLayout
import node.ComposeNodeUpdaters
import app.passenger.ui2.PaymentComposables
import app.passenger.ui2.PaymentMethodUpdateAction
import app.ride.RideRepository
import app.ride.UserRepository
import app.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import reconcile.ComposeReconciler
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory
import com.seltetix.core.models.PaymentMethod
import java.time.Instant
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item content shared by two lists: kind 0 draws one month of the date picker,
 * any other kind draws one payment method row.
 */
class PaymentMethodItemLambda(
    val modelOrMethods: Any?,
    val monthOrSelectedId: Any?,
    val onSelectOrScope: Any?,
    val todayOrUserRepository: Any?,
    val selectionOrRideRepository: Any?,
    val colorsOrFirstState: Any?,
    val shapesOrSecondState: Any?,
    val typographyOrThirdState: Any?,
    val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped and are cast with as, so a field whose value doesn't match the type
     * its kind expects throws ClassCastException when that branch runs.
     */
    override fun invoke(
        activeItems: Any?,
        itemIndex: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val activeItems = activeItems as androidx.compose.foundation.lazy.LazyItemScope
                val itemIndex = (itemIndex as Number).toInt()
                val composer = composer as Composer
                var changed = (changed as Number).toInt()
                // When the caller has left the scope bits empty, the composer compares the scope
                // with its stored copy. A result of 4 means it changed and 2 means it is the same,
                // and the index check below uses 32 and 16 the same way.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(activeItems)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(itemIndex)) 32 else 16
                }
                // Skipping needs the masked value to be exactly 146 = 128 + 16 + 2, meaning both
                // arguments are unchanged, bit 128 is already set by the caller and bit 1 is
                // clear. For example, a caller mask of 0 becomes 18 and never skips, while 146
                // passes both checks untouched and skips when the composer allows it.
                if ((changed and 0x93) == 146) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val instance = modelOrMethods as CalendarBase
                val monthCalculator = instance as MonthCalculator
                val firstMonth = monthOrSelectedId as CalendarDate
                // Index 0, and any negative index, reuses the first month. Otherwise the first
                // month's start instant becomes a local date in the calculator's zone and moves
                // forward whole months, so a first month starting in November with index 3 gives a
                // date in February of the next year, which monthOf maps to its month.
                val month = if (itemIndex <= 0) firstMonth
                    else monthCalculator.monthOf(
                        Instant.ofEpochMilli(firstMonth.startMillis)
                            .atZone(MonthCalculator.zoneId)
                            .toLocalDate()
                            .plusMonths(itemIndex.toLong())
                    )
                val itemModifier = androidx.compose.foundation.lazy.a_2.a(activeItems)
                val boxLayout = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                // The modifier, local map and key hash are read before the node group opens and
                // are written onto the node inside it.
                val composedModifier = ComposedModifierFactory.materialize(composer, itemModifier)
                val nodeFactory = ComposeNodeUpdaters.nodeFactory
                // Node creation and every update below must stay between startReusableNode and
                // composer.endNode(), or the Box node and its grid child fall out of step with the
                // slot table.
                composer.startReusableNode()
                // On first composition a new node is built from the factory; on recomposition the
                // existing node is reused and only the updates below can change it.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.update(composer, boxLayout, ComposeNodeUpdaters.setMeasurePolicy)
                ComposeUpdater.update(composer, compositionLocalMap, ComposeNodeUpdaters.setLocalMap)
                val keyHashSetter = ComposeNodeUpdaters.setKeyHash
                // The key hash is written on insertion or when the remembered copy differs, so an
                // unchanged hash causes no write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeReconciler.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
                }
                ComposeUpdater.update(composer, composedModifier, ComposeNodeUpdaters.setModifier)
                // These casts assume a kind 0 instance was built with calendar config, colors,
                // shapes and typography in these fields.
                val config = this.todayOrUserRepository as CalendarConfig
                val colors = this.colorsOrFirstState as DatePickerColors
                // The selection is cast to Long?, so a null value passes through to the grid.
                CalendarMonthGrid.render(
                    month,
                    onSelectOrScope as Function1<*, *>,
                    config.todayMillis,
                    selectionOrRideRepository as Long?,
                    colors,
                    shapesOrSecondState as DatePickerShapes,
                    typographyOrThirdState as DatePickerTypography,
                    composer,
                    221184
                )
                composer.endNode()
                return Unit
            }
            else -> {
                val activeItems = activeItems as androidx.compose.foundation.lazy.LazyItemScope
                val itemIndex = (itemIndex as Number).toInt()
                val composer = composer as Composer
                var changed = (changed as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(activeItems)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(itemIndex)) 32 else 16
                }
                // The first argument is true unless the mask shows the same 146 pattern as in the
                // month branch. When shouldExecute returns false, the else branch skips the whole
                // group.
                if (composer.shouldExecute((changed and 0x93) != 146, changed and 1)) {
                    // itemIndex must lie within the list, or get throws IndexOutOfBoundsException.
                    val item = (modelOrMethods as List<PaymentMethod>)[itemIndex]
                    // This outer group closes at the end of the item, and each of the two inner
                    // groups holds one remembered action. All start and end calls must stay paired
                    // in this order, or the slots read by rememberedValue shift.
                    composer.startReplaceGroup(2022220214)
                    composer.startReplaceGroup(-1043142382)
                    // Each changed or changedInstance call also stores its value in the current
                    // group, so these checks must run in the same order on every composition.
                    val itemChanged = composer.changedInstance(item)
                    val selectedId = monthOrSelectedId as String
                    val idChanged = itemChanged or composer.changed(selectedId)
                    val scope = onSelectOrScope as CoroutineScope
                    val scopeChanged = idChanged or composer.changedInstance(scope)
                    val userRepository = todayOrUserRepository as UserRepository
                    val usersChanged = scopeChanged or composer.changedInstance(userRepository)
                    val rideRepository = selectionOrRideRepository as RideRepository
                    // The cached action is rebuilt when the item, selected id, scope or either
                    // repository changes; the three MutableState<Any?> inputs are not compared, since
                    // state objects keep identity across recompositions.
                    val invalid = usersChanged or composer.changedInstance(rideRepository)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A slot holding Composer.Empty has never been filled, so the action
                    // is created on first composition even when nothing reports a change.
                    if (invalid || remembered === empty) {
                        val users = todayOrUserRepository as UserRepository
                        val rides = selectionOrRideRepository as RideRepository
                        val firstState = colorsOrFirstState as MutableState<*>
                        val id = monthOrSelectedId as String
                        val taskScope = onSelectOrScope as CoroutineScope
                        val secondState = shapesOrSecondState as MutableState<*>
                        val thirdState = typographyOrThirdState as MutableState<*>
                        remembered = PaymentMethodUpdateAction(item, firstState, id, taskScope, secondState, thirdState, users, rides)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast throws if the slot holds anything other than a Function0.
                    val action = remembered as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1043130839)
                    // Stored comparisons belong to the group they were made in, so the second
                    // group repeats all five checks against its own copies rather than reusing the
                    // first results.
                    val itemChangedAgain = composer.changedInstance(item)
                    val idChangedAgain = itemChangedAgain or composer.changed(selectedId)
                    val scopeChangedAgain = idChangedAgain or composer.changedInstance(scope)
                    val usersChangedAgain = scopeChangedAgain or composer.changedInstance(userRepository)
                    val invalidAgain = usersChangedAgain or composer.changedInstance(rideRepository)
                    var rememberedAgain = composer.rememberedValue()
                    if (invalidAgain || rememberedAgain === empty) {
                        val users = todayOrUserRepository as UserRepository
                        val rides = selectionOrRideRepository as RideRepository
                        val firstState = colorsOrFirstState as MutableState<*>
                        val id = monthOrSelectedId as String
                        val taskScope = onSelectOrScope as CoroutineScope
                        val secondState = shapesOrSecondState as MutableState<*>
                        val thirdState = typographyOrThirdState as MutableState<*>
                        // Same inputs as the first action, but with the item and the first state
                        // in swapped positions.
                        rememberedAgain = PaymentMethodUpdateAction(firstState, item, id, taskScope, secondState, thirdState, users, rides)
                        composer.updateRememberedValue(rememberedAgain)
                    }
                    val action2 = rememberedAgain as Function0<*>
                    composer.endReplaceGroup()
                    // The row gets the item and both remembered actions, which keep their identity
                    // across recompositions until one of the five compared inputs changes.
                    PaymentComposables.PaymentMethodItem(item, action, action2, composer, PaymentMethod.`$stable`)
                    composer.endReplaceGroup()
                    return Unit
                } else {
                    // Skipping leaves the row and both remembered actions as they were.
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
        }
    }
}
