/*
 * Supplies composable content as a function of a Composer and change flags, branching on kind.
 * Kind 0 opens one layout node holding three bold size-9 texts in one color: the uppercased title,
 * detail as given, and the uppercased label. Any other kind provides LayoutDirection.Ltr and
 * passes a new kind-0 instance with the same strings as its content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Only kind 0 is special; every other value takes the wrapper branch.
 */
class LabelRowContent(
    val title: String,
    val kind: Int,
    val detail: String,
    val label: String,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Row of three small labels
            0 -> {
                val composer = p1 as Composer
                // Skips when the low two bits of p2 equal 2 and the composer can skip: p2 = 6
                // gives 2 and may skip, while p2 = 1 gives 1 and always composes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(Modifier, 6f, 3f)
                    val rowPolicy = E.I0_2.a(E.k(4f), Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeFactory = L0.k.b
                    // Paired with the endNode at the end of this branch; the node is created while
                    // inserting and reused afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, rowPolicy, L0.k.f)
                    a0.b_2.r(composer, rowLocals, L0.k.e)
                    val setKeyHash = L0.k.g
                    // Writes the key hash only on insertion or when the remembered value differs.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, rowMaterialized, L0.k.d)
                    // Title and label are uppercased without regard to locale; detail keeps its
                    // case.
                    val titleText = title.uppercase()
                    val titleSize = T.d_2.I0(9)
                    val weight = FontWeight.Bold
                    W.E4_2.b(
                        titleText, null, t0.J_2.d(4279310375L), titleSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026,
                    )
                    val detailSize = T.d_2.I0(9)
                    val detailColor = t0.J_2.d(4279310375L)
                    W.E4_2.b(
                        detail, null, detailColor, detailSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026,
                    )
                    val labelText = label.uppercase()
                    val labelSize = T.d_2.I0(9)
                    W.E4_2.b(
                        labelText, null, t0.J_2.d(4279310375L), labelSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026,
                    )
                    composer.endNode()
                }
            }

            // Forces left-to-right layout around the label row
            else -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner instance gets kind 0, so it draws the row itself instead of
                    // wrapping again; any other kind here would nest wrappers without end.
                    a0.b_2.a(
                        LocalLayoutDirection.provides(LayoutDirection.Ltr),
                        i0.i_2.d(-113241608, LabelRowContent(title, 0, detail, label), composer),
                        composer,
                        56,
                    )
                }
            }
        }
        return Unit
    }
}
