/*
 * Supplies two composable bodies from one class, and which one runs depends on the constructor
 * that set kind. In kind 0, invoke draws a row with the amount or name text beside a button whose
 * click action is remembered across recompositions. In the other kind, it fills a background
 * surface with a PaymentSectionBody built from the stored values. The two constructors store
 * different types in the same fields, so each branch casts its fields back to the types its
 * constructor put there, and a mismatched cast throws ClassCastException. Both branches skip work
 * when the flags report no change and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ride.PaymentRepository
import app.ui.LabelContent
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues

class PaymentSectionContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set to 0 by the second constructor and 1 by the first; invoke runs the row branch only for 0
     * and the surface branch for every other value.
     */
    val kind: Int
    /**
     * In kind 0 its value is the row text, with null falling back to nameLine; both kinds also
     * pass the same state object on to the action or body they build.
     */
    val amountLine: MutableState<String?>
    val nameLine: String
    val idLine: String
    val contextRef: CoroutineScope
    val uidRef: String
    /**
     * Holds a PaymentRepository in kind 1 and a String in kind 0, and invoke casts it to match.
     */
    val subtitle: Any?
    val onTopUpRequest: String
    val amountInput: MutableState<Any?>
    val showTopUp: MutableState<Any?>
    val repoA: Any?
    val repoB: Any?
    val repoC: Any?
    val repoD: Any?
    val extraState: Any?

    constructor(
        context: MutableState<String?>,
        nickname: String,
        tag: String,
        tag2: CoroutineScope,
        tags: String,
        uid: PaymentRepository,
        name: String,
        id: MutableState<Any?>,
        provider: MutableState<Any?>,
        code: List<Any?>,
        repeatCount: MutableState<Any?>,
        impl: MutableState<Any?>,
        files: MutableState<Any?>,
        startTime: MutableState<Any?>,
    ) {
        // Kind 1 layout: repoA is the item list and repoB to extraState are MutableState<Any?> values,
        // matching the casts in the else branch.
        this.kind = 1
        // Parameter names do not describe the fields they fill; invoke reads the fields, so any
        // change to this mapping must be matched by the casts in the else branch.
        this.amountLine = context
        this.nameLine = nickname
        this.idLine = tag
        this.contextRef = tag2
        this.uidRef = tags
        this.subtitle = uid
        this.onTopUpRequest = name
        this.amountInput = id
        this.showTopUp = provider
        this.repoA = code
        this.repoB = repeatCount
        this.repoC = impl
        this.repoD = files
        this.extraState = startTime
    }

    constructor(
        context: String,
        nickname: SimpleDateFormat,
        tag: com.google.firebase.functions.FirebaseFunctions,
        tag2: String,
        tags: String,
        uid: String,
        name: String,
        id: CoroutineScope,
        provider: MutableState<String?>,
        code: SnapshotStateList<Any?>,
        repeatCount: SnapshotStateList<Any?>,
        impl: MutableState<Any?>,
        files: MutableState<Any?>,
        startTime: String,
    ) {
        // Kind 0 layout: repoB is a SimpleDateFormat, repoC a FirebaseFunctions, repoD and extraState are
        // lists and repoA the button label; the casts in branch 0 depend on this mapping.
        this.kind = 0
        // Here the String parameters fill nameLine, idLine, uidRef, onTopUpRequest, subtitle and,
        // last, repoA, so all of them must stay Strings for the casts in branch 0.
        this.nameLine = context
        this.repoB = nickname
        this.repoC = tag
        this.idLine = tag2
        this.uidRef = tags
        this.onTopUpRequest = uid
        this.subtitle = name
        this.contextRef = id
        this.amountLine = provider
        this.repoD = code
        this.extraState = repeatCount
        this.amountInput = impl
        this.showTopUp = files
        this.repoA = startTime
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                val changed = (flags as Number).toInt()
                // Skips only when the masked flags equal exactly 16 and the composer is skipping:
                // flags 16 give 16 and 0x11 = 16 and may skip, while flags 17 give 17 and always
                // recompose.
                if ((changed and 0x11) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    // Row holding the label text and an action button.
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                            12,
                        )
                    val verticalAlignment = Alignment.CenterVertically
                    // SpaceBetween pushes the text and the button to opposite ends of the row, and
                    // both sit centered vertically.
                    val measurePolicy = E.I0_2.a(Arrangement.SpaceBetween, verticalAlignment, currentComposer, 54)
                    val compositeKeyHash = currentComposer.compoundKeyHash
                    val localMap = currentComposer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(currentComposer, rowModifier)
                    val nodeConstructor = L0.k.b
                    // Opens the row's node, which endNode closes after the button; on first
                    // composition a new node is created, otherwise the existing one is reused, and
                    // the calls in between must keep this order.
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(nodeConstructor)
                    } else {
                        currentComposer.useNode()
                    }
                    a0.b_2.r(currentComposer, measurePolicy, L0.k.f)
                    a0.b_2.r(currentComposer, localMap, L0.k.e)
                    val setKeyHash = L0.k.g
                    // The call inside runs only when inserting or when the slot's remembered value
                    // differs from compositeKeyHash, so an unchanged hash is not written again.
                    if (currentComposer.inserting || currentComposer.rememberedValue() != compositeKeyHash) {
                        r2.u_2.p(compositeKeyHash, currentComposer, compositeKeyHash, setKeyHash)
                    }
                    a0.b_2.r(currentComposer, materialized, L0.k.d)
                    val value = amountLine.value
                    // While amountLine holds null the row shows nameLine; once it holds a string,
                    // that string replaces nameLine.
                    val text = value ?: nameLine
                    W.E4_2.b(
                        text,
                        null,
                        currentComposer.consume(W.u0_2.a).error,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer.consume(W.O4_2.a).bodySmall,
                        currentComposer,
                        0,
                        0,
                        65530,
                    )
                    // The replace group, closed right after the action is read, keeps the
                    // remembered click action in its own slot range.
                    currentComposer.startReplaceGroup(1777674339)
                    val format = repoB as SimpleDateFormat
                    val formatChanged = currentComposer.changedInstance(format)
                    val formatter = repoC as com.google.firebase.functions.FirebaseFunctions
                    val subtitleText = subtitle as String
                    // The non-short-circuit or runs every changed check even after one returns
                    // true; each call compares against and stores into the slot table, so skipping
                    // some would misalign the slots on the next pass.
                    val invalid =
                        formatChanged or
                            currentComposer.changedInstance(formatter) or
                            currentComposer.changed(idLine) or
                            currentComposer.changed(uidRef) or
                            currentComposer.changed(onTopUpRequest) or
                            currentComposer.changed(subtitleText) or
                            currentComposer.changed(nameLine) or
                            currentComposer.changedInstance(contextRef)
                    var action = currentComposer.rememberedValue()
                    // Composer.Empty marks an empty slot, meaning nothing has been remembered yet on first
                    // composition.
                    if (invalid || action == Composer.Empty) {
                        // The new action captures the current values and state holders and is
                        // stored, so later recompositions with the same inputs hand the button the
                        // same instance.
                        action =
                            CardButtonAction(
                                format,
                                repoD as SnapshotStateList<Any?>,
                                extraState as SnapshotStateList<Any?>,
                                formatter,
                                idLine,
                                uidRef,
                                onTopUpRequest,
                                subtitleText,
                                nameLine,
                                contextRef,
                                amountInput,
                                showTopUp,
                                amountLine,
                            )
                        currentComposer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    currentComposer.endReplaceGroup()
                    // repoA holds the label String only in kind 0, so this cast depends on the
                    // second constructor.
                    val label = repoA as String
                    val buttonContent = i0.i_2.d(589619609, LabelContent(label, 3), currentComposer)
                    W.u3.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        buttonContent,
                        currentComposer,
                        805306368,
                        510,
                    )
                    currentComposer.endNode()
                }
            }
            else -> {
                // Surface branch, used for kind 1 and any other nonzero kind.
                val padding = paddingValues as PaddingValues
                val currentComposer = composer as Composer
                val changed = (flags as Number).toInt()
                val dirty =
                    if ((changed and 6) == 0) {
                        // When the caller leaves the padding bits 2 and 4 clear, they are filled
                        // in from the composer: 4 if padding changed since the last pass, 2 if it
                        // is the same.
                        changed or (if (currentComposer.changed(padding)) 4 else 2)
                    } else {
                        changed
                    }
                // Mask 0x13 keeps bits 1, 2 and 16. With changed 16 and the same padding, dirty is
                // 18, and 18 and 0x13 = 18, so a skipping composer skips. With new padding, dirty
                // is 20, and 20 and 0x13 = 16, so the body recomposes.
                if ((dirty and 0x13) == 18 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    // Full-size surface hosting the payment section body.
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.c
                    // The background colour is read through composer.consume and passed on as its
                    // raw long value.
                    val background = currentComposer.consume(W.u0_2.a).background.value.toLong()
                    W.o4_2.a(
                        fill,
                        null,
                        background,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        i0.i_2.d(
                            -1896203067,
                            PaymentSectionBody(
                                padding,
                                amountLine,
                                nameLine,
                                idLine,
                                contextRef,
                                uidRef,
                                subtitle as PaymentRepository,
                                onTopUpRequest,
                                amountInput,
                                showTopUp,
                                repoA as List<Any?>,
                                repoB as MutableState<Any?>,
                                repoC as MutableState<Any?>,
                                repoD as MutableState<Any?>,
                                extraState as MutableState<Any?>,
                            ),
                            currentComposer,
                        ),
                        currentComposer,
                        12582918,
                        122,
                    )
                }
            }
        }
        return Unit
    }
}
