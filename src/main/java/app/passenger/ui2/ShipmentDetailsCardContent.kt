/*
 * Emits one of two card layouts straight through the Composer, chosen by kind, which is fixed by
 * the constructor used. The Shipment constructor gives kind 0. That layout is an outer node with a
 * 48f-sized W.o4_2.a call whose content is RideIconContent(iconResId, 1), then a column node with
 * the title and a tracking line built from the first 8 characters of shipment.id, then
 * ShipmentStatusBadge for shipment.status. The other constructor gives kind 1, which lays out an
 * icon from iconResId, then a column node with a vehicle-type label, the title and an optional
 * details text taken from payload. Both branches build nodes in the same order: start, create or
 * reuse, apply, fill, end. Styles and colours come from the Typography, ColorScheme and Shapes
 * values consumed from the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import E.L0_2

import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import logistics.ShipmentStatusBadge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Shapes

/**
 * A Function3 over ColumnScope, Composer and a changed bitmask, so an instance can stand in for a
 * column content lambda; all state is set once by a constructor.
 */
class ShipmentDetailsCardContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * 0 for the Shipment constructor and 1 for the String? one; invoke treats any value other than
     * 0 as the second layout.
     */
    val kind: Int
    val iconResId: Int
    val title: String
    /**
     * Holds a Shipment when kind is 0 and a String? when kind is 1; both casts in invoke depend on
     * this pairing.
     */
    val payload: Any?

    constructor(iconResId: Int, title: String, payload: String?) {
        kind = 1
        this.iconResId = iconResId
        this.title = title
        this.payload = payload
    }

    constructor(payload: Shipment, iconResId: Int, title: String) {
        kind = 0
        this.payload = payload
        this.iconResId = iconResId
        this.title = title
    }

    /**
     * Both branches use the same skip test: only a masked changed value of exactly 16 on a
     * skipping composer jumps to the group end. So changed 16 may skip, while 17 or 0 composes the
     * body.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = E.I0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val createNode = L0.k.b
                    // Opens the outer node, which stays open until the last endNode of this
                    // branch, so the column node and the status badge both land inside it.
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
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)

                    // Reads the current Shapes value and uses its large shape. The ColorScheme
                    // read next supplies primary, which is passed with 0.12f to t0.s_2.c for the
                    // background argument.
                    val shape = (composer.consume(W.J3_2.a) as Shapes).large
                    val colorSchemeLocal = W.u0_2.a
                    val background = t0.s_2.c(0.12f, (composer.consume(colorSchemeLocal) as ColorScheme).primary.value.toLong())
                    // Sized with 48f; its content is RideIconContent(iconResId, 1), handed over
                    // via i0.i_2.d together with the composer, so iconResId reaches the inner
                    // content.
                    W.o4_2.a(
                        androidx.compose.foundation.layout.c_2.n(modifier, 48f),
                        shape,
                        background,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        i0.i_2.d(1210340744, RideIconContent(iconResId, 1), composer),
                        composer,
                        12582918,
                        120
                    )
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 12f))
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = L0_2.a(1.0f)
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

                    val typographyLocal = W.O4_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val fontWeight = FontWeight.SemiBold
                    W.E4_2.b(
                        title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502
                    )
                    // The tracking string takes one format argument: the first 8 characters of
                    // shipment.id, or the whole id if it is shorter. For example, "abcdef123456"
                    // gives "abcdef12", and "ab12" stays "ab12".
                    val formatArgs = arrayOfNulls<Any>(1)
                    // This cast holds because kind 0 is set only by the Shipment constructor.
                    val shipment = payload as Shipment
                    formatArgs[0] = shipment.id.take(8)
                    val trackingText = android.support.v4.media.session.b_2.w(
                        R.string.passenger_logistics_tracking_id, formatArgs, composer
                    )
                    val trackingStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    W.E4_2.b(
                        trackingText, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, trackingStyle, composer, 0, 0, 65530
                    )
                    // Closes the column node, so the status badge that follows sits beside it in
                    // the outer node; the next endNode closes the outer node.
                    composer.endNode()
                    ShipmentStatusBadge.render(shipment.status, composer, 0)
                    composer.endNode()
                }
            }
            else -> {
                // Same skip test as the kind 0 branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = E.I0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val createNode = L0.k.b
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
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)

                    // This layout passes a 26f icon from iconResId directly, without the W.o4_2.a
                    // wrapper that kind 0 uses.
                    q0.m_2.a(
                        V7.b_2.r(iconResId, composer, 0), null,
                        androidx.compose.foundation.layout.c_2.n(modifier, 26f), null,
                        null, 0.0f, null, composer, 432, 120
                    )
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 12f))
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = L0_2.a(1.0f)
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

                    // The vehicle-type label is read from resources and is the column node's first
                    // child, ahead of the title.
                    val vehicleTypeLabel = android.support.v4.media.session.b_2.v(
                        R.string.passenger_logistics_vehicle_type, composer
                    )
                    val typographyLocal = W.O4_2.a
                    val labelStyle = (composer.consume(typographyLocal) as Typography).labelMedium
                    val colorSchemeLocal = W.u0_2.a
                    W.E4_2.b(
                        vehicleTypeLabel, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530
                    )
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val fontWeight = FontWeight.SemiBold
                    W.E4_2.b(
                        title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502
                    )
                    // A keyed replace group wraps the optional details, so a null payload and a
                    // string payload differ only inside this group.
                    composer.startReplaceGroup(547773930)
                    // Safe cast, since kind 1 stores a String? payload. Null here means there are
                    // no details, and the text call is skipped.
                    val details = payload as String?
                    if (details != null) {
                        val detailsStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        W.E4_2.b(
                            details, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 65530
                        )
                    }
                    A4.m_2.w(composer, false, true, true)
                }
            }
        }
    }
}
