/*
 * Draws one of several ride-sheet sections in Jetpack Compose, choosing the section by the integer
 * kind and reading its inputs from the untyped slots first, second and third. Each branch casts
 * those slots to the types it needs, so a caller must pair each kind with values of matching
 * types, or the cast throws at composition time. The two secondary constructors fix the kind to 5
 * or 3 and reorder their arguments into the slots. Click handlers are built as small action
 * objects, most of them remembered with keys, and several branches hand their drawing to
 * composables defined elsewhere.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import payment2.ActionButton
import app.passenger.profile.ButtonVariant
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import sheets.ButtonScope
import sheets.DriverSearchSource
import sheets.LabeledButton
import app.ride2.sheetBackground
import theme.LocalPassengerPalette
import app.passenger.theme.PassengerPalette
import tripactions.ActionLambda

// Composable content of the passenger ride sheet; [kind] selects the section that is drawn.
class RideScreenContent3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds kind 5: rideRepository fills first and is read as the loading flag, shareUrl fills
     * second and becomes the button label, and ratingValue fills third as the Int state given to
     * the click action, so the last two arguments swap places on the way in.
     */
    constructor(
        rideRepository: MutableState<Boolean>,
        ratingValue: MutableState<Int>,
        shareUrl: String
    ) : this(
        rideRepository,
        shareUrl,
        ratingValue,
        5,
    )

    /**
     * Builds kind 3 with the first two arguments swapped: ratingValue lands in first and is drawn
     * as the title, rideRepository lands in second as the hidden details text, and shareUrl is the
     * expansion flag.
     */
    constructor(rideRepository: String, ratingValue: String, shareUrl: MutableState<Boolean>) : this(
        ratingValue,
        rideRepository,
        shareUrl,
        3,
    )

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the low two bits of changed equal 2 and the composer allows
        // skipping, so the branch is not redrawn; any other pattern, such as the 0 passed by
        // nested calls below, always runs the branch.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.content {
        // The else branch catches every kind not listed here, including negative values and
        // anything above 10.
        when (kind) {
            0 -> {
                // Kind 0 lists trusted contacts; an empty list draws only the heading.
                val contacts = first as List<TrustedContact>
                val shareUrl = second as String
                val context = third as Context
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.share_trip_trusted),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    for (contact in contacts) {
                        // Keyed on the URL, the contact and the context, so each row keeps its own
                        // action across recompositions, and a new one is built only when one of
                        // these changes.
                        val onClick = remember(shareUrl, contact, context) {
                            ActionLambda(shareUrl, contact, context, 2)
                        }
                        TrustedContactRow(contact, onClick)
                    }
                }
            }
            1 -> {
                val onShareTrip = first as () -> Unit
                val onSosChat = second as () -> Unit
                val onSosCall = third as () -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Share Option
                    LabeledButton(
                        primary = stringResource(R.string.share_trip_title),
                        secondary = stringResource(R.string.share_trip_description),
                        icon = Icons.Filled.Share,
                        background = LocalPassengerPalette.current.accent,
                        onClick = onShareTrip,
                    )

                    // The dividers use the theme's outlineVariant at alpha 0.5, which halves its
                    // opacity; the same divider repeats before the call button.
                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    )

                    // Chat with SOS monitors
                    LabeledButton(
                        primary = stringResource(R.string.passenger_sos_chat),
                        secondary = stringResource(R.string.passenger_sos_chat_description),
                        icon = Icons.Filled.Chat,
                        background = LocalPassengerPalette.current.warning,
                        onClick = onSosChat,
                    )

                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    )

                    // Emergency Call
                    LabeledButton(
                        primary = stringResource(R.string.passenger_sos_call),
                        secondary = stringResource(R.string.passenger_sos_description),
                        icon = Icons.Filled.Call,
                        background = Color(0xFFDC2626),
                        onClick = onSosCall,
                    )
                }
            }
            2 -> {
                // Kind 2 shows a titled header whose trailing slot composes RideContentLambda with
                // ride and isSending, passing 0 as changed.
                val onDismiss = first as () -> Unit
                val ride = second as MutableState<*>
                val isSending = third as MutableState<*>
                ButtonScope(
                    title = stringResource(R.string.passenger_chat_title),
                    onDismiss = onDismiss,
                    trailing = { RideContentLambda(ride, isSending, 1).invoke(currentComposer, 0) },
                )
            }
            3 -> {
                val title = first as String
                val details = second as String
                // Kind 3 is an expandable row; reading expanded.value here and below ties this
                // branch to that state, so toggling it recomposes both the arrow and the details.
                val expanded = third as State<Boolean>
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge,
                        )

                        Spacer(modifier = Modifier.size(8.dp))

                        // The arrow turns 180 degrees while expanded and 0 otherwise; with a null
                        // content description, accessibility services treat it as decorative.
                        Icon(
                            imageVector = Icons.Filled.ExpandMore,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .rotate(if (expanded.value) 180f else 0f),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }

                    // The details text and its 8 dp gap are in the tree only while expanded, so a
                    // collapsed row reserves no space for them.
                    if (expanded.value) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = details,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            4 -> {
                val resolveCategoryLabel = first as (LogisticsCategory) -> String
                val category = second as LogisticsCategory
                // selectedCategory may be null, in which case no category matches and every label
                // stays Medium without a check mark.
                val selectedCategory = third as LogisticsCategory?
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = resolveCategoryLabel(category),
                        fontSize = 14.sp,
                        fontWeight = if (selectedCategory == category) FontWeight.SemiBold else FontWeight.Medium,
                    )
                    if (selectedCategory == category) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
            5 -> {
                val isLoading = first as MutableState<Boolean>
                val label = second as String
                val dialogState = third as MutableState<Int>
                // Kind 5 disables the button while isLoading is true; reading the value here
                // recomposes the button when loading starts or ends.
                val enabled = !isLoading.value
                // remember has no keys, so the StateActionLambda built with 12 and the first
                // dialogState seen is reused for as long as this branch stays in the composition.
                val onClick = remember { StateActionLambda(12, dialogState) }
                TextButton(
                    onClick = onClick,
                    enabled = enabled,
                ) { Text(label) }
            }
            6 -> {
                val pickerState = first
                // Kind 6 keys the OK action only on pickerState, so second and third are captured
                // when the action is first built and are replaced only when pickerState changes.
                ActionButton(
                    text = stringResource(R.string.common_ok),
                    onClick = remember(pickerState) { ActionLambda(pickerState, second, third, 13) },
                    variant = ButtonVariant.Primary,
                    height = 42,
                )
            }
            7 -> {
                val payment = first
                val title = stringResource(R.string.payment_method_valvovik)
                val onDismiss = second as () -> Unit
                // Kind 7 wraps onDismiss, payment and third in an ActionLambda tagged 15, rebuilt
                // only when payment or onDismiss changes; third is captured at build time.
                ButtonScope(
                    title = title,
                    onDismiss = remember(payment, onDismiss) { ActionLambda(payment, onDismiss, third, 15) },
                )
            }
            8 -> {
                val onSecondary = first as () -> Unit
                val link = second as String
                val context = third as Context
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons take weight 1f and split the row width equally; their inner
                    // content comes from shared objects in RideSheetSingletons.
                    OutlinedButton(
                        onClick = onSecondary,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        content = RideSheetSingletons.secondaryButtonContent,
                    )

                    // The primary button is enabled only when the link has at least one
                    // non-whitespace character, so a link made only of spaces leaves it disabled.
                    val enabled = link.isNotBlank()
                    Button(
                        onClick = remember(link, context) { ContextActionLambda(3, context, link) },
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        shape = RoundedCornerShape(12.dp),
                        content = RideSheetSingletons.primaryButtonContent,
                    )
                }
            }
            9 -> {
                val payment = first
                val title = stringResource(R.string.wallet_zaincash_title)
                val onDismiss = second as () -> Unit
                // Kind 9 follows kind 7 with a different title and tag 18.
                ButtonScope(
                    title = title,
                    onDismiss = remember(payment, onDismiss) { ActionLambda(payment, onDismiss, third, 18) },
                )
            }
            10 -> {
                val palette = first as PassengerPalette
                val onSelect = second as (Any?) -> Unit
                val selection = third as MutableState<*>
                // Kind 10 fills the available space with the palette's sheet background and
                // composes CallbackContentLambda tagged 14 inside it, passing 0 as changed.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = palette.sheetBackground,
                ) { CallbackContentLambda(14, onSelect, selection).invoke(currentComposer, 0) }
            }
            else -> {
                // Any other kind shows the driver search; a null ride yields a null rideType,
                // which is passed on as it is.
                val ride = (third as State<Ride?>).value
                val rideType: RideType? = ride?.rideType
                val selectedRideType = second as Function1<RideType?, Unit>
                // Keyed on selectedRideType, so the click wrapper is rebuilt only when a different
                // callback instance arrives.
                val onClick = remember(selectedRideType) { CallbackActionLambda(15, selectedRideType) }
                // first must be a DriverSearchState; any other value throws when this line runs.
                DriverSearchSource(rideType, first as DriverSearchState, onClick)
            }
        }
        }
    }
}
