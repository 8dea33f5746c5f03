/*
 * Supplies content for a schedule card and a submit button as one function of a scope, a Composer
 * and change flags, with kind choosing the branch. The two public constructors fix the pairing: a
 * (Boolean) -> Unit callback gives kind 0, a MutableState<Boolean> gives kind 1, and invoke casts
 * state back to that type. Kind 0 nests a column of title and hint texts inside a row, then makes
 * the material3 a_2.a call with checked && highlighted and a remembered change handler. Kind 1
 * paints a gradient chosen from the submitting state and checked, then shows either the processing
 * row or the submit label.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import com.toptaxi.passenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The constructor is private so callers cannot pair a kind with the wrong state type; a mismatch
 * would fail with ClassCastException at the casts in invoke.
 */
class RideScheduleContent private constructor(
    val kind: Int,
    val checked: Boolean,
    val highlighted: Boolean,
    val state: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * State comes second and highlighted third here, unlike the kind-0 constructor, where the
     * callback comes last.
     */
    constructor(checked: Boolean, state: MutableState<Boolean>, highlighted: Boolean) : this(1, checked, highlighted, state)

    constructor(checked: Boolean, highlighted: Boolean, state: (Boolean) -> Unit) : this(0, checked, highlighted, state)

    /**
     * p1 is cast to ColumnScope for kind 0 and RowScope for kind 1 only as a check, so the wrong
     * scope throws; p3 carries the change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // verticalCenter serves both the card row and the processing row, and modifier is the
        // empty base that every modifier below starts from.
        val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
        val modifier = Modifier
        when (kind) {
            // Card content: schedule title and hint next to the schedule switch
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 is 17; the body is skipped only when bit 4 is set, bit 0 is clear and the
                // composer can skip: changed = 16 may skip, while 17 or 0 always compose.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        14f,
                        16f,
                    )
                    val rowPolicy = E.I0_2.a(Arrangement.Start, verticalCenter, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeFactory = L0.k.b
                    // Opens the outer row node; its endNode is the last call of this branch, after
                    // the column and the a_2.a call, so everything emitted until then belongs to
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setKeyHash = L0.k.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs; the same guard recurs for each node below.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The inner column's modifier comes from this 1.0f value alone, coerced to at
                    // most Float.MAX_VALUE, while the outer row keeps the 14f and 16f values.
                    val weightElement = E.L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE))
                    val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, weightElement)
                    // Opens the column node with the same factory and setters as the row; it must
                    // close before the a_2.a call so that only the two texts sit in the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    val title = android.support.v4.media.session.b_2.v(
                        R.string.passenger_airport_step_schedule_title,
                        composer,
                    )
                    val titleColor = ScheduleColors.titleColor(composer)
                    val titleWeight = FontWeight.SemiBold
                    // The title is SemiBold with ScheduleTypography.titleSize; the hint below
                    // passes null for weight and uses the hint color and size.
                    W.E4_2.b(
                        title, null, titleColor, ScheduleTypography.titleSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026,
                    )
                    W.E4_2.b(
                        android.support.v4.media.session.b_2.v(R.string.passenger_airport_schedule_optional, composer),
                        null, ScheduleColors.hintColor(composer), ScheduleTypography.hintSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
                    )
                    // Closes the column only; the row stays open for the a_2.a call and closes at
                    // the final endNode.
                    composer.endNode()
                    // Both flags are needed: checked = true with highlighted = false gives false,
                    // while checked itself is still passed separately further along the call.
                    val switchChecked = checked && highlighted
                    // The remembered handler lives in its own replace group, closed by the
                    // endReplaceGroup below, so its slot stays apart from the surrounding nodes.
                    composer.startReplaceGroup(-1772997100)
                    // Only the kind-0 constructor stores a function here, so this cast holds for
                    // instances built through it.
                    val onToggle = state as (Boolean) -> Unit
                    // Uses or rather than || so both changed calls run every time;
                    // short-circuiting would skip recording checked when onToggle changed and
                    // misalign the remembered slots.
                    val invalid = composer.changed(onToggle) or composer.changed(checked)
                    var handler = composer.rememberedValue()
                    // Composer.Empty marks the first composition with nothing remembered yet, so a
                    // handler is built then as well as after either input changes.
                    if (invalid || handler == Composer.Empty) {
                        // CheckedChangeHandler captures the current onToggle and checked, so the
                        // stored pair never outlives a change to either.
                        handler = CheckedChangeHandler(0, onToggle, checked)
                        composer.updateRememberedValue(handler)
                    }
                    val onCheckedChange = handler as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    androidx.compose.material3.a_2.a(
                        switchChecked, onCheckedChange, null, null, checked, null, null, composer, 0, 108,
                    )
                    composer.endNode()
                }
            }

            // Button content: gradient background with either a progress row or the submit label
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                // Same skip rule as the card branch: changed and 17 must equal 16 and the composer
                // must be able to skip.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    // Only the kind-1 constructor stores a MutableState<Boolean>, so this cast
                    // holds for instances built through it.
                    val submitting = state as MutableState<Boolean>
                    val isSubmitting = SubmitState.isSubmitting(submitting)
                    val brush: t0.A_2
                    // Three branches pick the gradient: submitting or unchecked both use the muted
                    // start and end colors, while checked uses the primary pair; for example,
                    // isSubmitting false with checked true gives the primary gradient. Each branch
                    // has its own replace group key, so Compose can tell which one ran.
                    if (isSubmitting) {
                        composer.startReplaceGroup(-34087988)
                        composer.startReplaceGroup(191923622)
                        // The palette is read twice, once for each gradient end, and each read
                        // sits in its own group keyed 191923622.
                        val localPalette = PassengerThemeDefaults.LocalPalette
                        val palette = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val startColor = t0.s_2(palette.mutedGradientStart)
                        composer.startReplaceGroup(191923622)
                        val palette2 = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val endColor = t0.s_2(palette2.mutedGradientEnd)
                        brush = t0.H_2.b(arrayOf(startColor, endColor).asList())
                        composer.endReplaceGroup()
                    } else if (!checked) {
                        composer.startReplaceGroup(-34082900)
                        composer.startReplaceGroup(191923622)
                        val localPalette = PassengerThemeDefaults.LocalPalette
                        val palette = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val startColor = t0.s_2(palette.mutedGradientStart)
                        composer.startReplaceGroup(191923622)
                        val palette2 = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val endColor = t0.s_2(palette2.mutedGradientEnd)
                        brush = t0.H_2.b(arrayOf(startColor, endColor).asList())
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-34078006)
                        composer.startReplaceGroup(191923622)
                        val localPalette = PassengerThemeDefaults.LocalPalette
                        val palette = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val startColor = t0.s_2(palette.primaryGradientStart)
                        composer.startReplaceGroup(191923622)
                        val palette2 = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val endColor = t0.s_2(palette2.primaryGradientEnd)
                        brush = t0.H_2.b(arrayOf(startColor, endColor).asList())
                        composer.endReplaceGroup()
                    }
                    // The brush reaches the screen only through this box modifier, which is built
                    // on the fillMaxSize value.
                    val boxModifier = androidx.compose.foundation.a_2.a(fillMaxSize, brush, null, 6)
                    val boxPolicy: MeasurePolicy = E.t_2.d(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = m0.a_2.d(composer, boxModifier)
                    val nodeFactory = L0.k.b
                    // Opens the box node; its endNode is the last call of this branch, and either
                    // the processing row or the label text is emitted inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, boxLocals, setLocals)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        r2.u_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, boxMaterialized, setModifier)
                    // Content follows submitting.value read directly, while the gradient above
                    // used SubmitState.isSubmitting(submitting), so the two choices come from
                    // separate reads.
                    if (submitting.value) {
                        composer.startReplaceGroup(-1658624367)
                        val rowPolicy = A4.m_2.c(8f, verticalCenter, composer, 54)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = m0.a_2.d(composer, modifier)
                        // Opens the processing row inside the box with the same node factory and
                        // setters; it closes before this group ends.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                        a0.b_2.r(composer, rowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        a0.b_2.r(composer, rowMaterialized, setModifier)
                        // The indicator call gets this modifier, built from 18f, and a stroke
                        // width of 2f.
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.n(modifier, 18f)
                        val strokeWidth = 2f
                        composer.startReplaceGroup(-841116670)
                        composer.startReplaceGroup(191923622)
                        val localPalette = PassengerThemeDefaults.LocalPalette
                        val palette = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        // A dark palette takes the fixed t0.s_2.c value; otherwise the onSurface
                        // color of the ColorScheme read from W.u0_2.a is used. The processing text
                        // repeats this choice.
                        val indicatorColor = if (palette.isDark) t0.s_2.c else (composer.consume(W.u0_2.a) as ColorScheme).onSurface
                        composer.endReplaceGroup()
                        W.p3_2.a(indicatorModifier, indicatorColor, strokeWidth, 0L, 0, composer, 390, 24)
                        val processing = android.support.v4.media.session.b_2.v(
                            R.string.passenger_common_processing,
                            composer,
                        )
                        composer.startReplaceGroup(-841106270)
                        composer.startReplaceGroup(191923622)
                        val palette2 = composer.consume(localPalette) as PassengerPalette
                        composer.endReplaceGroup()
                        val textColor = if (palette2.isDark) t0.s_2.c else (composer.consume(W.u0_2.a) as ColorScheme).onSurface
                        composer.endReplaceGroup()
                        W.E4_2.b(
                            processing, null, textColor, T.d_2.I0(16), null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131026,
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1657547985)
                        val label = android.support.v4.media.session.b_2.v(R.string.passenger_tuktuk_submit, composer)
                        val textColor: Long
                        // Checked uses t0.s_2.c when highlighted and the onPrimary bits otherwise,
                        // while unchecked uses palette.disabledContent; for example, checked true
                        // with highlighted false gives onPrimary.
                        if (checked) {
                            composer.startReplaceGroup(-1657368867)
                            textColor = if (highlighted) t0.s_2.c else (composer.consume(W.u0_2.a) as ColorScheme).onPrimary.value.toLong()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1657213030)
                            composer.startReplaceGroup(191923622)
                            val palette = composer.consume(PassengerThemeDefaults.LocalPalette) as PassengerPalette
                            composer.endReplaceGroup()
                            textColor = palette.disabledContent
                            composer.endReplaceGroup()
                        }
                        W.E4_2.b(
                            label, null, textColor, T.d_2.I0(18), null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131026,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the box opened earlier in this branch.
                    composer.endNode()
                }
            }
        }
        // Both branches return Unit; the emitted nodes are the only result.
        return Unit
    }
}
