/*
 * Emits one AioSearchResult line straight through the Composer. It builds an outer node that holds
 * an icon container, a node with the title and subtitle, and a trailing KeyboardArrowRight icon.
 * Every node goes through the same steps: startReusableNode, then createNode while inserting or
 * useNode otherwise, then its policy, composition-local map, key hash and materialized modifier
 * are applied before children are added. Nodes nest strictly, so each endNode closes the most
 * recently started node. The icon container shows item.serviceIconRes if set, else item.icon, else
 * nothing; titleColor goes with the title, and subtitleColor with the subtitle and the arrow.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import E.L0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.text.font.FontWeight

/**
 * A Function3 over ColumnScope, Composer and a changed bitmask, so an instance can stand in for a
 * column content lambda. It holds only the three constructor values.
 */
class CardItemContent(
    val item: AioSearchResult,
    val subtitleColor: Long,
    val titleColor: Long
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, int: Int) {
        // Skips only when the masked bits equal exactly 16 and the composer allows skipping. For
        // example, int 16 gives 16 and 0x11 = 16 and may skip, while 17 or 0 always runs the body.
        if ((int and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val padding = 8f
            val rowModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, padding, padding)
            val verticalAlignment = Alignment.CenterVertically
            val rowPolicy = E.I0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = m0.a_2.d(composer, rowModifier)
            val createNode = L0.k.b
            // While inserting, a new node is made with createNode; on recomposition, useNode takes
            // the existing node at this position. Either way, a matching endNode must follow.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.k.f
            a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, rowLocals, setLocals)
            val setCompositeKeyHash = L0.k.g
            // Runs on insert, or when the composer's remembered value differs from
            // compoundKeyHash; an unchanged hash on recomposition skips the call.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                r2.u_2.p(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, rowMaterialized, setModifier)

            // Tinted icon container
            val clippedBox = q0.e_2.e(
                androidx.compose.foundation.layout.c_2.n(modifier, Dimens.iconContainerSize),
                androidx.compose.foundation.shape.CircleShape
            )
            val iconBoxModifier = androidx.compose.foundation.a_2.b(clippedBox, t0.s_2.c(0.15f, item.color.value.toLong()), t0.J_2.a)
            val boxPolicy = E.t_2.d(Alignment.Center, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = m0.a_2.d(composer, iconBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            a0.b_2.r(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                r2.u_2.p(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            a0.b_2.r(composer, boxMaterialized, setModifier)

            // Branch order sets priority: serviceIconRes wins even if item.icon is also set.
            val iconRes = item.serviceIconRes
            if (iconRes != null) {
                // Every branch, the empty one included, opens a group with its own key, so the
                // composer sees a different group when the chosen branch changes.
                composer.startReplaceGroup(540250393)
                q0.m_2.a(
                    V7.b_2.r(iconRes, composer, 0), null,
                    androidx.compose.foundation.layout.c_2.n(modifier, Dimens.iconSize), null, androidx.compose.ui.layout.ContentScale.Fit,
                    0.0f, null, composer, 25008, 104
                )
                composer.endReplaceGroup()
            } else if (item.icon != null) {
                composer.startReplaceGroup(540609931)
                val iconModifier = androidx.compose.foundation.layout.c_2.n(modifier, Dimens.iconSize)
                W.e2_2.b(item.icon, null, iconModifier, item.color.value.toLong(), composer, 432, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(540881894)
                composer.endReplaceGroup()
            }
            // Closes the icon container node, so the next calls add siblings inside the outer
            // node.
            composer.endNode()

            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 6f))
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            val element = L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE))
            val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r2.u_2.p(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            a0.b_2.r(composer, columnMaterialized, setModifier)

            val fontWeight = FontWeight.SemiBold
            val titleFontSize = Dimens.titleFontSize
            W.E4_2.b(
                item.title, null, titleColor, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 199680, 0, 131026
            )
            val subtitleFontSize = Dimens.subtitleFontSize
            val subtitle = item.subtitle
            W.E4_2.b(
                subtitle, null, subtitleColor, subtitleFontSize, null, null, null, 0L, null, null, 0L, 2, false, 1,
                0, null, null, composer, 3072, 3120, 120818
            )
            // Closes the title column, so the arrow icon below is the outer node's last child
            // rather than part of the column.
            composer.endNode()
            W.e2_2.b(
                Icons.Filled.KeyboardArrowRight, null,
                androidx.compose.foundation.layout.c_2.n(modifier, 14f), subtitleColor, composer, 432, 0
            )
            // Closes the outer node, balancing the first startReusableNode of this method.
            composer.endNode()
        }
    }
}
