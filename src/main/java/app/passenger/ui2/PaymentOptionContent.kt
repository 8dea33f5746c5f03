/*
 * Renders a payment option row, either directly or inside a left-to-right layout, chosen by kind.
 * With kind 0 it emits a row node holding a selector node with the titleLarge title and an icon
 * tied to onClick. The row also holds a divider in item.borderColor, a gap, and a text field
 * showing label with a phone keyboard. The field's Done action goes through onSelect. Any other
 * kind provides LayoutDirection.Ltr and composes a copy of itself with kind 0, so the row is
 * identical and only the direction differs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.icons.IconSet
import app.passenger.theme.DisplayState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * onClick serves the selector on the left and onSelect the field's Done action. label supplies the
 * shown value while onValueChange receives edits, so the caller must feed edits back into label
 * for the text to change.
 */
class PaymentOptionContent(
    private val onClick: () -> Unit,
    private val item: DisplayState,
    private val onSelect: () -> Unit,
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val title: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // kind only picks the branch: 0 is the row itself and every other value is the wrapper.
        when (kind) {
            0 -> {

                // Composes unless the low two bits of changed equal 0b10 and the composer allows
                // skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, while
                // changed = 3 or 0 composes.
                if ((0b11 and changed) != 0b10 || !composer.skipping) {
                    val modifier = Modifier
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                62f,
                            ),
                            14f,
                            0.0f,
                            2,
                        )
                    val centerVertically = Alignment.CenterVertically
                    val rowMeasurePolicy = E.I0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContentModifier = m0.a_2.d(composer, rowModifier)
                    val nodeFactory = L0.k.b
                    // startReusableNode must be matched by endNode. While inserting, a new node is
                    // created from nodeFactory; afterwards the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node receives its measure policy, composition locals, key hash and
                    // modifier in that order, through the setters taken from L0.k.
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setKeyHash = L0.k.g
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions skip that write.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowContentModifier, setModifier)

                    // Clickable title and icon on the left side of the row
                    val selectorArrangement = E.k(2f)
                    val selectorModifier =
                        androidx.compose.foundation.c_2.c(
                            null,
                            androidx.compose.foundation.layout.c_2.r(modifier, 86f),
                            false,
                            onClick,
                            7,
                        )
                    // The selector gets its own measure policy with the 2f arrangement and the
                    // same vertical centering, and is emitted as a child node inside the row.
                    val selectorMeasurePolicy = E.I0_2.a(selectorArrangement, centerVertically, composer, 54)
                    val selectorKeyHash = composer.compoundKeyHash
                    val selectorLocals = composer.currentCompositionLocalMap
                    val selectorContentModifier = m0.a_2.d(composer, selectorModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, selectorMeasurePolicy, setMeasurePolicy)
                    a0.b_2.r(composer, selectorLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != selectorKeyHash) {
                        r2.u_2.p(selectorKeyHash, composer, selectorKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, selectorContentModifier, setModifier)
                    val typographyLocal = W.O4_2.a
                    // The typography local is cast to Typography; titleLarge styles the title here
                    // and supplies only the font size for the field below.
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
                    W.E4_2.b(
                        title,
                        null,
                        item.textColor,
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
                        titleStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    W.e2_2.b(IconSet.selectorIcon(), null, null, item.iconColor, composer, 48, 4)
                    // Closes the selector node so the divider and the field become children of the
                    // row, not of the selector.
                    composer.endNode()

                    // Vertical divider between the selector and the text field
                    val dividerModifier =
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(modifier, 1f),
                            38f,
                        )
                    // The divider's modifier uses the 1f and 38f values and is filled with
                    // item.borderColor in the rectangle shape.
                    val rectangle = t0.J_2.a
                    E.t_2.a(androidx.compose.foundation.a_2.b(dividerModifier, item.borderColor, rectangle), composer, 0)
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 12f))
                    // Done is the IME action because the field is the last control in the row,
                    // with nothing to move focus to.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
                    composer.startReplaceGroup(450630585)
                    val doneAction = onSelect
                    // Unlike remembered actions without keys, this one is rebuilt whenever
                    // onSelect changes, so Done always reaches the newest callback.
                    val doneActionChanged = composer.changed(doneAction)
                    var rememberedDone = composer.rememberedValue()
                    if (doneActionChanged || rememberedDone == Composer.Empty) {
                        rememberedDone = ActionHandler(doneAction, 0)
                        composer.updateRememberedValue(rememberedDone)
                    }
                    val onDone = rememberedDone as Function1<*, *>
                    composer.endReplaceGroup()
                    val keyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
                    val fontSize = (composer.consume(typographyLocal) as Typography).titleLarge.fontSize
                    val textColor = item.textColor
                    // Built from item.textColor converted through toULong, the titleLarge font
                    // size and start alignment, so the field text matches the title beside it.
                    val fieldStyle = androidx.compose.ui.text.TextStyle(color = androidx.compose.ui.graphics.Color(textColor.toULong()), fontSize = fontSize, textAlign = androidx.compose.ui.text.style.TextAlign.Start)
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val value = label
                    val decorationBox = i0.i_2.d(-1890381000, DecorationBoxContent(3, value, item), composer)
                    // Edits go straight to onValueChange with no local state, so the shown text
                    // changes only when the caller passes a new label.
                    M.l.b(
                        value,
                        onValueChange,
                        fieldModifier,
                        false,
                        false,
                        fieldStyle,
                        keyboardOptions,
                        keyboardActions,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        decorationBox,
                        composer,
                        102236544,
                        196608,
                        32280,
                    )
                    // Closes the row node opened at the top of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((0b11 and changed) != 0b10 || !composer.skipping) {
                    // Forces a left-to-right layout around the row content
                    val layoutDirection = LocalLayoutDirection.provides(LayoutDirection.Ltr)
                    // The wrapped copy gets the same fields with kind 0, so it renders the row
                    // branch and nests only one level.
                    a0.b_2.a(
                        layoutDirection,
                        i0.i_2.d(
                            -1096282951,
                            PaymentOptionContent(onClick, item, onSelect, label, onValueChange, title, 0),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
