/*
 * Bundles six Compose bodies that share two MutableState objects, picked by caseIndex. They are a
 * label with a remembered click action, a layout pairing menuButtonIcon with an element driven by
 * a Boolean in the first state that nests the label case, a route map between two positions, a
 * price card with an optional breakdown, a service summary row, and one entry per city. Every case
 * reads p2 as the Composer and p3 as change flags, and p1 is never read. What the states hold
 * depends on the case: a Boolean, two LatLng values, a price and PriceBreakdown, or a service type
 * and vehicle. Click actions and callbacks are remembered in the composition so recomposition
 * reuses them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import app.passenger.components.StringContentLambda
import androidx.compose.ui.graphics.vector.PathNode
import app.passenger.map.MapCallbackLambda
import app.passenger.theme.PassengerColors
import app.passenger.theme.PassengerTheme
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IraqiCities
import com.seltetix.core.models.LogisticsServiceType
import com.toptaxi.passenger.R
import java.util.ArrayList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight

// Each case index is the body of a different composable lambda sharing the same two states.
class RideContentLambda(
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These shared values are looked up once per call; alignment feeds the measure policy of
        // cases 1 and 2.
        val alignment = Alignment.TopStart
        val modifier = Modifier
        val empty = Composer.Empty
        val second = secondState
        val first = firstState
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                // Skip rule shared by every case: with srp = 16, (16 and 17) == 16 and the body is
                // skipped if the composer is skipping. With srp = 17 or 0 the check fails and the
                // body runs, so bit 1 forces execution.
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = PassengerComposableSingletons.menuItemLabel
                    composer.startReplaceGroup(1972672618)
                    var onClick = composer.rememberedValue()
                    // Remembered with no key: the StatePairAction (variant 2) is made on the first
                    // composition at this spot and reused on every later one, holding the two
                    // states it was created with.
                    if (onClick === empty) {
                        onClick = StatePairAction(first, second, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    W.q_2.b(label, onClick as Function0<*>, null, null, null, false, null, null, null, composer, 54)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 1 to 4 each emit one layout node. The measure policy, composition
                    // locals and materialized modifier are gathered first, then handed over with
                    // the composer after the node is created or reused, before its children run.
                    val measurePolicy = E.t_2.d(alignment, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, modifier)
                    val factory = L0.k.b
                    // This startReusableNode must be balanced by the endNode at the end of the
                    // case, after all children have been emitted.
                    composer.startReusableNode()
                    // createNode runs only while the composer is inserting new content; on
                    // recomposition useNode picks up the node already in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, measurePolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setKeyHash = L0.k.g
                    // The key-hash call runs only on first insertion or when the stored value
                    // differs from compoundKeyHash, so an unchanged position costs just one
                    // comparison.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    composer.startReplaceGroup(-49934869)
                    var onMenuClick = composer.rememberedValue()
                    if (onMenuClick === empty) {
                        // SingleStateAction variants 1 and 2 both act on the first state; each is
                        // remembered once in its own group.
                        onMenuClick = SingleStateAction(1, first)
                        composer.updateRememberedValue(onMenuClick)
                    }
                    composer.endReplaceGroup()
                    W.u3.h(
                        onMenuClick as Function0<*>, null, false, null, null,
                        PassengerComposableSingletons.menuButtonIcon, composer, 196614, 30
                    )
                    // Reading first.value during composition subscribes this body to that state,
                    // so a change to the Boolean recomposes it. The value must be a Boolean or the
                    // cast throws.
                    val expanded = first.value as Boolean
                    composer.startReplaceGroup(-49921236)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = SingleStateAction(2, first)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    W.q_2.a(
                        expanded, onDismiss as Function0<*>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(1614001360, RideContentLambda(first, second, 0), composer), composer, 48, 48
                    )
                    composer.endNode()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same modifier is used both for this node and for routeMap below.
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = E.t_2.d(alignment, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, fillModifier)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, measurePolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    // Both ends may be null, since they are read as nullable LatLng and passed on
                    // unchanged.
                    val firstPosition = first.value as LatLng?
                    val secondPosition = second.value as LatLng?
                    composer.startReplaceGroup(-683580097)
                    var mapCallback = composer.rememberedValue()
                    if (mapCallback === empty) {
                        // MapCallbackLambda case 24 is created once and never recreated, because
                        // this remember has no key.
                        mapCallback = MapCallbackLambda(24)
                        composer.updateRememberedValue(mapCallback)
                    }
                    composer.endReplaceGroup()
                    MapComponents.routeMap(
                        fillModifier, firstPosition, secondPosition, null, null, null, null, 0.0f, 0.0f, 0.0f, false,
                        null, false, true, null, null, null, null, null, null, mapCallback as Function1<*, *>,
                        composer, 3078, 3078, 6, 1039344
                    )
                    composer.endNode()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f)
                    val columnPolicy = E.A_2.a(E.k(6f), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, paddedModifier)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    val title = android.support.v4.media.session.b_2.v(
                        R.string.passenger_logistics_estimated_price,
                        composer
                    )
                    val hint = android.support.v4.media.session.b_2.v(
                        R.string.passenger_logistics_price_hint,
                        composer
                    )
                    // Receipt icon, built once and cached.
                    var receiptIcon = y4.a_2.e
                    // Only the first composition that finds the shared field null builds the
                    // vector; every later composition, in any instance, reuses the stored image.
                    if (receiptIcon == null) {
                        val builder = z0.e_2(
                            "AutoMirrored.Filled.ReceiptLong", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96
                        )
                        val black: Long = t0.s_2.b
                        val outlineBrush = t0.P_2(black)
                        val path = A4.m_2.e(19.5f, 3.5f, 18.0f, 2.0f)
                        path.q(-1.5f, 1.5f)
                        path.p(15.0f, 2.0f)
                        path.q(-1.5f, 1.5f)
                        path.p(12.0f, 2.0f)
                        path.q(-1.5f, 1.5f)
                        path.p(9.0f, 2.0f)
                        path.p(7.5f, 3.5f)
                        path.p(6.0f, 2.0f)
                        path.v(14.0f)
                        path.n(3.0f)
                        path.v(3.0f)
                        path.l(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.o(12.0f)
                        path.l(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.u(2.0f)
                        path.p(19.5f, 3.5f)
                        path.j()
                        path.r(19.0f, 19.0f)
                        path.l(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.t(-1.0f, -0.45f, -1.0f, -1.0f)
                        path.v(-3.0f)
                        path.n(8.0f)
                        path.u(5.0f)
                        path.o(11.0f)
                        path.u(19.0f)
                        path.j()
                        // Each A4.m_2.r result is passed on as the brush argument for the next
                        // sub-path, chaining the outline into the rectangles that follow.
                        val upperLineBrush = A4.m_2.r(builder, path.b, outlineBrush, black)
                        val upperLine = ArrayList<Any?>(32)
                        // Traces a 6 by 2 rectangle from (9, 7) to (15, 9) with relative moves,
                        // closed back to its start.
                        upperLine.add(PathNode.MoveTo(9.0f, 7.0f))
                        upperLine.add(PathNode.RelativeHorizontalTo(6.0f))
                        upperLine.add(PathNode.RelativeVerticalTo(2.0f))
                        upperLine.add(PathNode.RelativeHorizontalTo(-6.0f))
                        // The one Close node object is added to all four lists.
                        val close = PathNode.Close
                        upperLine.add(close)
                        z0.e_2.a(builder, upperLine, upperLineBrush)
                        val upperDotBrush = t0.P_2(black)
                        val upperDot = ArrayList<Any?>(32)
                        // A 2 by 2 square from (16, 7) to (18, 9), level with the first rectangle.
                        upperDot.add(PathNode.MoveTo(16.0f, 7.0f))
                        upperDot.add(PathNode.RelativeHorizontalTo(2.0f))
                        upperDot.add(PathNode.RelativeVerticalTo(2.0f))
                        upperDot.add(PathNode.RelativeHorizontalTo(-2.0f))
                        upperDot.add(close)
                        val lowerLineBrush = A4.m_2.r(builder, upperDot, upperDotBrush, black)
                        val lowerLine = ArrayList<Any?>(32)
                        // The lower pair repeats the upper one shifted down by 3: a 6 by 2
                        // rectangle at (9, 10) and a 2 by 2 square at (16, 10).
                        lowerLine.add(PathNode.MoveTo(9.0f, 10.0f))
                        lowerLine.add(PathNode.RelativeHorizontalTo(6.0f))
                        lowerLine.add(PathNode.RelativeVerticalTo(2.0f))
                        lowerLine.add(PathNode.RelativeHorizontalTo(-6.0f))
                        lowerLine.add(close)
                        val lowerDotBrush = A4.m_2.r(builder, lowerLine, lowerLineBrush, black)
                        val lowerDot = ArrayList<Any?>(32)
                        lowerDot.add(PathNode.MoveTo(16.0f, 10.0f))
                        lowerDot.add(PathNode.RelativeHorizontalTo(2.0f))
                        lowerDot.add(PathNode.RelativeVerticalTo(2.0f))
                        lowerDot.add(PathNode.RelativeHorizontalTo(-2.0f))
                        lowerDot.add(close)
                        z0.e_2.a(builder, lowerDot, lowerDotBrush)
                        // Storing the built image makes the null check above fail from now on.
                        receiptIcon = builder.b()
                        y4.a_2.e = receiptIcon
                    }
                    LogisticsComponents.sectionHeader(title, hint, receiptIcon, true, composer, 3072, 0)
                    // Example: a price of 12000.0 goes through formatPrice, while a null price
                    // leaves formattedPrice null and the unavailable string is shown instead.
                    val price = first.value as Double?
                    val formattedPrice = if (price != null) {
                        LogisticsComponents.formatPrice(price)
                    } else {
                        null
                    }
                    // The fallback lookup takes the composer but runs only when the price is
                    // missing, so it sits in its own replace group to keep the group structure the
                    // same either way.
                    composer.startReplaceGroup(-683069761)
                    val priceText = formattedPrice
                        ?: android.support.v4.media.session.b_2.v(R.string.passenger_price_unavailable, composer)
                    composer.endReplaceGroup()
                    val priceStyle = (composer.consume(W.O4_2.a) as Typography).titleMedium
                    val priceColor: Long
                    // The color branch reads the state again rather than using price. Null gives
                    // mutedText and any number gives primaryText, and each branch has its own
                    // group key, so switching between them replaces the group.
                    if ((first.value as Double?) == null) {
                        composer.startReplaceGroup(299909770)
                        composer.startReplaceGroup(191923622)
                        val colors = composer.consume(PassengerTheme.LocalPassengerColors) as PassengerColors
                        composer.endReplaceGroup()
                        priceColor = colors.mutedText
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-683058428)
                        composer.startReplaceGroup(191923622)
                        val colors = composer.consume(PassengerTheme.LocalPassengerColors) as PassengerColors
                        composer.endReplaceGroup()
                        priceColor = colors.primaryText
                        composer.endReplaceGroup()
                    }
                    W.E4_2.b(
                        priceText, null, priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        priceStyle, composer, 0, 0, 65530
                    )
                    // A null breakdown emits no rows; otherwise base, distance and surcharges each
                    // get a labelled row with the formatted amount, all inside one group.
                    val breakdown = second.value as PriceBreakdown?
                    composer.startReplaceGroup(-683053605)
                    if (breakdown != null) {
                        LogisticsComponents.priceRow(
                            android.support.v4.media.session.b_2.v(R.string.passenger_logistics_price_base, composer),
                            LogisticsComponents.formatPrice(breakdown.base), composer, 0
                        )
                        LogisticsComponents.priceRow(
                            android.support.v4.media.session.b_2.v(R.string.passenger_logistics_price_distance, composer),
                            LogisticsComponents.formatPrice(breakdown.distance), composer, 0
                        )
                        LogisticsComponents.priceRow(
                            android.support.v4.media.session.b_2.v(R.string.passenger_logistics_price_surcharges, composer),
                            LogisticsComponents.formatPrice(breakdown.surcharges), composer, 0
                        )
                    }
                    // Closes the breakdown group whether or not rows were emitted, then endNode
                    // finishes this case's node.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            4 -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        16f,
                        14f
                    )
                    // SpaceBetween with centered vertical alignment places the step label and the
                    // service label at opposite ends of the row.
                    val rowPolicy = E.I0_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, rowModifier)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, rowPolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    val stepLabel = android.support.v4.media.session.b_2.v(
                        R.string.passenger_logistics_step_service,
                        composer
                    )
                    // The colors local is consumed twice, each time inside its own group with the
                    // same key.
                    composer.startReplaceGroup(191923622)
                    val colorsLocal = PassengerTheme.LocalPassengerColors
                    val labelColors = composer.consume(colorsLocal) as PassengerColors
                    composer.endReplaceGroup()
                    // The step label always uses secondaryText in SemiBold, while the service
                    // label below uses primaryText in Bold.
                    W.E4_2.b(
                        stepLabel, null, labelColors.secondaryText, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131034
                    )
                    // Example: crane or towing gives the lifting string. Any other type, including
                    // null, gives the pickup string when the vehicle is pickup, and the kia tab
                    // string otherwise.
                    val serviceLabel = if ((first.value as LogisticsServiceType?) != LogisticsServiceType.crane
                        && (first.value as LogisticsServiceType?) != LogisticsServiceType.towing
                    ) {
                        if ((second.value as LogisticsVehicle?) == LogisticsVehicle.pickup) {
                            A4.m_2.B(composer, -683393266, R.string.passenger_service_pickup, composer, false)
                        } else {
                            A4.m_2.B(composer, -683388468, R.string.passenger_ride_tab_kia, composer, false)
                        }
                    } else {
                        A4.m_2.B(composer, -683399505, R.string.passenger_service_lifting, composer, false)
                    }
                    composer.startReplaceGroup(191923622)
                    val valueColors = composer.consume(colorsLocal) as PassengerColors
                    composer.endReplaceGroup()
                    W.E4_2.b(
                        serviceLabel, null, valueColors.primaryText, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131034
                    )
                    composer.endNode()
                }
            }
            else -> {
                val composer = p2 as Composer
                val srp = (p3 as Number).toInt()
                if ((srp and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds one remembered action per city, in list order. Each iteration opens a
                    // group with the same key, so the composer tells them apart only by their
                    // position in the sequence.
                    for (city in IraqiCities.getAll()) {
                        // The city is wrapped in StringContentLambda case 24 to serve as this
                        // entry's label content.
                        val cityLabel = i0.i_2.d(-2131164796, StringContentLambda(city, 24), composer)
                        composer.startReplaceGroup(864790223)
                        val cityChanged = composer.changed(city)
                        var onCityClick = composer.rememberedValue()
                        // The action is rebuilt when the city at this position differs from the
                        // last composition; SelectionAction variant 2 receives the city and both
                        // states.
                        if (cityChanged || onCityClick === empty) {
                            onCityClick = SelectionAction(city, first, second, 2)
                            composer.updateRememberedValue(onCityClick)
                        }
                        composer.endReplaceGroup()
                        // Each city's label and action go to W.q_2.b, the same call case 0 uses
                        // for its single label.
                        W.q_2.b(cityLabel, onCityClick as Function0<*>, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
        }
        // The result is always Unit.
        return Unit
    }
}
