/*
 * Bundles many unrelated one-argument callbacks into one function type, picking the behaviour by
 * the constructor id, so a single class serves as navigation options block, draw block, graphics
 * layer block, key selector or text mapper. Each branch casts the untyped argument to the type it
 * expects, and a null or wrongly typed argument makes that cast throw. Branches that only change
 * their argument return Unit; the others return a derived value such as an id, a label or a
 * Boolean. Ids 2 and 7 create UiActions(3) and UiActions(8) themselves for their nested popUpTo
 * blocks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passenger.ui2

import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.payment.AddressNormalizer
import app.payment.StringUtils
import com.seltetix.core.models.Notification
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.SupportMessage
import java.util.Locale

// Shared one-argument callbacks, selected by id.
class UiActions(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Ids 0, 1, 3 and 8 set popUpTo inclusive to false, which keeps the target destination
            // on the back stack; ids 4, 5 and 6 set it to true, which pops the target as well.
            0 -> {
                (p1 as PopUpToBuilder).inclusive = false
                Unit
            }
            1 -> {
                (p1 as PopUpToBuilder).inclusive = false
                Unit
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops back to the "main" route but keeps it, through branch 3; launchSingleTop
                // avoids a second copy of the destination when it is already on top.
                builder.popUpTo("main") { UiActions(3)(this) }
                builder.launchSingleTop = true
                Unit
            }
            3 -> {
                (p1 as PopUpToBuilder).inclusive = false
                Unit
            }
            4 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            5 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            6 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            7 -> {
                val builder = p1 as NavOptionsBuilder
                // Same shape as id 2, with the popUpTo settings coming from branch 8.
                builder.popUpTo("main") { UiActions(8)(this) }
                builder.launchSingleTop = true
                Unit
            }
            8 -> {
                (p1 as PopUpToBuilder).inclusive = false
                Unit
            }
            9 -> {
                // Fills a dark disc whose radius is half the smaller canvas side, then places 20
                // small dots on a ring whose 149 dp radius is fixed and does not scale with the
                // canvas.
                val size = p1 as DrawScope
                val centerX = size.size.width / 2f
                val centerY = size.size.height / 2f
                val center = Offset(centerX, centerY)
                val radius = size.size.minDimension / 2f
                size.drawCircle(color = RouletteScreens.colorDark, radius = radius, center = center)

                val holeRadius = with(size) { 3.5f.dp.toPx() }
                val orbitRadius = with(size) { 149.0f.dp.toPx() }
                for (i in 0 until 20) {
                    // The angle steps by 2π/20 from the top; x uses sin and y subtracts cos, so
                    // dot 0 sits straight above the centre and the dots run clockwise. For
                    // example, i=5 gives π/2, a point orbitRadius to the right. Even indices use
                    // the warning colour and odd ones near-black.
                    val angle = i / 20.0 * 2.0 * Math.PI
                    val lightColor = if (i % 2 == 0) RouletteScreens.colorWarning else Color.Black.copy(alpha = 0.9f)
                    size.drawCircle(
                        color = lightColor,
                        radius = holeRadius,
                        center = Offset(
                            x = center.x + (orbitRadius * kotlin.math.sin(angle)).toFloat(),
                            y = center.y - (orbitRadius * kotlin.math.cos(angle)).toFloat()
                        )
                    )
                }
                Unit
            }
            10 -> {
                val size = p1 as DrawScope
                val centerX = size.size.width / 2f
                val centerY = size.size.height / 2f
                val center = Offset(centerX, centerY)
                val radius = size.size.minDimension / 2f
                val bounds = Rect(center = center, radius = radius)

                // One 45-degree wedge for each entry in RouletteScreens.pattern, starting at -90
                // degrees (straight up) and running clockwise; e.g. i=2 covers 0 to 45 degrees.
                // Fill colours cycle through wheelColors by index modulo its size.
                for (i in RouletteScreens.pattern.indices) {
                    val startAngle = i * 45.0f - 90.0f
                    val path = Path().apply {
                        // Each path runs from the centre out along the arc and closes back, so the
                        // fill and the 3 dp black outline share one wedge shape.
                        moveTo(center.x, center.y)
                        arcTo(
                            rect = bounds,
                            startAngleDegrees = startAngle,
                            sweepAngleDegrees = 45.0f,
                            forceMoveTo = false
                        )
                        close()
                    }
                    val fillColor = RouletteScreens.wheelColors[i % RouletteScreens.wheelColors.size]
                    size.drawPath(path = path, color = fillColor)
                    size.drawPath(
                        path = path,
                        color = Color.Black,
                        style = Stroke(width = with(size) { 3.0f.dp.toPx() })
                    )
                }

                // The rim is drawn 1.5 dp inside the radius, half of its 3 dp stroke, so the
                // stroke's outer edge meets the disc edge.
                size.drawCircle(
                    color = Color.Black,
                    radius = radius - with(size) { 1.5f.dp.toPx() },
                    center = center,
                    style = Stroke(width = with(size) { 3.0f.dp.toPx() })
                )
                Unit
            }
            11 -> {
                val size = p1 as DrawScope
                // A triangle with its tip at the bottom centre and its base along the top edge,
                // filled with the warning colour and outlined at 1.5 dp.
                val p = Path().apply {
                    moveTo(size.size.width / 2f, size.size.height)
                    lineTo(0f, 0f)
                    lineTo(size.size.width, 0f)
                    close()
                }
                size.drawPath(path = p, color = RouletteScreens.colorWarning)
                size.drawPath(
                    path = p,
                    color = Color.Black.copy(alpha = 0.85f),
                    style = Stroke(width = with(size) { 1.5f.dp.toPx() })
                )
                Unit
            }
            12 -> {
                AddressNormalizer.labelFor(p1 as RideType)
            }
            13 -> {
                // Ids 13 and 14 both return StringUtils.cleanText of the string.
                StringUtils.cleanText(p1 as String)
            }
            14 -> {
                StringUtils.cleanText(p1 as String)
            }
            15 -> {
                // Keeps the scale at 1 and anchors the transform origin at the bottom centre (x
                // 0.5, y 1.0).
                val scope = p1 as GraphicsLayerScope
                scope.scaleX = 1.0f
                scope.scaleY = 1.0f
                scope.transformOrigin = TransformOrigin(0.5f, 1.0f)
                Unit
            }
            // Ids 16 to 27, apart from 19 and 23, map an item to a key or label: an enum name, an
            // id, a promo code, or the second element of a Pair, which must itself be a String.
            16 -> {
                (p1 as PaymentType).name
            }
            17 -> {
                (p1 as PaymentMethod).id
            }
            18 -> {
                (p1 as Promo).code
            }
            19 -> {
                val str = p1 as String
                // Capitalizes only a lowercase first character and leaves the rest as it is; e.g.
                // "cash card" becomes "Cash card", and an empty string is returned unchanged.
                if (str.isEmpty()) {
                    str
                } else {
                    buildString {
                        val c = str[0]
                        append(if (c.isLowerCase()) c.titlecase(Locale.ROOT) else c.toString())
                        val substring = str.substring(1)
                        append(substring)
                    }
                }
            }
            20 -> {
                (p1 as Shipment).id
            }
            21 -> {
                (p1 as Notification).id
            }
            22 -> {
                (p1 as Ride).id
            }
            23 -> {
                // Unlike id 19, this lowercases the whole string first, so "CASH" becomes "Cash";
                // replaceFirstChar leaves an empty string empty.
                val lowercase = (p1 as String).lowercase(Locale.ROOT)
                lowercase.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.ROOT
                    ) else it.toString()
                }
            }
            24 -> {
                (p1 as SavedLocation).id
            }
            25 -> {
                (p1 as Pair<*, *>).second as String
            }
            26 -> {
                (p1 as Pair<*, *>).second as String
            }
            27 -> {
                (p1 as SupportMessage).id
            }
            28 -> {
                (p1 as SheetValue) != SheetValue.Hidden
            }
            else -> {
                // Any other id still requires a RideType argument for the cast, then returns Unit
                // with no other effect.
                p1 as RideType
                Unit
            }
        }
    }
}
