/*
 * Renders one of fifteen fixed UI blocks, chosen by an integer, through a plain three-argument
 * function that takes a scope, a composer and change flags. A caller builds the object with a
 * kind, a payload and a context, then hands it to Compose. Invoke casts those two values to the
 * types its branch expects, and for some kinds it also casts the scope argument, before emitting
 * the block. Each kind is a fixed pairing of types, so the kind and the constructor arguments must
 * agree, or a cast throws ClassCastException during composition. Nothing is kept between calls
 * beyond the three constructor values.
 */
package app.passenger.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Location
import com.seltetix.core.models.Promo
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.SupportInboxSummary
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import app.components.CardStyle
import components.FareText
import components.OverlayHost
import components.RideStatusChip
import components.SupportInboxSummaryRow
import icons.LocationPinIcon
import maps.RouteMap
import theme.LocalPassengerColors
import theme.LoginColors
import theme.PassengerColors
import app.components.AppCard
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

/**
 * Composable content blocks shared by passenger screens; [kind] selects the block,
 * [payload] and [context] carry its arguments.
 */
class ComposeLambda(
    val kind: Int,
    val payload: Any?,
    val context: Any?,
) : Function3<Any?, Composer, Int, Any> {
    /**
     * Works only from the constructor values and the scope argument. Kinds 3, 8 and 10 read scope
     * as the text-field slot, the padding values and the box constraints, and every other kind
     * ignores it.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any {
        // A class's invoke can't be composable itself: its body runs on the composer it is given.
        composer.content {
        // Casts to generic types only check the outer type. A State or function with the wrong
        // element type passes the cast and fails later, when its value is read or it is called.
        when (kind) {
            0 -> {
                val location = context as Location
                val saved = payload as SavedLocation
                // Shows the saved title, or the location's address when the title is blank, over a
                // one-line address caption. So with a blank title both lines show the address.
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
                    Text(
                        text = saved.title.ifBlank { location.address },
                        color = primaryTextColor(),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = location.address,
                        color = secondaryTextColor(),
                        fontSize = CaptionFontSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            1 -> {
                val summary = context as State<SupportInboxSummary>
                // Reading summary.value during composition makes this row recompose when the
                // summary changes. The payload callback goes to the row unchanged, and a divider
                // always follows it.
                SupportInboxSummaryRow(summary.value, payload as () -> Unit)
                HorizontalDivider()
            }
            2 -> {
                // The icon has no content description, so accessibility services announce only the
                // label below it.
                Column(
                    modifier = Modifier.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = payload as ImageVector,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = context as String,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            3 -> {
                // Decoration box of the phone field: placeholder while the value is empty.
                val innerTextField = scope as @Composable () -> Unit
                // The placeholder shows only for an exactly empty value. A value of spaces counts
                // as non-empty and hides it.
                if ((payload as String).isEmpty()) {
                    val loginColors = context as LoginColors
                    Text(
                        text = stringResource(R.string.passenger_login_phone_placeholder),
                        modifier = Modifier.fillMaxWidth(),
                        color = loginColors.placeholder,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                // The inner text field is emitted in both cases, and it must be. A decoration box
                // that skips it leaves the field with nothing to type into.
                innerTextField()
            }
            4 -> {
                val address = payload as String
                val onClick = context as () -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.dp)
                        .heightIn(min = 72.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // isBlank treats empty and whitespace-only addresses alike, so an address of
                    // three spaces takes the hint branch.
                    if (!address.isBlank()) {
                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                text = address,
                                modifier = Modifier.weight(1f),
                                color = LocalPassengerColors.current.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            // With an address present, only this 24dp pin is tappable and the
                            // address text is not.
                            Icon(
                                imageVector = LocationPinIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(onClick = onClick),
                                tint = LocalPassengerColors.current.primary,
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.passenger_logistics_no_location),
                            color = LocalPassengerColors.current.textSecondary,
                            fontSize = 14.sp,
                        )
                        // Without an address, the whole icon-and-label row is the tap target,
                        // including its padding because clickable is applied first. It calls the
                        // same onClick as the pin above.
                        Row(
                            modifier = Modifier
                                .clickable(onClick = onClick)
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = LocationPinIcon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = LocalPassengerColors.current.primary,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = stringResource(R.string.passenger_logistics_pick_on_map),
                                color = LocalPassengerColors.current.primary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
            5 -> {
                val colorScheme = payload as androidx.compose.material3.ColorScheme
                val noticeState = context as State<*>
                // The card uses the scheme's error container at 55% alpha and a border in the
                // error color at 22%. The scheme and the untyped notice state pass on to
                // ErrorNoticeContent, which renders the notice body.
                AppCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = CardStyle.Standard,
                    containerColor = colorScheme.errorContainer.copy(alpha = 0.55f),
                    borderColor = colorScheme.error.copy(alpha = 0.22f),
                    content = { ErrorNoticeContent(colorScheme, noticeState) },
                )
            }
            6 -> {
                val user = context as State<User>
                // Reading user.value here ties recomposition to the user state. The payload goes
                // in as the header's second, string argument.
                ProfileHeader(user.value, payload as String)
            }
            7 -> {
                val onSelect = context as (String) -> Unit
                // Emits one menu item per option, in list order. An empty list emits nothing, and
                // duplicate strings give separate items that report the same value to onSelect.
                for (option in payload as List<String>) {
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = { onSelect(option) },
                    )
                }
            }
            8 -> {
                val paddingValues = scope as PaddingValues
                val content = payload as @Composable () -> Unit
                val overlayState = context as State<OverlayState>
                // The caller's padding is applied to a full-size box, so both the content and the
                // overlay sit inside it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) {
                    // A Box draws later children over earlier ones, so the overlay covers the
                    // content. Swapping these two calls would put the overlay underneath.
                    content()
                    OverlayHost(overlayState.value, {})
                }
            }
            9 -> {
                // Payload becomes the title and context the muted body text, spaced 8dp apart.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = payload as String,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = context as String,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            10 -> {
                // Particle positions are fractions or spans of the box's maximum size, so the
                // effect scales with whatever space the caller gives.
                val constraints = scope as BoxWithConstraintsScope
                val maxHeight = constraints.maxHeight
                val maxWidth = constraints.maxWidth
                val falling = context as State<Boolean>
                // animateFloatAsState runs once per pass of this loop, and Compose keys each
                // animation by its position in the loop. The particle list should keep its length
                // and order across recompositions, or a particle picks up another one's animation.
                for (particle in payload as List<ConfettiParticle>) {
                    // When falling turns true, each particle waits its own delay and then moves
                    // linearly from 0 to 1 over its own duration; turning false runs it back to 0.
                    // For example, in a 400 by 600dp box a particle with x 0.25 sits 100dp from
                    // the left, starts at y -40dp and ends at 640dp. A 10dp non-circle particle is
                    // 10 by 5.5dp, and with rotation 360 it has turned exactly once when it lands.
                    val progress by animateFloatAsState(
                        targetValue = if (falling.value) 1f else 0f,
                        animationSpec = tween(
                            durationMillis = particle.durationMillis,
                            delayMillis = particle.delayMillis,
                            easing = LinearEasing,
                        ),
                        label = "confetti",
                    )
                    // Falls from 40dp above the top to 40dp below the bottom edge.
                    Box(
                        modifier = Modifier
                            .offset(
                                x = maxWidth * particle.x,
                                y = (80.dp + maxHeight) * progress - 40.dp,
                            )
                            .rotate(progress * particle.rotation)
                            .size(
                                width = particle.size,
                                height = if (particle.isCircle) particle.size else particle.size * 0.55f,
                            )
                            .clip(if (particle.isCircle) CircleShape else RoundedCornerShape(1.dp))
                            .background(particle.color),
                    )
                }
            }
            11 -> {
                val promo = payload as Promo
                val onApply = context as () -> Unit
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A fixed-amount promo shows its amount with toInt dropping any fraction,
                        // so 2500.9 shows as 2500, followed by the currency string. Otherwise the
                        // percent value, cut the same way so 12.9 becomes 12, fills the discount
                        // format string.
                        val value = if (promo.isFixedAmount) {
                            "${promo.fixedAmountValue.toInt()} ${stringResource(R.string.passenger_fd_currency_iqd)}"
                        } else {
                            stringResource(R.string.passenger_promos_discount_value, promo.percentValue.toInt())
                        }
                        Text(
                            text = value,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            text = stringResource(R.string.passenger_promos_description),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        // The chip and the text button below both call the same onApply, so either
                        // one applies the promo.
                        AssistChip(
                            onClick = onApply,
                            label = { PromoChipLabel(promo) },
                            colors = AssistChipDefaults.assistChipColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                labelColor = MaterialTheme.colorScheme.onSecondaryContainer,
                            ),
                        )
                        TextButton(onClick = onApply) {
                            ApplyPromoLabel()
                        }
                    }
                }
                val expiresAt = promo.expiresAt
                // The expiry line is added only when a date exists, and it is emitted after the
                // row rather than inside it. It is formatted as year-month-day in the device's
                // default locale.
                if (expiresAt != null) {
                    Text(
                        text = stringResource(
                            R.string.passenger_promos_expires_label,
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(expiresAt.time),
                        ),
                        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            12 -> {
                val ride = payload as Ride
                val clipboardManager = context as ClipboardManager
                // Lays out three parts 12dp apart: a labelled id section, a divider, and a status
                // and fare row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Text(
                            text = stringResource(R.string.passenger_ride_details_ride_id),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A blank id shows the not-available string. Under the check below it also
                        // gets no copy button, so the placeholder text can never reach the
                        // clipboard.
                        Text(
                            text = ride.id.ifBlank { stringResource(R.string.passenger_ride_details_not_available) },
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        if (!ride.id.isBlank()) {
                            // Copies the raw id, not the displayed text, as an AnnotatedString
                            // with no styling.
                            IconButton(onClick = { clipboardManager.setText(AnnotatedString(ride.id)) }) {
                                CopyRideIdIcon()
                            }
                        }
                    }
                    HorizontalDivider()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        RideStatusChip(ride.status)
                        // The final fare is shown when it is set, and a null final fare falls back
                        // to the estimated fare.
                        FareText(ride.finalFare ?: ride.estimatedFare)
                    }
                }
            }
            13 -> {
                // Both coordinates go to RouteMap by position, payload first and context second,
                // and the remaining arguments are fixed.
                RouteMap(Modifier.fillMaxSize(), payload as LatLng, context as LatLng, null, false, null)
            }
            else -> {
                // Every kind outside 0 to 13, negatives included, lands here. A mistyped kind
                // therefore shows this primary-to-accent gradient banner with white context text,
                // or throws if the payload is not PassengerColors.
                val colors = payload as PassengerColors
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Brush.linearGradient(listOf(colors.primary, colors.accent))),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = context as String,
                        color = Color.White,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        }

        // The Any result type comes from the Function3 parameters above, and no data is returned
        // through it.
        return Unit
    }
}
