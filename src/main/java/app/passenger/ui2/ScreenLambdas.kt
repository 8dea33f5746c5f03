/*
 * Supplies the composable content for history, settings, logistics, SOS and wallet screen pieces
 * through one function type whose integer index picks the branch that invoke runs. Callers pass a
 * receiver or item as the first argument, the Composer as the second and the changed bitmask as
 * the third. Each branch casts them, tests the bitmask against the composer's skipping state, and
 * either skips its group or emits its content. Two vector icons are built on first use and stored
 * in shared static fields that every later call reads. The settings, SOS and wallet branches emit
 * layout nodes directly on the composer, opening each with startReusableNode and closing it with
 * endNode in nested order.
 */
package app.passenger.ui2

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.runtime.ComposeUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.ComposedModifierFactory
import node.ComposeNodeUpdaters
import androidx.compose.ui.unit.dp
import app.icons.CardAlignment
import app.clock.ClockUtils
import t0.s_2
import t0.P_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnLayout
import E.n_2
import E.f_2
import app.passenger.profile.CardVariant
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.foundation.shape.RoundedCornerShape
import app.storage.CardAlignmentHelper
import app.strings.AppStrings
import app.tasks.TaskAwaiter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.vector.ImageVector
import app.components.ButtonUi
import ui.ComposeHelpers
import app.widgets.themeIcon
import com.seltetix.core.models.Notification
import com.toptaxi.passenger.R
import W.u0_2
import W.e2_2
import W.E4_2
import W.O4_2

/**
 * Content lambdas for the history, settings, logistics, SOS and wallet screens,
 * one shared instance per [index].
 */
@OptIn(InternalComposeApi::class)
class ScreenLambdas(@JvmField val index: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * Eighteen shared instances with indexes 0 through 17, one per field. invoke has explicit
     * branches for 0 to 16; index 17 and any other index reach its else branch.
     */
    companion object {
        @JvmField val notificationContent = ScreenLambdas(0)
        @JvmField val emptyHistoryItem = ScreenLambdas(1)
        @JvmField val trackButton = ScreenLambdas(2)
        @JvmField val requestAgainButton = ScreenLambdas(3)
        @JvmField val reverseRideButton = ScreenLambdas(4)
        @JvmField val doneTextButton = ScreenLambdas(5)
        @JvmField val languageSettingsItem = ScreenLambdas(6)
        @JvmField val settingsDoneButton = ScreenLambdas(7)
        @JvmField val themeSettingsItem = ScreenLambdas(8)
        @JvmField val logisticsTrackButton = ScreenLambdas(9)
        @JvmField val bookAgainButton = ScreenLambdas(10)
        @JvmField val sosChatCard = ScreenLambdas(11)
        @JvmField val sosIconButton = ScreenLambdas(12)
        @JvmField val sosCallButton = ScreenLambdas(13)
        @JvmField val sosChatButton = ScreenLambdas(14)
        @JvmField val walletNoGatewaysCard = ScreenLambdas(15)
        @JvmField val recentTransactionsHeader = ScreenLambdas(16)
        /**
         * Index 17 has no branch of its own and is served by the else branch of invoke.
         */
        @JvmField val listDivider = ScreenLambdas(17)
    }

    /**
     * p1 is cast to the type each branch expects (Notification, LazyItemScope, RowScope or
     * ColumnScope), p2 to Composer and p3 to Number. A caller passing another type gets a
     * ClassCastException, so an instance must only be given to a slot that supplies the matching
     * receiver. The cast of p1 runs before the skip check in every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                val notification = p1 as Notification
                val composer = p2 as Composer
                // Bit 0 is tested clear before skipping, bits 1 and 2 carry the notification's
                // known state, bit 3 picks the comparison below, and bit 4 takes part in the skip
                // test.
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, the caller gave no state for the notification,
                // so the composer is asked. With bit 3 clear it compares through changed, which
                // uses equality. With bit 3 set it uses changedInstance, which compares identity.
                if ((changed and 6) == 0) {
                    val notificationChanged = if ((changed and 8) == 0) {
                        composer.changed(notification)
                    } else {
                        composer.changedInstance(notification)
                    }
                    // The answer is stored as 4 when the composer reported a change and 2 when it
                    // did not. For example, an incoming value of 16 becomes 18 for an unchanged
                    // notification and 20 for a changed one.
                    changed = changed or if (notificationChanged) 4 else 2
                }
                // Tracing the example: 18 and 0x13 = 18, so the unchanged case skips when the
                // composer is skipping. 20 and 0x13 = 16, so the changed case always emits
                // content. An incoming value with bit 0 set never matches 18, so that case also
                // emits.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 1 to 3, the notification's state, are passed on. 18 and 0xE = 2
                    // and 20 and 0xE = 4, while bits 0 and 4 are dropped.
                    notificationItem(notification, composer, changed and 0xE)
                }
            }
            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This guard is shared by every branch that takes a scope receiver: it skips only
                // when bit 0 is clear, bit 4 is set and the composer is skipping. For changed =
                // 16, 16 and 0x11 = 16, so the branch can skip. For changed = 17 the result is 17,
                // so the content is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is the result of passing the generic empty-history string id and
                    // the composer to b_2.v.
                    val title = b_2.v(R.string.passenger_history_empty_generic_title, composer)
                    // The modifier takes the full width with 32dp above and below, so the band is
                    // 64dp taller than its content.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 32.dp)
                    // Reading through composer.consume ties this branch to whatever value is
                    // provided for O4_2.a at this point in the tree. bodySmall is taken from that
                    // value.
                    val style = composer.consume(O4_2.a).bodySmall
                    // onSurfaceVariant.value is a ULong color value converted to Long for this
                    // argument. TextAlign.Center is passed alongside the full-width modifier.
                    E4_2.b(title, modifier, composer.consume(u0_2.a).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65_016)
                }
            }
            2 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The calls run in order: the icon at 16dp, then f_2.b with a 6dp width
                    // modifier, then the label. That call order sets the order of the emitted
                    // content.
                    e2_2.b(ClockUtils.trackIcon(), null, Modifier.size(16.dp), 0L, composer, 432, 8)
                    f_2.b(composer, Modifier.width(6.dp))
                    val label = b_2.v(R.string.passenger_history_track, composer)
                    val style = composer.consume(O4_2.a).labelLarge
                    // FontWeight.Medium is passed with labelLarge. The request-again and
                    // reverse-ride branches repeat this argument pattern with labelMedium.
                    E4_2.b(label, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 196_608, 3072, 57_310)
                }
            }
            3 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ClockUtils.autorenewIcon is a shared field. The first call that finds it
                    // null builds the vector and stores it, and every later call reuses the stored
                    // vector.
                    var icon = ClockUtils.autorenewIcon
                    // Builds the icon once and caches it for later calls.
                    if (icon == null) {
                        // The default size is 24dp by 24dp over a 24 by 24 viewport, so at that
                        // size one viewport unit maps to one dp. The path coordinates below are in
                        // viewport units.
                        val builder = ImageVector.Builder("Filled.Autorenew", 24.dp, 24.dp, 24.0f, 24.0f)
                        val fill = P_2(s_2.b)
                        val path = PathBuilder()
                        // From (12, 6) the relative moves reach (12, 9), (16, 5), (12, 1) and (12,
                        // 4), forming an arrow head that points right. The curves then sweep left
                        // to (4, 12) and down to (5.24, 16.26).
                        path.moveTo(12.0f, 6.0f)
                        path.verticalLineToRelative(3.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                        path.curveToRelative(0.0f, 1.57f, 0.46f, 3.03f, 1.24f, 4.26f)
                        path.lineTo(6.7f, 14.8f)
                        path.curveToRelative(-0.45f, -0.83f, -0.7f, -1.79f, -0.7f, -2.8f)
                        path.curveToRelative(0.0f, -3.31f, 2.69f, -6.0f, 6.0f, -6.0f)
                        // The segments that follow end back at (18.76, 7.74) when started from
                        // (17.3, 9.2), the two points given to this call. Along the way they pass
                        // (18, 12), (12, 18), (12, 15), (8, 19), (12, 23) and (12, 20), mirroring
                        // the first half.
                        ComposeHelpers.closeAndStartSegment(path, 18.76f, 7.74f, 17.3f, 9.2f)
                        path.curveToRelative(0.44f, 0.84f, 0.7f, 1.79f, 0.7f, 2.8f)
                        path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.lineToRelative(-4.0f, 4.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.curveToRelative(4.42f, 0.0f, 8.0f, -3.58f, 8.0f, -8.0f)
                        path.curveToRelative(0.0f, -1.57f, -0.46f, -3.03f, -1.24f, -4.26f)
                        path.close()
                        // The path nodes are added with the fill P_2(s_2.b). builder.build then
                        // returns the vector that gets cached.
                        builder.addPath(path.nodes, fill = fill)
                        icon = builder.build()
                        ClockUtils.autorenewIcon = icon
                    }
                    // Here the icon is 14dp with a 5dp gap, smaller than the 16dp icon and 6dp gap
                    // used in the track branch.
                    e2_2.b(icon, null, Modifier.size(14.dp), 0L, composer, 432, 8)
                    f_2.b(composer, Modifier.width(5.dp))
                    val label = b_2.v(R.string.passenger_history_request_again, composer)
                    val style = composer.consume(O4_2.a).labelMedium
                    E4_2.b(label, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 196_608, 3072, 57_310)
                }
            }
            4 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch has the same layout as request-again, but the icon comes from
                    // calling AppStrings.reverseRideIcon() rather than from a field checked here.
                    e2_2.b(AppStrings.reverseRideIcon(), null, Modifier.size(14.dp), 0L, composer, 432, 8)
                    f_2.b(composer, Modifier.width(5.dp))
                    val label = b_2.v(R.string.parity18_history_reverse_ride, composer)
                    val style = composer.consume(O4_2.a).labelMedium
                    E4_2.b(label, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 196_608, 3072, 57_310)
                }
            }
            5 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 5 and 7 emit identical content, so either instance produces the
                    // same Done label.
                    E4_2.b(b_2.v(R.string.common_done, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            6 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the icon box and the label.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(top = 8.dp, bottom = 4.dp)
                    // The column stacks its children from the top and centres them horizontally.
                    // The policy is computed before the node is opened and applied to it
                    // afterwards.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // The key hash and the current composition locals are captured at the parent's
                    // position, before startReusableNode.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    // This opens the column node, which stays open until the last endNode of this
                    // branch, so the box and label below become its children. Each
                    // startReusableNode here must be matched by exactly one endNode, or the
                    // composer's node stack is left unbalanced.
                    composer.startReusableNode()
                    // On first composition inserting is true, and a new node is created from
                    // nodeFactory. On recomposition the existing node is reused, and the setters
                    // below act on it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    // ComposeUpdater.set receives each value together with the setter for that
                    // property. The measure policy, locals and modifier are handed over every time
                    // this branch runs.
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    // The key hash is applied only when inserting or when it differs from the
                    // value remembered in the slot table. updateRememberedValue stores the new
                    // hash so the next comparison sees it.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, columnModifier, setModifier)
                    // Box node with the tinted background around the icon.
                    val boxModifier = Modifier.size(72.dp).background(
                        Color(s_2.c(0.12f, composer.consume(u0_2.a).primary.value.toLong()).toULong()),
                        RoundedCornerShape(20)
                    )
                    // The background above uses RoundedCornerShape with an Int, which the Compose
                    // library reads as a percentage of the shape's size. 20 percent of the 72dp
                    // box gives a 14.4dp corner radius.
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBoxModifier = ComposedModifierFactory.materialize(composer, boxModifier)
                    // This opens the box node inside the still-open column, reusing the same
                    // nodeFactory and setters as the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    // The box gets the tinted rounded background. Its corner radius of 20 is set
                    // by RoundedCornerShape.
                    ComposeUpdater.set(composer, materializedBoxModifier, setModifier)
                    // The icon is emitted while the box node is open, so it lands inside the box.
                    // It is drawn at 34dp and tinted with primary, the same color the box
                    // background is derived from.
                    val languageIcon = CardAlignment.languageIcon()
                    val tint = composer.consume(u0_2.a).primary.value.toLong()
                    e2_2.b(languageIcon, null, Modifier.size(34.dp), tint, composer, 432, 0)
                    // This closes the box, making the column the current parent again. The label
                    // that follows therefore lands below the box, not inside it.
                    composer.endNode()
                    // spacerThenString receives 10f and the language-select string id, with the
                    // composer passed twice. Its result is used as the label text.
                    val label = ComposeHelpers.spacerThenString(Modifier, 10f, composer, R.string.passenger_settings_language_select, composer)
                    val style = composer.consume(O4_2.a).titleMedium
                    E4_2.b(label, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196_608, 0, 65_502)
                    // This closes the column opened at the start of the branch, balancing the
                    // first startReusableNode.
                    composer.endNode()
                }
            }
            7 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    E4_2.b(b_2.v(R.string.common_done, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            8 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the icon box and the label.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(top = 8.dp, bottom = 4.dp)
                    // This branch repeats the node structure of branch 6, with themeIcon() and the
                    // theme string. A layout change to one settings header has to be made in the
                    // other as well.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, columnModifier, setModifier)
                    // Box node with the tinted background around the icon.
                    val boxModifier = Modifier.size(72.dp).background(
                        Color(s_2.c(0.12f, composer.consume(u0_2.a).primary.value.toLong()).toULong()),
                        RoundedCornerShape(20)
                    )
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBoxModifier = ComposedModifierFactory.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materializedBoxModifier, setModifier)
                    // themeIcon() is called every time this branch runs, and its result is tinted
                    // with primary exactly as in branch 6.
                    val themeIcon = themeIcon()
                    val tint = composer.consume(u0_2.a).primary.value.toLong()
                    e2_2.b(themeIcon, null, Modifier.size(34.dp), tint, composer, 432, 0)
                    // This closes the box, so the theme label below becomes the column's second
                    // child.
                    composer.endNode()
                    val label = ComposeHelpers.spacerThenString(Modifier, 10f, composer, R.string.passenger_settings_theme, composer)
                    val style = composer.consume(O4_2.a).titleMedium
                    E4_2.b(label, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196_608, 0, 65_502)
                    // This closes the column and balances the first startReusableNode of this
                    // branch.
                    composer.endNode()
                }
            }
            9 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The logistics track label passes only the string, with no icon or style,
                    // unlike the history track branch.
                    E4_2.b(b_2.v(R.string.passenger_logistics_track, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            10 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // TaskAwaiter.arrowCircleUpIcon follows the same pattern as the autorenew
                    // icon: build when null, store, then reuse.
                    var icon = TaskAwaiter.arrowCircleUpIcon
                    // Builds the icon once and caches it for later calls.
                    if (icon == null) {
                        val builder = ImageVector.Builder("Filled.ArrowCircleUp", 24.dp, 24.dp, 24.0f, 24.0f)
                        val fill = P_2(s_2.b)
                        // The inner circle runs from (12, 20) through (4, 12), (12, 4) and (20,
                        // 12) back to (12, 20), with radius 8. The outer circle starts at (12, 22)
                        // and passes (22, 12), (12, 2) and (2, 12), with radius 10 around (12,
                        // 12).
                        val path = ComposeHelpers.startPath(12.0f, 20.0f)
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                        path.reflectiveCurveTo(16.41f, 20.0f, 12.0f, 20.0f)
                        path.moveTo(12.0f, 22.0f)
                        path.curveToRelative(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f)
                        path.curveToRelative(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f)
                        path.lineTo(12.0f, 22.0f)
                        path.close()
                        // The arrow runs from (11, 12) down to (11, 16), across to (13, 16), up to
                        // (13, 12), out to (16, 12), to the tip at (12, 8), to (8, 12) and back to
                        // (11, 12).
                        path.moveTo(11.0f, 12.0f)
                        path.lineToRelative(0.0f, 4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineToRelative(0.0f, -4.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.lineToRelative(-4.0f, 4.0f)
                        path.horizontalLineTo(11.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        icon = builder.build()
                        TaskAwaiter.arrowCircleUpIcon = icon
                    }
                    // The icon is passed a null modifier, unlike the fixed 14dp and 16dp sizes in
                    // the history buttons. f_2.b then gets 8dp of width before the label.
                    e2_2.b(icon, null, null, 0L, composer, 48, 12)
                    f_2.b(composer, Modifier.width(8.dp))
                    E4_2.b(b_2.v(R.string.passenger_logistics_book_again, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            11 -> {
                val item = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the header and the description.
                    val modifier = Modifier.padding(16.dp)
                    // The column aligns its children to the start, and its modifier pads 16dp on
                    // every side.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, columnPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, columnLocals, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, columnModifier, ComposeNodeUpdaters.setModifier)
                    // The header uses titleMedium. The description below it takes onSurfaceVariant
                    // as its color and gets 6f through spacerThenString.
                    E4_2.b(b_2.v(R.string.passenger_sos_chat_header, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(O4_2.a).titleMedium, composer, 0, 0, 65_534)
                    E4_2.b(ComposeHelpers.spacerThenString(Modifier, 6f, composer, R.string.passenger_sos_chat_description, composer), null, composer.consume(u0_2.a).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_066)
                    // This closes the column, so both texts remain its children.
                    composer.endNode()
                }
            }
            12 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch has an icon only, with a null modifier and no label.
                    e2_2.b(ClockUtils.sosIcon(), null, null, 0L, composer, 48, 12)
                }
            }
            13 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The call and chat buttons share one layout: an icon, then 8dp of width
                    // through f_2.b, then the label.
                    e2_2.b(AppStrings.callIcon(), null, null, 0L, composer, 48, 12)
                    f_2.b(composer, Modifier.width(8.dp))
                    E4_2.b(b_2.v(R.string.passenger_sos_call, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            14 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    e2_2.b(CardAlignmentHelper.chatIcon(), null, null, 0L, composer, 48, 12)
                    f_2.b(composer, Modifier.width(8.dp))
                    E4_2.b(b_2.v(R.string.passenger_sos_chat, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131_070)
                }
            }
            15 -> {
                val item = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the title and the subtitle.
                    val modifier = Modifier.padding(14.dp)
                    // Unlike the SOS card column, the arrangement comes from n_2.g(4f) and the
                    // padding is 14dp.
                    val columnPolicy = ColumnLayout.measurePolicy(n_2.g(4f), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, columnPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, columnLocals, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, columnModifier, ComposeNodeUpdaters.setModifier)
                    val title = b_2.v(R.string.wallet_no_gateways_title, composer)
                    val titleStyle = composer.consume(O4_2.a).titleSmall
                    // The title pairs titleSmall with SemiBold. The subtitle below uses bodySmall
                    // and the onSurfaceVariant color.
                    E4_2.b(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196_608, 0, 65_502)
                    val subtitle = b_2.v(R.string.wallet_no_gateways_subtitle, composer)
                    val subtitleStyle = composer.consume(O4_2.a).bodySmall
                    E4_2.b(subtitle, null, composer.consume(u0_2.a).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65_530)
                    // This closes the column after both texts, balancing its startReusableNode.
                    composer.endNode()
                }
            }
            16 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header title uses titleMedium and SemiBold, and has no modifier of its
                    // own.
                    val title = b_2.v(R.string.passenger_wallet_recent_transactions, composer)
                    val style = composer.consume(O4_2.a).titleMedium
                    E4_2.b(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196_608, 0, 65_502)
                }
            }
            else -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch is reached by index 17 and by any index outside 0 to 16. The
                    // LazyItemScope cast runs first, so such an instance needs an item scope as
                    // p1. ButtonUi receives full width, CardVariant.Subtle and ItemKeys.content.
                    ButtonUi(Modifier.fillMaxWidth(1.0f), CardVariant.Subtle, null, null, null, null, null, ItemKeys.content, composer, 12_582_966, 124)
                }
            }
        }
    }
}
