@file:JvmName("AppUiHelpers")
@file:JvmMultifileClass

package app.payment

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.text.BidiFormatter
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import app.auth.AuthErrorReason
import app.auth.AuthException
import app.auth.AuthFlow
import app.auth.PhoneAuthManager
import app.auth.completeAutoVerifiedSignIn
import app.components.AppCard
import app.components.CardStyle
import app.icons.noticeErrorIcon
import app.icons.noticeSuccessIcon
import app.icons.noticeWarningIcon
import app.screens.ContactSupportButtonLabel
import app.screens.DriverSearchSource
import app.screens.HistoryCategory
import app.screens.LogoutButtonLabel
import app.screens.NoticeBannerContent
import app.screens.NoticeType
import app.screens.OtpDigitFields
import app.screens.OtpVerificationContent
import app.screens.StatusBannerContent
import app.screens.SuspensionReasonContent
import app.screens.ThemeSettingsContent
import app.screens.ThemeSettingsTopBar
import app.screens.TrafficSegment
import app.screens.verifyEnteredOtp
import app.theme.LocalAppColors
import app.theme.ThemePreferences
import app.wallet.PaymentSession
import app.passenger.ui2.PaymentWebViewClient
import app.wallet.QiCardPaymentContent
import app.wallet.QiCardPaymentTopBar
import app.wallet.QiCardPaymentViewModel
import app.passenger.ui2.WalletPaymentContent
import app.wallet.WalletPaymentTopBar
import app.wallet.WalletPaymentViewModel
import app.wallet.createPaymentWebView
import app.wallet.handleQiCardPaymentState
import app.wallet.handleWalletPaymentState
import app.wallet.openQiCardPaymentLink
import app.wallet.startQiCardPayment
import app.wallet.startWalletPayment
import app.wallet.trackQiCardPaymentStatus
import app.wallet.trackWalletPaymentStatus
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.auth.FirebaseAuthException
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

fun NavGraphBuilder.composableDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val builder = ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content)
    for (argument in arguments) {
        builder.argument(argument.name, argument.argument)
    }
    builder.enterTransition = null
    builder.exitTransition = null
    builder.popEnterTransition = null
    builder.popExitTransition = null
    builder.sizeTransform = null
    destination(builder)
}

fun intsEqual(identity1: Int, identity2: Int): Boolean {
    val key1 = identity1
    val key2 = identity2
    return (key1 == key2)
}


/**
 * Estimates a cube root from the float bit pattern: the exponent bits are divided by 3 and a fixed
 * bias is added. Two Newton steps x - (x - d/x²)/3 then refine it.
 */
fun approximateCbrt(d: Float): Float {
    // The mask keeps the raw bits as a non-negative Long, so the sign bit does not turn the
    // division by 3 negative.
    val estimate = Float.fromBits(((d.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // 0.33333334f is 1/3 as a Float. With d = 27 each step moves the estimate closer to 3.
    val refined = estimate - (estimate - d / (estimate * estimate)) * 0.33333334f
    return refined - (refined - d / (refined * refined)) * 0.33333334f
}

fun filterRideTypesByCategory(
    rideTypes: List<RideType>,
    selectedCategory: DriverSearchSource?,
    customerRequestPlainText: String?
): List<RideType> {
    // A null request is treated as empty text, so the top-box check below finds nothing and
    // filtering goes by category.
    val req = customerRequestPlainText?.lowercase(Locale.ROOT) ?: ""
    // Top box is checked in Latin and Arabic spelling. When it is asked for and some ride type
    // matches, that match wins over any selected category.
    if (req.contains("topbox") || req.contains("top box") || req.contains("\u062a\u0648\u0628 \u0628\u0648\u0643\u0633")) {
        val topBoxTypes = rideTypes.filter { type ->
            val text = rideTypeText(type)
            text.contains("topbox") || text.contains("top box") || text.contains("\u062a\u0648\u0628 \u0628\u0648\u0643\u0633")
        }
        // If no ride type matches top box, the code falls through to the normal category filter
        // and does not return an empty list.
        if (topBoxTypes.isNotEmpty()) return topBoxTypes
    }
    // No category, or OTHER, means no filter is applied.
    val category = selectedCategory?.takeUnless { it == DriverSearchSource.OTHER } ?: return rideTypes
    return when (category) {
        DriverSearchSource.TUKTUK -> rideTypes.filter { type ->
            rideCategoryOf(type) == DriverSearchSource.TUKTUK || rideTypeText(type).contains("tuk")
        }
        DriverSearchSource.CRANE -> rideTypes.filter { type ->
            val text = rideTypeText(type)
            rideCategoryOf(type) == DriverSearchSource.CRANE || text.contains("crane") || text.contains("tow") || text.contains("flatbed")
        }
        // Kia and pickup share one bucket. A plain "box" counts as this kind, but a top-box type
        // is kept out of it.
        DriverSearchSource.KIA, DriverSearchSource.PICKUP -> rideTypes.filter { type ->
            val kind = rideCategoryOf(type)
            val text = rideTypeText(type)
            val isTopBox = text.contains("top box") || text.contains("topbox")
            kind == DriverSearchSource.KIA || kind == DriverSearchSource.PICKUP || text.contains("kia") ||
                text.contains("pickup") || text.contains("delivery") || (text.contains("box") && !isTopBox)
        }
        DriverSearchSource.AIRPORT -> rideTypes.filter { type ->
            val text = rideTypeText(type)
            rideCategoryOf(type) == DriverSearchSource.AIRPORT || text.contains("airport") || text.contains("\u0645\u0637\u0627\u0631")
        }
        // Taxi is whatever no other category claims, by kind or by keyword. It also rules out any
        // "box" text, so top-box types are never shown as taxis.
        DriverSearchSource.TAXI -> rideTypes.filter { type ->
            val kind = rideCategoryOf(type)
            val text = rideTypeText(type)
            kind != DriverSearchSource.TUKTUK && kind != DriverSearchSource.CRANE && kind != DriverSearchSource.KIA &&
                kind != DriverSearchSource.PICKUP && kind != DriverSearchSource.AIRPORT &&
                !text.contains("tuk") && !text.contains("crane") && !text.contains("tow") && !text.contains("flatbed") &&
                !text.contains("kia") && !text.contains("pickup") && !text.contains("delivery") && !text.contains("box") &&
                !text.contains("airport") && !text.contains("\u0645\u0637\u0627\u0631") &&
                (kind == DriverSearchSource.TAXI || kind == DriverSearchSource.OTHER)
        }
        // Never reached, since OTHER returned early above. It is kept so the when covers every
        // case.
        DriverSearchSource.OTHER -> rideTypes
    }
}

/**
 * Extension function to check if a EditText has input type.
 *
 * @return true if input type is present else false otherwise.
 */
fun EditText.hasInputType(): Boolean {
    return inputType != InputType.TYPE_NULL
}

/**
 * Linear mix where f3 = 0 gives f and f3 = 1 gives f2.
 */
fun lerpFloat(f: Float, f2: Float, f3: Float): Float {
    return (f3 * f2) + ((1.0f - f3) * f)
}

fun lerpInt(f: Float, i2: Int, i3: Int): Int {
    // The result is rounded to the nearest whole number. lerpInt(0.5f, 0, 3) is 0 + round(1.5) =
    // 2.
    return i2 + Math.round((i3 - i2).toDouble() * f).toInt()
}


fun createIidExecutor(): ThreadPoolExecutor {
    // No core threads and at most one thread. The thread ends after 30 s idle, and tasks queue
    // without limit while it runs.
    return ThreadPoolExecutor(
        0,
        1,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        NamedThreadFactory("firebase-iid-executor"),
    )
}

/**
 * Sends the cues shown from event i until event i + 1. Spans with no cues or with zero length are
 * skipped.
 */
fun Subtitle.emitSegment(i: Int, c: Consumer<CuesWithTiming>) {
    val start = getEventTime(i)
    val cues = getCues(start)
    if (cues.isEmpty()) return
    // A non-empty last event has no next event to end it, so it fails and is not given an
    // open-ended length.
    if (i == eventTimeCount - 1) {
        throw IllegalStateException()
    }
    val length = getEventTime(i + 1) - getEventTime(i)
    if (length > 0) {
        c.accept(CuesWithTiming(cues, start, length))
    }
}




/**
 * Lowercase search text for one ride type, joining its id, name, icon and both descriptions. A
 * null field shows up as "null".
 */
fun rideTypeText(type: RideType): String =
    "${type.id} ${type.name} ${type.icon} ${type.rideDescription} ${type.rideDescriptionAr}".trim().lowercase(Locale.ROOT)

/** Splits the route into segments that share the same traffic color. */
fun buildTrafficSegments(defaultColor: Int, points: List<Any?>, labels: List<String?>?): List<TrafficSegment> {
    // A line needs at least two points, so anything shorter gives no segments.
    if (points.size < 2) {
        return emptyList()
    }
    if (labels != null && labels.isNotEmpty()) {
        val segments = ArrayList<TrafficSegment>()
        var current = mutableListOf(points[0])
        var color = severityColor(defaultColor, labels[0])
        // Only as many labels as there are stretches are used. Extra labels are ignored.
        val count = min(labels.size, points.size - 1)
        var i = 0
        while (i < count) {
            val next = severityColor(defaultColor, labels[i])
            if (next != color) {
                segments.add(TrafficSegment(color, current))
                // A new segment starts at the last point of the previous one, so the drawn line
                // has no gap at a color change.
                current = mutableListOf(points[i])
                color = next
            }
            i++
            current.add(points[i])
        }
        // If there are fewer labels than stretches, the remaining points go into the last segment
        // in its color.
        if (count < points.size - 1) {
            current.addAll(points.subList(count + 1, points.size))
        }
        if (current.size >= 2) {
            segments.add(TrafficSegment(color, current))
        }
        return segments
    }
    // Without labels the whole route is one segment in the default color.
    return listOf(TrafficSegment(defaultColor, points))
}


fun View.setOnBackPressedDispatcherOwner(owner: OnBackPressedDispatcherOwner) {
    // Stores the owner under the same view tag that the androidx view-tree lookup reads.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
}






fun resolveActivityAnimationRes(context: Context, attr: Int): Int {
    val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    // Gives -1 if the style does not define the attribute.
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}


fun toCuesWithTiming(
    subtitle: Subtitle,
    outputOptions: SubtitleParser.OutputOptions,
    output: Consumer<CuesWithTiming>,
) {
    val startTimeUs = outputOptions.startTimeUs
    var startIndex: Int
    // Without a start time, every event from the first one is sent in order.
    if (startTimeUs == C.TIME_UNSET) {
        startIndex = 0
    } else {
        startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
        // -1 means no event comes after the start time, so the index moves past the end.
        if (startIndex == -1) {
            startIndex = subtitle.eventTimeCount
        }
        // If an event starts exactly at startTimeUs, that event is taken as the first segment.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    var outputtedPartial = false
    if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
        val cues = subtitle.getCues(startTimeUs)
        val firstEventTime = subtitle.getEventTime(startIndex)
        // If the start falls inside a cue, the part from the start to the next event is sent
        // first.
        if (cues.isNotEmpty() && startTimeUs < firstEventTime) {
            output.accept(CuesWithTiming(cues, startTimeUs, firstEventTime - startTimeUs))
            outputtedPartial = true
        }
    }
    var index = startIndex
    while (index < subtitle.eventTimeCount) {
        subtitle.emitSegment(index, output)
        index++
    }
    // With outputAllCues, the events before the start are sent afterwards, so the output wraps
    // around from the start time.
    if (outputOptions.outputAllCues) {
        if (outputtedPartial) {
            // Steps back one so the segment cut at startTimeUs is not sent twice. Its first part
            // is sent below instead.
            startIndex--
        }
        for (i in 0 until startIndex) {
            subtitle.emitSegment(i, output)
        }
        if (outputtedPartial) {
            output.accept(
                CuesWithTiming(
                    subtitle.getCues(startTimeUs),
                    subtitle.getEventTime(startIndex),
                    startTimeUs - subtitle.getEventTime(startIndex),
                )
            )
        }
    }
}



fun loadingStrategyName(value: Int): String = when {
    intsEqual(value, 0) -> "Blocking"
    intsEqual(value, 1) -> "Optional"
    intsEqual(value, 2) -> "Async"
    else -> "Invalid(value=$value)"
}



@Composable
fun NoticeBanner(type: NoticeType, message: String) {
    val backgroundColor = when (type) {
        NoticeType.Success -> Color(0xFFE8F5E9)
        NoticeType.Warning -> Color(0xFFFFF7E5)
        NoticeType.Error -> Color(0xFFFFEBEE)
    }
    val contentColor = when (type) {
        NoticeType.Success -> Color(0xFF067647)
        NoticeType.Warning -> Color(0xFFB54708)
        NoticeType.Error -> Color(0xFFB42318)
    }
    val icon = when (type) {
        NoticeType.Success -> noticeSuccessIcon()
        NoticeType.Warning -> noticeWarningIcon()
        NoticeType.Error -> noticeErrorIcon()
    }
    AppCard(
        Modifier.fillMaxWidth(),
        CardStyle.Standard,
        RoundedCornerShape(12.dp),
        backgroundColor,
        Color.Transparent,
    ) {
        NoticeBannerContent(message, contentColor, icon)
    }
}






fun requireNonNull(value: Any?, msg: String) {
    if (value == null) {
        val e = NullPointerException(msg)
        throw e
    }
}

/**
 * Known severities get fixed ARGB colors, with case ignored. Any other label keeps the given
 * color.
 */
fun severityColor(color: Int, severityLabel: String?): Int {
    return when (severityLabel?.lowercase(Locale.ROOT)) {
        "severe" -> -2937041
        "moderate" -> -24576
        "heavy" -> -43230
        else -> color
    }
}
