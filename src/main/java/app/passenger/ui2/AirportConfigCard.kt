/*
 * Composes one airport's entry in the pricing list. An outer node holds an icon element built with
 * CircleShape and AirportLambdas.airportIcon, then a nested node with the airport name above its
 * code, then the price text. The airport, currency and name preference are fixed for each
 * instance. invoke expects a Composer as its second argument and a Number of change bits as its
 * third. It never reads the first argument and always returns Unit. Nodes opened with
 * startReusableNode are closed by endNode in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import E.L0_2
import com.seltetix.core.models.AirportTaxiPricingConfig
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight

class AirportConfigCard(
    private val airport: AirportTaxiPricingConfig.AirportConfig,
    private val priceCurrency: String,
    private val useArabicName: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(card: Any?, composer: Any?, scopeChanged: Any?): Any? {
        val composer = composer as Composer
        // The entry is skipped only when the change bits masked with 17 equal 16 and the composer
        // allows skipping. For scopeChanged 16 the mask gives 16, so a composer that may skip
        // jumps to the group end. For 17 the mask gives 17, so the entry is composed again.
        if (((scopeChanged as Number).toInt() and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c, 14f, 0.0f, 2)
            val alignment = Alignment.CenterVertically
            val rowPolicy = E.I0_2.a(Arrangement.Start, alignment, composer, 48)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = m0.a_2.d(composer, rowModifier)
            val constructor = L0.k.b
            // Starts the outer node. The node is created only while the composer is inserting and
            // is reused otherwise. rowPolicy, rowLocals and rowMaterialized are then passed to
            // a0.b_2.r, each with its L0.k value.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.k.f
            a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, rowLocals, setLocals)
            val setCompositeKey = L0.k.g
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                r2.u_2.p(rowKey, composer, rowKey, setCompositeKey)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, rowMaterialized, setModifier)
            val iconShape = androidx.compose.foundation.shape.CircleShape
            val iconBackground = AirportPricingStyle.iconBackground(composer)
            W.o4_2.a(
                androidx.compose.foundation.layout.c_2.n(modifier, 34f), iconShape, iconBackground, 0L, 0.0f, 0.0f,
                null, AirportLambdas.airportIcon, composer, 12582918, 120
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 12f))
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            val element = L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE))
            val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, element)
            // Opens a second node inside the first. It uses the same constructor and L0.k values,
            // but takes columnPolicy and the element from L0_2.a. Every call up to the first
            // endNode lands in this node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                r2.u_2.p(columnKey, composer, columnKey, setCompositeKey)
            }
            a0.b_2.r(composer, columnMaterialized, setModifier)
            // The Arabic name is shown only when requested and not blank.
            val name = if (useArabicName && !airport.nameAr.isBlank()) airport.nameAr else airport.name
            val nameColor = AirportPricingStyle.nameColor(composer)
            val fontWeight = FontWeight.SemiBold
            W.E4_2.b(
                name, null, nameColor, AirportTextSizes.nameSize, null, fontWeight, null, 0L, null, null, 0L, 2, false,
                2, 0, null, null, composer, 199680, 3120, 120786
            )
            W.E4_2.b(
                airport.code, null, AirportPricingStyle.codeColor(composer), AirportTextSizes.codeSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // Closes the inner node, so the price text below becomes a child of the outer node and
            // follows the name and code. Moving this call would put the price inside the inner
            // node.
            composer.endNode()
            W.E4_2.b(
                AirportPricingStyle.formatPrice(airport.priceTo(priceCurrency)), null,
                AirportPricingStyle.priceColor(composer), AirportTextSizes.priceSize, null, fontWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // Closes the outer node. The two endNode calls must match the two startReusableNode
            // calls, or the composer's node nesting is left unbalanced.
            composer.endNode()
        }
        return Unit
    }
}
