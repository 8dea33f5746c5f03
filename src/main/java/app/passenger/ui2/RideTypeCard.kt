/*
 * Draws one ride type option as a horizontal row made of an icon box, a weighted text column and
 * an end aligned price column. The icon box shows the iconResId drawable, else a symbol looked up
 * from title, else the fallbackIconResId drawable, with a "%" badge on top when promoted. The text
 * column shows name, a person icon with the seat count and an optional wait label, while the price
 * column shows the formatted price and, when promoted, the promo title. Every layout node is
 * emitted by the same sequence: policy, key hash, local map and materialized modifier are
 * computed, then the node is created or reused. Nodes and groups must close in the reverse order
 * they were opened.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.foundation.shape.CircleShape

import com.seltetix.core.models.RideType

import app.passenger.profile.SymbolIcons
import theme.TaxiColors
import theme.TaxiTheme
import app.payment.AddressNormalizer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.text.font.FontWeight

/**
 * Everything the card shows comes in as constructor values, so invoke reads only these fields, the
 * composer and TaxiTheme.localColors. accentColor tints the gradient tile and the symbol icon,
 * nameColor colors the name and the unhighlighted price, and capacityColor colors the seat line
 * and the wait label.
 */
class RideTypeCard(val iconResId: Int?, val accentColor: Long, val selected: Boolean, val title: String?, val fallbackIconResId: Int, val promoted: Boolean, val name: String, val nameColor: Long, val capacityColor: Long, val rideType: RideType, val waitText: String, val colors: TaxiColors, val price: Double, val showPrice: Boolean): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the changed flags give 16 after masking with 17 and the composer allows
        // skipping. For example, changed 16 skips and keeps the content already emitted, while
        // changed 17 gives 17 and recomposes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // modifier is the empty Modifier, and every child modifier below is built from it.
        val modifier = Modifier
        val rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 14f, 14f)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = A4.m_2.c(16f, centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = m0.a_2.d(composer, rowModifier)
        val nodeConstructor = L0.k.b
        composer.startReusableNode()
        // composer.inserting true means the node is being created with nodeConstructor, otherwise the
        // existing node is reused. Measure policy, local map, key hash and modifier are then set
        // in this order, the same for every nested node below.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = L0.k.f
        a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = L0.k.e
        a0.b_2.r(composer, rowLocalMap, setLocalMap)
        val setCompositeKeyHash = L0.k.g
        // The key hash step runs only for a new node or when the remembered value differs from
        // rowHash, so a reused node with an unchanged hash skips it. The badge, column, capacity
        // and price nodes repeat this check.
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            r2.u_2.p(rowHash, composer, rowHash, setCompositeKeyHash)
        }
        val setModifier = L0.k.d
        a0.b_2.r(composer, rowMaterialized, setModifier)

        val iconResId_0 = iconResId
        val accentColor_0 = accentColor
        val selected_0 = selected
        // Icon box: fixed size for a drawable icon, otherwise a rounded gradient tile
        val iconBoxModifier: Modifier = if (iconResId_0 != null) {
            androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier, 100f), 56f)
        } else {
            val tileModifier = q0.e_2.e(androidx.compose.foundation.layout.c_2.n(modifier, 56f), L.f_2.b(13f))
            // Selection strengthens both gradient stops made from accentColor: 0.3 and 0.18 when
            // selected, 0.16 and 0.1 otherwise.
            val startColor = t0.s_2(t0.s_2.c(if (selected_0) 0.3f else 0.16f, accentColor_0))
            val endAlpha = if (selected_0) 0.18f else 0.1f
            val gradientColors = listOf(startColor, t0.s_2(t0.s_2.c(endAlpha, accentColor_0)))
            androidx.compose.foundation.a_2.a(tileModifier, t0.A_2(gradientColors, null, 0L, 9187343241974906880L, 0), null, 6)
        }
        val center = Alignment.Center
        val boxPolicy = E.t_2.d(center, false)
        val boxHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxMaterialized = m0.a_2.d(composer, iconBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
        a0.b_2.r(composer, boxLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            r2.u_2.p(boxHash, composer, boxHash, setCompositeKeyHash)
        }
        a0.b_2.r(composer, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Each of the three icon cases opens a replace group with its own key, so switching
        // between a drawable, a symbol and the fallback replaces the slot content instead of
        // reusing it.
        if (iconResId_0 != null) {
            composer.startReplaceGroup(-853573029)
            q0.m_2.a(V7.b_2.r(iconResId_0, composer, 0), null,
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier, 100f), 56f),
                null, null, 0f, null, composer, 432, 120)
            composer.endReplaceGroup()
        } else {
            val title_0 = title
            if (title_0 != null) {
                composer.startReplaceGroup(-853221489)
                var icon = Icons.Filled.DirectionsCar
                // The lookup key is the trimmed, lowercased title, so " Comfort " looks up
                // "comfort". A key with no entry keeps the DirectionsCar default.
                val symbolKey = title_0.trim().lowercase()
                val symbolIcon = (SymbolIcons.icons as Map<*, *>)[symbolKey] as ImageVector?
                if (symbolIcon != null) {
                    icon = symbolIcon
                }
                W.e2_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(modifier, 27f), accentColor_0, composer, 432, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-852771927)
                q0.m_2.a(V7.b_2.r(fallbackIconResId, composer, 0), null,
                    androidx.compose.foundation.layout.c_2.n(modifier, 48f),
                    null, null, 0f, null, composer, 432, 120)
                composer.endReplaceGroup()
            }
        }
        // The badge sits in its own replace group, so toggling promoted adds or removes the badge
        // node without disturbing the icon emitted before it.
        composer.startReplaceGroup(942331085)
        val promoted_0 = promoted
        // The badge is aligned TopEnd inside the icon box, shifted by 6 and -6 and sized 20, and
        // shows a bold "%" at size 10.
        if (promoted_0) {
            // Discount badge in the top end corner of the icon box
            val badgeModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.k(boxScope.a(modifier, Alignment.TopEnd), 6f, -6f), 20f),
                t0.J_2.d(4280468830L),
                CircleShape)
            val badgePolicy = E.t_2.d(center, false)
            val badgeHash = composer.compoundKeyHash
            val badgeLocalMap = composer.currentCompositionLocalMap
            val badgeMaterialized = m0.a_2.d(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, badgePolicy, setMeasurePolicy)
            a0.b_2.r(composer, badgeLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != badgeHash) {
                r2.u_2.p(badgeHash, composer, badgeHash, setCompositeKeyHash)
            }
            a0.b_2.r(composer, badgeMaterialized, setModifier)
            W.E4_2.b("%", null, t0.s_2.c, T.d_2.I0(10), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200070, 0, 131026)
            // This closes the badge node; the next endNode closes the icon box, so the text column
            // becomes the row's next child.
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()

        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // The same 1.0f checked above becomes element, the modifier of the text column.
        // coerceAtMost(Float.MAX_VALUE) leaves it unchanged.
        val element = E.L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE))
        // The text column stacks the name and the capacity row, start aligned with spacing 5.
        val columnPolicy = E.A_2.a(E.k(5f), Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = m0.a_2.d(composer, element)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
        a0.b_2.r(composer, columnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            r2.u_2.p(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        a0.b_2.r(composer, columnMaterialized, setModifier)
        val bold = FontWeight.Bold
        val titleSize = T.d_2.I0(16)
        // textColor starts as nameColor and is reused for the price, which keeps this color unless
        // showPrice is set.
        var textColor = nameColor
        W.E4_2.b(name, null, textColor, titleSize, null, bold, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)

        // The capacity row holds the person icon, a 4 wide spacer and the seat count from
        // rideType.capacity, followed by the optional wait label.
        val capacityPolicy = E.I0_2.a(Arrangement.Start, centerVertically, composer, 48)
        val capacityHash = composer.compoundKeyHash
        val capacityLocalMap = composer.currentCompositionLocalMap
        val capacityMaterialized = m0.a_2.d(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        a0.b_2.r(composer, capacityPolicy, setMeasurePolicy)
        a0.b_2.r(composer, capacityLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != capacityHash) {
            r2.u_2.p(capacityHash, composer, capacityHash, setCompositeKeyHash)
        }
        a0.b_2.r(composer, capacityMaterialized, setModifier)
        val capacityColor_0 = capacityColor
        W.e2_2.b(Icons.Filled.Person, null, androidx.compose.foundation.layout.c_2.n(modifier, 11f), capacityColor_0, composer, 432, 0)
        val spacing = 4f
        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, spacing))
        W.E4_2.b(rideType.capacity.toString(), null, capacityColor_0,
            T.d_2.I0(11), null, FontWeight.SemiBold, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        composer.startReplaceGroup(1706367532)
        // A positive estimatedWaitTime is formatted into the arrives in minutes string, so 4
        // passes "4" as its argument. Zero or a negative value falls back to waitText.
        val waitLabel = if (rideType.estimatedWaitTime > 0) android.support.v4.media.session.b_2.w(com.toptaxi.passenger.R.string.passenger_ride_arrives_in_min, arrayOf<Any>(rideType.estimatedWaitTime.toString()), composer) else waitText
        composer.endReplaceGroup()
        composer.startReplaceGroup(1706378693)
        // A blank label hides both the dot and the label. For example, a wait time of 0 with a
        // waitText of "" leaves nothing after the seat count.
        if (!waitLabel.isBlank()) {
            val dotSpacing = 6f
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, dotSpacing))
            W.E4_2.b("\u2022", null, colors.textTertiary,
                T.d_2.I0(10),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, dotSpacing))
            W.E4_2.b(waitLabel, null, capacityColor_0, T.d_2.I0(11),
                null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834)
        }
        // The wait group, capacity row and text column are still open here and must be closed
        // before the price column starts, so that it sits beside the text column in the outer row.
        A4.m_2.w(composer, false, true, true)

        // The price column is end aligned with the same spacing of 4 and holds the price and the
        // optional promo title.
        val pricePolicy = E.A_2.a(E.k(spacing), Alignment.End, composer, 54)
        val priceHash = composer.compoundKeyHash
        val priceLocalMap = composer.currentCompositionLocalMap
        val priceMaterialized = m0.a_2.d(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        a0.b_2.r(composer, pricePolicy, setMeasurePolicy)
        a0.b_2.r(composer, priceLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != priceHash) {
            r2.u_2.p(priceHash, composer, priceHash, setCompositeKeyHash)
        }
        a0.b_2.r(composer, priceMaterialized, setModifier)
        val priceText = AddressNormalizer.formatPrice(price, composer)
        composer.startReplaceGroup(942447218)
        // With showPrice the price takes the theme color, otherwise the name color
        if (showPrice) {
            // When showPrice is set, selected picks the theme's primary color and unselected picks
            // its secondary. For example, showPrice true with selected false gives
            // themeColors.secondary.
            if (selected_0) {
                composer.startReplaceGroup(942449236)
                composer.startReplaceGroup(-165996928)
                composer.startReplaceGroup(191923622)
                // Highlight colors are read from TaxiTheme.localColors, not from the colors field,
                // which only supplies textTertiary for the dot.
                val themeColors = composer.consume(TaxiTheme.localColors) as TaxiColors
                composer.endReplaceGroup()
                textColor = themeColors.primary
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(942450200)
                composer.startReplaceGroup(609959320)
                composer.startReplaceGroup(191923622)
                val themeColors = composer.consume(TaxiTheme.localColors) as TaxiColors
                composer.endReplaceGroup()
                textColor = themeColors.secondary
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        W.E4_2.b(priceText, null, textColor, T.d_2.I0(16),
            null, bold, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 199680, 0, 131026)
        composer.startReplaceGroup(942457522)
        // A promoted card repeats its promotion here as the promo title in the theme's success
        // color, matching the "%" badge on the icon box.
        if (promoted_0) {
            val promoTitle = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_promo_title, composer)
            composer.startReplaceGroup(191923622)
            val themeColors = composer.consume(TaxiTheme.localColors) as TaxiColors
            composer.endReplaceGroup()
            W.E4_2.b(promoTitle, null, themeColors.success,
                T.d_2.I0(11),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        }
        // The promo group, price column and outer row remain open and must be closed here, so that
        // the card leaves the composer balanced for its caller.
        A4.m_2.w(composer, false, true, true)
    }
}
