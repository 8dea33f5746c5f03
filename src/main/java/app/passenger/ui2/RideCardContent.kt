/*
 * Renders one of several small ride-screen pieces from one class, with kind picking the branch and
 * deciding the runtime types of content and extra. Each branch casts those two untyped fields
 * directly, so a caller that pairs a kind with the wrong types fails with a cast exception during
 * composition. The branches are: an icon, an ad or fallback text, a ride summary line, a
 * cancel-reason picker, a top app bar, and a fading icon. Text and icon tints all come from
 * textColor.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.DisplayState
import app.payment.AddressNormalizer
import app.payment.StringUtils
import app.storage.CardAlignmentHelper
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

/**
 * Shared composable content; [kind] selects what is drawn and how [content] and [extra] are read.
 */
class RideCardContent(val kind: Int, val textColor: Color, val content: Any?, val extra: Any?) {

    /**
     * Builds the app bar variant (kind 4), storing the display state as content and the navigation
     * callback as extra, so branch 4 can cast them back.
     */
    constructor(displayState: DisplayState, textColor: Color, onNavigationClick: () -> Unit) :
        this(4, textColor, displayState, onNavigationClick)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // A non-null content is treated as a drawable resource id; only when it is null
                // must extra hold an ImageVector.
                val iconRes = content as Int?
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(11.dp).size(RideCardIconSize),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Icon(
                        imageVector = extra as ImageVector,
                        contentDescription = null,
                        modifier = Modifier.padding(11.dp).size(RideCardIconSize),
                        tint = textColor
                    )
                }
            }

            1 -> {
                // Both a null ad and an ad without display media fall back to the text in extra,
                // so extra must be a String in either case.
                val ad = content as Ad?
                if (ad?.hasDisplayMedia == true) {
                    CardAlignmentHelper.AdContent(
                        ad = ad,
                        modifier = Modifier.fillMaxSize(),
                        fillMaxSize = true
                    )
                } else {
                    Box(
                        modifier = Modifier.padding(14.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = extra as String,
                            color = textColor,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }

            2 -> {
                // Here content must be a Context, which rideTypeLabel uses to turn the ride type
                // into a label, and extra must be the Ride.
                val ride = extra as Ride
                val label =
                    AddressNormalizer.rideTypeLabel(content as Context, ride.rideType)
                // The offered fare wins when present; if offeredFare is null, the estimated fare
                // is formatted instead, then a space and the currency string are appended.
                val tail =
                    StringUtils.formatFare(ride.offeredFare ?: ride.estimatedFare) + " " +
                        stringResource(R.string.passenger_fd_currency_iqd)
                // For example, a label L and a tail T give "L · T", cut to one line with an
                // ellipsis if it is too wide.
                Text(
                    text = "$label · $tail",
                    color = textColor,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            3 -> {
                // These unchecked casts expect the option list and a shared selection holder that
                // the caller reads after the picker closes.
                val entries = content as List<CancelReasonOption>
                val selTv = extra as MutableState<CancelReasonOption>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                ) {
                    for (opt in entries) {
                        // remember keyed on opt keeps the same lambda across recompositions until
                        // that option object changes, and tapping the whole row selects it.
                        val onClick = remember(opt) { { selTv.value = opt } }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = onClick)
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Selection is an equality check against the shared state, so writing
                            // a new value recomposes every row and moves the checked radio.
                            val selected = selTv.value == opt
                            val onSelect = remember(opt) { { selTv.value = opt } }
                            RadioButton(selected = selected, onClick = onSelect)
                            Text(
                                text = opt.label,
                                color = textColor,
                                fontSize = 18.sp
                            )
                        }
                    }
                }
            }

            4 -> {
                // DisplayState supplies only the bar background here, and the title and navigation
                // content are drawn by their own content classes.
                val snapState = content as DisplayState
                val onNavigationClick = extra as () -> Unit
                TopAppBar(
                    title = { AppBarTitleContent(2, textColor)() },
                    navigationIcon = { AppBarNavigationContent(onNavigationClick, textColor, 1)() },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = snapState.appBarBackground)
                )
            }

            else -> {
                // Reading prog.value during composition subscribes this branch, so each change to
                // the animated float recomposes with the new alpha, which is meant to stay in
                // 0..1.
                val prog = content as State<Float>
                Box(
                    modifier = Modifier.alpha(prog.value),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = extra as ImageVector,
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }
        }
    }
}
