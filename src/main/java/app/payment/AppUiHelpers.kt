/*
 * Collects the passenger app's shared UI helpers and the plain functions they rely on. The helpers
 * cover booking fields, history chips, status banners, the wallet and QiCard payment screens, and
 * payment-callback URI parsing. The AppUiHelpers object mostly forwards calls to composables and
 * functions defined elsewhere; a few members are Java-style entry points that take the Composer
 * and change flags directly and run their content through withComposer. The payment screens share
 * one flow: each reads a view-model object's flows as Compose state, starts the payment once, and
 * reacts through keyed effects that share remembered flags such as completionHandled. The
 * top-level functions handle route thinning with downsampleRoute and worstTrafficLabel, colour
 * runs with buildTrafficSegments and severityColor, ride-type filtering with rideTypeText and
 * rideCategoryOf, and splitting subtitle cues into timed segments with emitSegment and
 * toCuesWithTiming.
 */
package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import android.net.Uri
import androidx.compose.runtime.Composable
import java.util.Locale
import kotlin.math.max
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.screens.HomeTabOverride
import app.screens.HistoryCategory
import app.screens.icon
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.viewinterop.AndroidView
import app.components.AppCard
import app.components.CardStyle
import app.passenger.ui2.PaymentWebViewClient
import app.passenger.ui2.RideOutcome
import app.passenger.ui2.WalletPaymentContent
import app.screens.StatusBannerContent
import app.valvovik.payment.PaymentResponse
import app.wallet.PaymentSession
import app.wallet.QiCardPaymentContent
import app.wallet.QiCardPaymentTopBar
import app.wallet.QiCardPaymentViewModel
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
import androidx.compose.material.icons.filled.Clear
import androidx.compose.foundation.interaction.collectIsPressedAsState
import android.app.Activity
import android.content.res.TypedArray
import android.text.BidiFormatter
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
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
import app.icons.noticeErrorIcon
import app.icons.noticeSuccessIcon
import app.icons.noticeWarningIcon
import app.screens.ContactSupportButtonLabel
import app.screens.DriverSearchSource
import app.screens.LogoutButtonLabel
import app.screens.NoticeBannerContent
import app.screens.NoticeType
import app.screens.OtpDigitFields
import app.screens.OtpVerificationContent
import app.screens.SuspensionReasonContent
import app.screens.ThemeSettingsContent
import app.screens.ThemeSettingsTopBar
import app.screens.TrafficSegment
import app.screens.verifyEnteredOtp
import app.theme.LocalAppColors
import app.theme.ThemePreferences
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.auth.FirebaseAuthException
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * The app's shared UI helpers as the screens call them: AppUiHelpers.X from Kotlin, and static
 * AppUiHelpers.X(..., composer, flags) from Java, so each member is @JvmStatic. The rest of the
 * first commit's AppUiHelpers.kt, which no built file calls yet, follows the object as top-level
 * functions; a member moves into the object as its caller comes into the build.
 */
object AppUiHelpers {
    /**
     * A place search sheet (RideCardContent kind 2) with the composer and masks as it passes them:
     * ui2's PickerSheet; a null [modifier] is the default one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PickerSheet(
        modifier: Modifier?, query: String?, onQueryChange: Function1<*, *>, onDismiss: Function0<*>, current: app.passenger.ui2.PickerState?,
        onConfirm: Function0<*>, loading: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.passenger.ui2.composeHandOn(composer, changed) {
        // A null modifier becomes the default Modifier and a null query becomes an empty string.
        // The function-type casts are erased at runtime, so they succeed here; a callback built
        // for another parameter type would fail only when the sheet invokes it.
        app.passenger.ui2.PickerSheet(
            modifier ?: Modifier, query.orEmpty(), onQueryChange as (String) -> Unit, onDismiss as () -> Unit, current,
            onConfirm as () -> Unit, loading,
        )
    }

    /** A helper line under a field, as ScreenContentDispatch 3 restarts it. */
    @JvmStatic
    @Composable
    fun helperText(text: String) = app.passenger.ui2.MutedText(text)

    /** Hosted content in a tagged box (ScreenComposable kind 9), see app.passenger.ui2.AndroidViewContainer. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AndroidViewContainer(tag: String, content: @androidx.compose.runtime.Composable () -> Unit) = app.passenger.ui2.AndroidViewContainer(tag, content)

    /** A ride's outcome badge (ScreenComposable kind 10), see app.passenger.ui2.StatusBadge. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun StatusBadge(outcome: app.passenger.ui2.RideOutcome, text: String) = app.passenger.ui2.StatusBadge(outcome, text)

    /** The theme screen (AppScreen), as ComposableDispatcher kind 19 restarts it */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ThemeSettingsSection(onBack: () -> Unit) = AppScreen(onBack)

    /** An on/off option (ToggleContent's other kind): ActionRouter's. */
    @JvmStatic
    @Composable
    fun toggleOption(enabled: Boolean, text: String, selected: Boolean = false) = ActionRouter.toggleOption(enabled, text, selected)

    /** The ride input field (ActionButtonContent2's other kind): a booking text field led by the screen model's icon. */
    @JvmStatic
    @Composable
    fun rideInputField(modifier: Modifier = Modifier, title: String?, onValueChange: (String) -> Unit, onClick: () -> Unit, icon: app.passenger.ui2.RideScreenModel, onSecondary: () -> Unit, enabled: Boolean) =
        BookingTextField(modifier, title, onValueChange, onClick, icon.primaryIcon(), null, onSecondary, enabled)

    /** A booking text field: its leading icon, the text, a placeholder, a trailing clear button; a press runs [onClick]. */
    @Composable
    fun BookingTextField(
        modifier: Modifier, text: String?, onValueChange: (String) -> Unit, onClick: () -> Unit, icon: androidx.compose.ui.graphics.vector.ImageVector?,
        placeholder: String?, onClear: () -> Unit, enabled: Boolean,
    ) {
        // The interaction source is remembered so that one instance survives recompositions. It is
        // handed to the text field, which reports its press interactions into it.
        val interaction = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
        // Turns the field's press interactions into a State that is true while a press is held.
        val pressed = interaction.collectIsPressedAsState()
        // The effect restarts whenever the pressed value changes, both on press and on release.
        // onClick runs only when the new value is true, so one tap calls it once, alongside the
        // field's own focus handling.
        androidx.compose.runtime.LaunchedEffect(pressed.value) { if (pressed.value) onClick() }
        // The leading icon slot is filled only when an icon is given. The trailing clear button is
        // always shown, even when the text is empty, and it calls onClear rather than changing the
        // text itself.
        androidx.compose.material3.OutlinedTextField(
            text.orEmpty(), onValueChange, modifier.fillMaxWidth(), enabled = enabled, singleLine = true, interactionSource = interaction,
            leadingIcon = icon?.let { { androidx.compose.material3.Icon(it, null) } },
            placeholder = { Text(placeholder.orEmpty()) },
            trailingIcon = { androidx.compose.material3.IconButton(onClear) { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Clear, null) } },
        )
    }

    /** A route's points thinned to about [maxPoints], with its traffic labels (ActionDispatcher kind 11). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun downsamplePoints(maxPoints: Int, points: List<Any?>, labels: List<Any?>?) = downsampleRoute(maxPoints, points, labels as List<String?>?)

    /**
     * Hands every argument to FloatingBottomNavBar in the same order. By default there is no
     * home-tab override, the override click does nothing, and navigation-bar padding is applied.
     */
    @JvmStatic
    @Composable
    fun BottomNavBar(
        modifier: Modifier = Modifier,
        currentRoute: String,
        onNavigate: (String) -> Unit,
        onReselect: () -> Unit,
        homeOverride: HomeTabOverride? = null,
        onHomeOverrideClick: () -> Unit = {},
        applyNavigationBarsPadding: Boolean = true,
    ) = FloatingBottomNavBar(modifier, currentRoute, onNavigate, onReselect, homeOverride, onHomeOverrideClick, applyNavigationBarsPadding)

    /**
     * A full-width row with a 20dp icon tinted in the primary colour and a 10dp gap before a
     * body-medium label. The icon has no content description, so accessibility services read only
     * the label.
     */
    @JvmStatic
    @Composable
    fun IconLabelRow(icon: ImageVector, label: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Text(label, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The theme screen (settings/theme): system, light or dark, each applied by PreferenceApplier. */
    @JvmStatic
    @Composable
    fun AppScreen(onBack: () -> Unit) {
        // The context is read here, in composition, because ThemeSettingsContent receives it as a
        // plain value.
        val context = LocalContext.current
        // Reads the stored mode at composition time and passes it to the content together with the
        // options.
        val currentMode = ThemePreferences.mode.value
        // Each option pairs a localized label with a fixed key string. The labels follow the
        // current locale, while the keys "system", "light" and "dark" stay the same in every
        // language.
        val options = listOf(
            Pair(stringResource(R.string.passenger_settings_theme_system), "system"),
            Pair(stringResource(R.string.passenger_settings_theme_light), "light"),
            Pair(stringResource(R.string.passenger_settings_theme_dark), "dark"),
        )
        // The Scaffold's inner padding goes to the content so that the option list starts below
        // the top bar.
        Scaffold(
            topBar = { ThemeSettingsTopBar(onBack) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            ThemeSettingsContent(padding, options, currentMode, context, onBack)
        }
    }

    /** A stored or chosen language as one of the app's language codes (AddressNormalizer's). */
    @JvmStatic
    fun toLanguageCode(value: String): String = AddressNormalizer.normalize(value)

    /** The OTP route's screen; a blank verification id ("pending") means the screen sends the code itself. */
    @JvmStatic
    @Composable
    fun PhoneVerificationScreen(verificationId: String, phoneNumber: String, onVerified: () -> Unit, onBack: () -> Unit) =
        OtpVerificationScreen(verificationId.ifBlank { null }, phoneNumber, onVerified, onBack)

    @JvmStatic
    @JvmName("OtpInputRow")
    @Composable
    fun OtpInputRow(digits: List<String>, focusRequesters: List<*>, textColor: Color, borderDefaultColor: Color, primaryColor: Color, backgroundColor: Color) =
        app.payment.OtpInputRow(digits, focusRequesters, textColor, borderDefaultColor, primaryColor, backgroundColor)

    /**
     * Qualified for the same reason as OtpInputRow: an unqualified call would resolve to this
     * member rather than the package-level ResendCodeRow.
     */
    @JvmStatic
    @JvmName("ResendCodeRow")
    @Composable
    fun ResendCodeRow(sentToText: String, phoneNumber: String, resendLabel: String, isResendEnabled: Boolean, onResendClick: () -> Unit, textColor: Color, statusDotColor: Color) =
        app.payment.ResendCodeRow(sentToText, phoneNumber, resendLabel, isResendEnabled, onResendClick, textColor, statusDotColor)

    /** A sign-in error as the user reads it. */
    @JvmStatic
    fun getAuthErrorMessage(error: Exception, context: Context): String = error.toAuthErrorMessage(context)

    /**
     * The OTP screen's code send (startPhoneVerification) under the name its resend action calls,
     * with the same arguments in the same order; the last is startPhoneVerification's isResend
     * (guess: handed on as given).
     */
    @Suppress("UNCHECKED_CAST")
    fun resendCode(
        activity: android.app.Activity?, phoneNumber: String, authRepository: app.ride.AuthRepository, otpCode: String,
        loadingState: MutableState<*>, errorState: MutableState<*>, codeSentState: MutableState<*>, retryState: MutableState<*>,
        scope: kotlinx.coroutines.CoroutineScope, onSuccess: () -> Unit, context: Context, forceRetry: Boolean,
    ) = startPhoneVerification(
        activity, phoneNumber, authRepository, otpCode, loadingState as MutableState<String?>, errorState as MutableState<Int>,
        codeSentState as MutableState<Boolean>, retryState as MutableState<String?>, scope, onSuccess, context, forceRetry,
    )

    /** The same code send under the name the OTP screen's first send calls. */
    fun startSignInFlow(
        activity: android.app.Activity?, key: String, form: app.ride.AuthRepository, prefill: String,
        fieldState: MutableState<*>, extraState: MutableState<*>, flagState: MutableState<*>, inputState: MutableState<*>,
        coroutineScope: kotlinx.coroutines.CoroutineScope, onDone: () -> Unit, context: Context, sendToBackend: Boolean,
    ) = resendCode(activity, key, form, prefill, fieldState, extraState, flagState, inputState, coroutineScope, onDone, context, sendToBackend)

    /**
     * Setting a MutableState's value makes every composition that read it recompose with the new
     * value.
     */
    @JvmStatic
    fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Collections.singleton returns an immutable set that holds exactly this one element, which
     * may be null.
     */
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

    /**
     * Chooses the smallest set form for the number of arguments.
     */
    @JvmStatic
    fun <T> setOfArgs(vararg elements: T): Set<T> = when (elements.size) {
        // No arguments give the shared empty set.
        0 -> emptySet()
        // One argument gives an immutable singleton set.
        1 -> singletonSet(elements[0])
        else -> linkedSetOf(*elements)
    }

    /**
     * Walks the URI's parameter names in the order they appear and returns the first value whose
     * lower-cased name is in candidateKeys. Because only the name is lower-cased, the keys must
     * already be lower case for a match.
     */
    private fun firstMatchingValue(uri: Uri, candidateKeys: Set<String>): String? {
        for (key in uri.queryParameterNames) {
            // Lower-casing uses Locale.ROOT so the match does not depend on the device language;
            // for example, "OrderID" matches the key "orderid".
            if (key.lowercase(Locale.ROOT) in candidateKeys) {
                val value = uri.getQueryParameter(key)
                // getQueryParameter yields the decoded first value for that name. A null is
                // skipped and the scan moves on to the next name; an empty value is returned and
                // left for the callers to reject.
                if (value != null) return value
            }
        }
        // Null when no parameter name matches.
        return null
    }

    /** Looks up the first query parameter named in [candidateKeys], also inside a `?`-style fragment. */
    @JvmStatic
    fun findFirstMatchingQueryParam(uri: Uri, candidateKeys: Set<String>): String? {
        // Tries the real query string first.
        val value = firstMatchingValue(uri, candidateKeys)
        // A blank value counts as missing, so the search falls through to the fragment instead of
        // returning "".
        if (value != null && !value.isBlank()) {
            return value
        }
        val fragmentQuery = (uri.fragment ?: "").trim().removePrefix("?")
        // An empty or blank fragment means there is nothing more to search.
        if (fragmentQuery.isBlank()) return null
        // A fixed base URL turns the fragment text into a real query string that Uri can split
        // into parameters.
        val parsed = Uri.parse("https://callback.local/?$fragmentQuery")
        // Runs the same name match on the fragment's parameters; with the example above and the
        // key "order_id", it yields "42".
        val fragmentValue = firstMatchingValue(parsed, candidateKeys)
        if (fragmentValue != null && !fragmentValue.isBlank()) {
            return fragmentValue
        }
        // Null when neither the query nor the fragment holds a non-blank match.
        return null
    }

    /** Searches the callback URI, its fragment and every (decoded) parameter value for one of [candidateKeys]. */
    @JvmStatic
    fun findQueryParameter(uri: Uri, candidateKeys: Set<String>): String? {
        // Lower-cases the keys once, because firstMatchingValue compares them with lower-cased
        // parameter names; a caller's "orderId" becomes "orderid".
        val keys = candidateKeys.map { it.lowercase(Locale.ROOT) }.toSet()
        // The cheap direct check (query string, then fragment) runs before any nested decoding.
        val direct = findFirstMatchingQueryParam(uri, keys)
        if (direct != null) {
            return direct
        }
        // Collects, in order, every parameter value, then the whole fragment text, then each of
        // the fragment's own parameter values, as places where a nested URL or query string might
        // hide.
        val candidates = buildList {
            for (name in uri.queryParameterNames) {
                val queryParameter = uri.getQueryParameter(name)
                if (queryParameter != null) {
                    add(queryParameter)
                }
            }
            val fragmentQuery = (uri.fragment ?: "").trim().removePrefix("?")
            if (!fragmentQuery.isBlank()) {
                // The raw fragment is kept as one candidate too, so it can be tried both as a URI
                // and as a query string below.
                add(fragmentQuery)
                // The same placeholder base lets the fragment's name=value pairs be read as
                // parameters.
                val fragmentUri = Uri.parse("https://callback.local/?$fragmentQuery")
                for (name in fragmentUri.queryParameterNames) {
                    val queryParameter = fragmentUri.getQueryParameter(name)
                    if (queryParameter != null) {
                        add(queryParameter)
                    }
                }
            }
        }
        // Candidates are tried in collection order, and the first hit wins.
        for (candidate in candidates) {
            // Values from getQueryParameter were already decoded once, so this second decode
            // unwraps double-encoded redirects. If decoding throws, the raw text is used.
            val decoded = runCatching { Uri.decode(candidate) }.getOrDefault(candidate)
            // A parse failure yields null, and the URI-style check is skipped for this candidate.
            val nested = runCatching { Uri.parse(decoded) }.getOrNull()
            // Only hierarchical URIs expose query parameters; opaque forms such as "mailto:..."
            // are passed over here.
            if (nested != null && nested.isHierarchical) {
                val found = findFirstMatchingQueryParam(nested, keys)
                if (found != null) {
                    return found
                }
            }
            // Also treats the decoded text as a bare query string, so a value such as
            // "orderId=7&status=ok" is searched too.
            val asQuery = runCatching { Uri.parse("https://callback.local/?$decoded") }.getOrNull()
            if (asQuery != null) {
                val found = findFirstMatchingQueryParam(asQuery, keys)
                if (found != null) {
                    return found
                }
            }
        }
        // Null once no candidate, read either way, holds a non-blank match.
        return null
    }

    /** The suspension's countdown (DateDisplayBlock restarts it). */
    @JvmStatic
    @Composable
    fun SuspensionCountdown(suspendedUntil: java.util.Date?) = app.payment.SuspensionCountdown(suspendedUntil)

    /**
     * After trimming and lower-casing, a blank name is not generic. Any name containing a dot or
     * an underscore counts as generic, such as "logistics.vehicle.x" or "box_3_5t", so
     * getShipmentLabel falls back to a service label instead of showing such a key.
     */
    @JvmStatic
    fun String.isGenericVehicleName(): Boolean {
        val normalized = trim().lowercase(Locale.ROOT)
        if (normalized.isBlank()) return false
        return normalized.startsWith("logistics.vehicle.")
            || normalized.startsWith("logistics.vehicle.desc.")
            || '.' in normalized
            || '_' in normalized
    }

    /**
     * Chooses the drawable by matching substrings in one lower-cased text made of the service type
     * name and the vehicle id, name and icon.
     */
    @JvmStatic
    fun getShipmentIconRes(shipment: Shipment): Int {
        // Joining with spaces lets a single contains test look at all four fields at once.
        val signature = listOf(
            shipment.serviceType.name,
            shipment.vehicleType.id,
            shipment.vehicleType.name,
            shipment.vehicleType.icon
        ).joinToString(" ").trim().lowercase(Locale.ROOT)
        // The order of the checks matters. "crane_flatbed" also contains "crane", so the flatbed
        // test must come first; the service name "towing" contains "tow", so towing shipments land
        // on crane_tow.
        return when {
            "crane_flatbed" in signature || "flatbed" in signature -> R.drawable.crane_flatbed
            "crane" in signature || "tow" in signature || "lifting" in signature -> R.drawable.crane_tow
            "pickup" in signature -> R.drawable.pickup
            "kia" in signature || "box_" in signature -> R.drawable.kia
            else -> when (shipment.serviceType) {
                // Used only when no vehicle text matched. The when lists every
                // LogisticsServiceType, so adding an enum entry breaks compilation here until it
                // is mapped.
                LogisticsServiceType.crane, LogisticsServiceType.towing -> R.drawable.crane_tow
                // Cargo shipments with unrecognised vehicle text use the kia drawable.
                LogisticsServiceType.cargo -> R.drawable.kia
            }
        }
    }

    /**
     * Chooses a localized label from the vehicle id, name and icon only. The service type is left
     * out of this text, so a service name cannot steer the match.
     */
    @JvmStatic
    fun getShipmentLabel(context: Context, shipment: Shipment): String {
        // One lower-cased, space-joined text, searched with substring tests.
        val signature = listOf(
            shipment.vehicleType.id,
            shipment.vehicleType.name,
            shipment.vehicleType.icon
        ).joinToString(" ").trim().lowercase(Locale.ROOT)
        // Specific sizes and tiers are tested before the generic words "pickup", "kia" and
        // "crane". For example, "box_7_5t" gives the kia_4000 label rather than the plain kia tab
        // label.
        return when {
            "pickup_economy" in signature || "logistics.vehicle.pickup" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_pickup_economy)
            "pickup_plus" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_pickup_plus)
            "kia_2700" in signature || "box_3_5t" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_kia_2700)
            "kia_4000" in signature || "box_7_5t" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_kia_4000)
            "crane_flatbed" in signature || "flatbed" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_crane_flatbed)
            "crane_tow" in signature || "light_tow" in signature || "tow" in signature ->
                context.getString(R.string.passenger_logistics_vehicle_crane_tow)
            "pickup" in signature -> context.getString(R.string.passenger_service_pickup)
            "kia" in signature -> context.getString(R.string.passenger_ride_tab_kia)
            "crane" in signature -> context.getString(R.string.passenger_service_lifting)
            else -> shipment.vehicleType.name.trim().takeIf {
                // The raw vehicle name is shown only when it is non-blank and does not look like a
                // key (see isGenericVehicleName); otherwise the service type chooses the label.
                !it.isBlank() && !it.isGenericVehicleName()
            } ?: when (shipment.serviceType) {
                // Both towing and crane services fall back to the towing service string.
                LogisticsServiceType.towing -> context.getString(R.string.passenger_logistics_service_towing)
                LogisticsServiceType.crane -> context.getString(R.string.passenger_logistics_service_towing)
                // Cargo shipments fall back to the cargo service string.
                LogisticsServiceType.cargo -> context.getString(R.string.passenger_logistics_service_cargo)
            }
        }
    }

    /**
     * A horizontally scrolling row of category chips, with a hairline divider under it.
     */
    @JvmStatic
    @Composable
    fun HistoryCategorySelector(
        selected: HistoryCategory,
        onSelect: (HistoryCategory) -> Unit,
        modifier: Modifier,
        unreadCount: Int,
    ) {
        // Chips appear in the enum's declaration order.
        val entries = HistoryCategory.entries
        // The list state is remembered so that scroll position survives recomposition and the
        // effect below can drive it.
        val listState = rememberLazyListState()
        // Runs again on every change of selection and animates the chosen chip to the start of the
        // row. selected is always one of the entries, so indexOf never returns -1.
        LaunchedEffect(selected) {
            listState.animateScrollToItem(entries.indexOf(selected))
        }
        // The Box lets the divider be drawn over the bottom edge of the row instead of taking its
        // own space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // 16dp horizontal and 10dp vertical content padding, with 6dp between chips.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Only the Notifications chip receives unreadCount; every other chip gets 0 and
                // therefore shows no badge.
                items(entries) { category ->
                    HistoryCategoryItem(
                        category,
                        category == selected,
                        if (category == HistoryCategory.Notifications) unreadCount else 0,
                    ) { onSelect(category) }
                }
            }
            // A 0.5dp divider at 6% onSurface alpha, aligned to the bottom of the Box.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f),
            )
        }
    }

    /**
     * A pill-shaped chip. When selected it is filled green with white content and a stronger
     * tinted shadow; otherwise it uses the surface colour with a faint border.
     */
    @JvmStatic
    @Composable
    fun HistoryCategoryItem(category: HistoryCategory, isSelected: Boolean, badgeCount: Int, onClick: () -> Unit) {
        val selected = isSelected
        // A fixed green is used for the selected state, not a theme colour, so it looks the same
        // in light and dark themes.
        val accent = Color(0xFF1FAE59)
        val backgroundColor = if (selected) accent else MaterialTheme.colorScheme.surface
        val contentColor = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
        val fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
        val elevation = if (selected) 6.dp else 2.dp
        val shadowColor = if (selected) accent.copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.04f)
        // The order of the modifiers matters. The shadow follows the circle shape, clip keeps the
        // fill and click ripple inside it, the border is added only when unselected, and padding
        // comes after clickable so the whole padded pill takes taps.
        val chipModifier = Modifier
            .shadow(elevation, CircleShape, ambientColor = shadowColor, spotColor = shadowColor)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape)
            .then(
                if (selected) Modifier
                else Modifier.border(0.5.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f), CircleShape)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp)
        Row(
            modifier = chipModifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(category.icon, null, Modifier.size(15.dp), tint = contentColor)
            // The when covers every HistoryCategory, so a new category needs a label here before
            // the code compiles.
            val label = when (category) {
                HistoryCategory.Rides -> stringResource(R.string.passenger_history_category_rides)
                HistoryCategory.Logistics -> stringResource(R.string.passenger_history_category_logistics)
                HistoryCategory.Notifications -> stringResource(R.string.passenger_history_category_notifications)
            }
            Text(
                label,
                color = contentColor,
                fontWeight = fontWeight,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            // No badge is drawn for zero or negative counts.
            if (badgeCount > 0) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color(0xFFE9573F), RectangleShape)
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Counts above 99 are capped in the text; for example, 150 shows "99+" and 7
                    // shows "7".
                    Text(
                        if (badgeCount > 99) "99+" else badgeCount.toString(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }

    /**
     * Wires the wallet payment view model into a Scaffold. Three keyed effects start the payment,
     * react to state changes and track the session's status.
     */
    @JvmStatic
    @Composable
    fun WalletPaymentScreen(
        amount: Double,
        paymentId: String,
        onPaymentComplete: (String) -> Unit,
        onBack: () -> Unit
    ) {
        // The view model is referenced, not constructed, so every visit to this screen shares the
        // same instance and its current flow values.
        val viewModel = remember { WalletPaymentViewModel }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // collectAsState subscribes for as long as the screen is composed and recomposes it on
        // each emission.
        val isLoading = viewModel.isLoading.collectAsState()
        val paymentState = viewModel.paymentState.collectAsState()
        val statusMessage = viewModel.statusMessage.collectAsState()
        val session = viewModel.session.collectAsState()
        // Resolved in composition because the content below receives it as a plain string.
        val cancelledTitle = stringResource(R.string.wallet_payment_cancelled_title)
        // These flags are remembered per screen instance, so they reset when the screen leaves
        // composition and comes back.
        val showCancelDialog = remember { mutableStateOf(false) }
        val completionHandled = remember { mutableStateOf(false) }
        val isVerifying = remember { mutableStateOf(false) }
        // Keyed on Unit, so the payment starts once each time the screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            startWalletPayment(viewModel)
        }
        // Restarts whenever the payment state or the session id changes. It shares
        // completionHandled with the tracking effect, so both see one flag.
        LaunchedEffect(paymentState.value, session.value?.id) {
            handleWalletPaymentState(completionHandled, paymentState, session, onPaymentComplete)
        }
        // A change of session id or of completionHandled cancels the running tracker coroutine and
        // starts a new one with the current values.
        LaunchedEffect(session.value?.id, completionHandled.value) {
            trackWalletPaymentStatus(onPaymentComplete, session, completionHandled, isVerifying, viewModel, paymentState)
        }
        // amount and paymentId are used only by the content; the effects above do not read them.
        Scaffold(
            topBar = { WalletPaymentTopBar(viewModel, onBack) },
        ) { padding ->
            WalletPaymentContent(
                padding, scope, viewModel, amount, paymentId, cancelledTitle, session, onPaymentComplete, isLoading,
                showCancelDialog, context, paymentState, completionHandled, isVerifying, statusMessage,
            )
        }
    }

    /**
     * Prefixes the text with a bullet character (U+2022) and a space, in small onSurfaceVariant
     * text.
     */
    @JvmStatic
    @Composable
    fun BulletText(text: String) {
        Text(
            "\u2022 $text",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * Chooses the banner colours; success takes precedence over warning.
     */
    @JvmStatic
    @Composable
    fun StatusBanner(isSuccess: Boolean, message: String, isWarning: Boolean = false) {
        // With isSuccess true the banner is green whatever isWarning says. Amber needs isSuccess
        // false and isWarning true; anything else is the red error style.
        val backgroundColor = if (isSuccess) Color(0xFFE8F5E9) else if (isWarning) Color(0xFFFFF7E5) else Color(0xFFFFEBEE)
        val contentColor = if (isSuccess) Color(0xFF067647) else if (isWarning) Color(0xFFB54708) else Color(0xFFB42318)
        // The background passed to AppCard carries the status colour, and the second colour
        // argument is transparent.
        AppCard(
            Modifier.fillMaxWidth(),
            CardStyle.Standard,
            RoundedCornerShape(12.dp),
            backgroundColor,
            Color.Transparent,
        ) {
            // The content also receives both flags, so it can pick its own decoration for each
            // case.
            StatusBannerContent(message, contentColor, isSuccess, isWarning)
        }
    }

    /**
     * The QiCard counterpart of WalletPaymentScreen. On top of the same pattern, it opens the
     * session's payment link and keeps a status text that the tracking effect updates.
     */
    @JvmStatic
    @Composable
    fun WalletQiCardStatusScreen(
        amount: Double,
        paymentId: String,
        onPaymentComplete: (String) -> Unit,
        onBack: () -> Unit,
    ) {
        // As with the wallet screen, a shared object is used, so its state carries over between
        // visits.
        val viewModel = remember { QiCardPaymentViewModel }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        viewModel.isLoading.collectAsState()
        val paymentState = viewModel.paymentState.collectAsState()
        val statusMessage = viewModel.statusMessage.collectAsState()
        val session = viewModel.session.collectAsState()
        // These titles are resolved in composition because the tracking effect runs outside
        // composition and cannot call stringResource itself.
        val pendingStatus = stringResource(R.string.wallet_qicard_status_pending)
        val successTitle = stringResource(R.string.wallet_payment_success_title)
        val failedTitle = stringResource(R.string.wallet_payment_failed_title)
        val cancelledTitle = stringResource(R.string.wallet_payment_cancelled_title)
        val statusLabel = stringResource(R.string.wallet_payment_status_label)
        val showCancelDialog = remember { mutableStateOf(false) }
        val linkOpened = remember { mutableStateOf(false) }
        val isVerifying = remember { mutableStateOf(false) }
        // Starts with the pending text. The initial value is captured once, and later changes come
        // only through this state.
        val statusText = remember { mutableStateOf(pendingStatus) }
        val completionHandled = remember { mutableStateOf(false) }
        // resultShown and statusText are handed to the tracker, which is their only writer on this
        // screen.
        val resultShown = remember { mutableStateOf(false) }
        // Starts the QiCard payment once per entry into composition.
        LaunchedEffect(Unit) {
            startQiCardPayment(viewModel)
        }
        // Same role as the wallet screen's state handler, keyed on the payment state and the
        // session id.
        LaunchedEffect(paymentState.value, session.value?.id) {
            handleQiCardPaymentState(completionHandled, paymentState, session, onPaymentComplete)
        }
        // Keyed on the payment URL, so a new session URL runs it again. linkOpened is passed along
        // so repeated runs can tell whether the link was already opened.
        LaunchedEffect(session.value?.paymentUrl) {
            openQiCardPaymentLink(session, linkOpened, context)
        }
        // Restarts the status tracker with all result titles whenever the session changes or
        // completionHandled flips, cancelling the previous run.
        LaunchedEffect(session.value?.id, completionHandled.value) {
            trackQiCardPaymentStatus(
                successTitle, statusLabel, pendingStatus, cancelledTitle, failedTitle, onPaymentComplete, session,
                completionHandled, resultShown, viewModel, statusText, paymentState,
            )
        }
        // The top bar receives showCancelDialog, so its back action can raise the same cancel
        // dialog as the content.
        Scaffold(
            topBar = { QiCardPaymentTopBar(viewModel, onBack, showCancelDialog) },
        ) { padding ->
            QiCardPaymentContent(
                padding, viewModel, scope, showCancelDialog, session, context, onPaymentComplete, cancelledTitle, amount,
                paymentId, paymentState, completionHandled, statusMessage, isVerifying,
            )
        }
    }

    /**
     * Shows the payment page in a WebView that fills the available space; the client reports its
     * results through onResult.
     */
    @JvmStatic
    @Composable
    fun PaymentWebView(url: String, onResult: (String?, String?) -> Unit) {
        // A new client object is built on every composition of this function.
        val client = PaymentWebViewClient(onResult)
        // The factory is remembered per url and client. AndroidView calls its factory only when
        // the view is first created, so the WebView keeps the url and client it was built with.
        val factory = remember(url, client) {
            { context: Context -> createPaymentWebView(context, client, url) }
        }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
    }

    /** Returns the first non-blank payment link of the current session. */
    @JvmStatic
    fun firstNonBlankField(session: State<PaymentSession?>): String? {
        // With no session yet there is no link.
        val value = session.value ?: return null
        // Tries checkoutUrl, then redirectUrl, then fallbackUrl; for example, a blank checkoutUrl
        // and a set redirectUrl return the redirect.
        return listOf(value.checkoutUrl, value.redirectUrl, value.fallbackUrl).firstOrNull { it != null && !it.isBlank() }
    }

    /** A payment's status line: StatusBanner, the pending one (with its loader) in the warning style. */
    @JvmStatic
    @Composable
    fun StatusChip(success: Boolean, text: String, showLoader: Boolean = false) = StatusBanner(success, text, !success && showLoader)

    /** The FIB payment's link into the FIB app. */
    @JvmStatic
    fun paymentAppLink(paymentState: MutableState<PaymentResponse?>): String? = paymentState.value?.paymentLink

    /** One of the QiCard screen's info lines: its icon and text. */
    @JvmStatic
    fun InfoRow(icon: ImageVector, text: String, composer: Composer, changed: Int) = withComposer(-1926113071, composer, changed) {
        // An info line sized for the QiCard screen: an 18dp primary-tinted icon and body-small
        // text, with a 10dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** A payment's outcome line (StatusBanner; a pending one in the warning style). */
    @JvmStatic
    fun StatusMessage(outcome: RideOutcome, text: String, composer: Composer, changed: Int) = withComposer(1309915772, composer, changed) {
        // Success is drawn green and Pending amber; every other outcome takes the red error style.
        StatusBanner(outcome == RideOutcome.Success, text, outcome == RideOutcome.Pending)
    }

    /** The in-app checkout page (PaymentWebView); onResult takes the order id and status its return carries. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun CheckoutWebView(url: String?, onResult: Function2<*, *, *>, composer: Composer, changed: Int) = withComposer(-448617303, composer, changed) {
        // A null url is loaded as an empty string. The callback's erased cast succeeds, and its
        // argument types are checked only when it is called.
        PaymentWebView(url.orEmpty(), onResult as (String?, String?) -> Unit)
    }

    /** Runs content for a caller that passes the composer itself, in a restart group of its own. */
    private fun withComposer(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
        // composableLambdaInstance wraps the content as a tracked composable lambda under the
        // given key, and invoke runs it with the caller's composer and change flags. Each caller
        // passes its own fixed key, so the restart groups stay apart.
        composableLambdaInstance(key, true, content).invoke(composer, changed)
    }
}

/** Keeps roughly [maxPoints] points and carries the worst traffic label of every skipped stretch. */
fun downsampleRoute(
    maxPoints: Int,
    points: List<Any?>,
    labels: List<String?>?,
): Pair<List<Any?>, List<String?>?> {
    // Thins only when there are more points than allowed and the limit is at least 3; otherwise
    // the very same lists are returned unchanged.
    if (points.size > maxPoints && maxPoints >= 3) {
        // The integer step rounds down, so the result can exceed maxPoints. For example, 1000
        // points with a limit of 300 give step 3 and 334 kept points.
        val step = max(1, points.size / maxPoints)
        // Sized for the kept points plus room for the appended last point.
        val sampled = ArrayList<Any?>(points.size / step + 2)
        // A null or empty label list produces null labels in the result, not an empty list.
        val sampledLabels: MutableList<String?>? =
            if (labels != null && labels.isNotEmpty()) ArrayList() else null
        var previous = -1
        // Keeps index 0 and every step-th index after it.
        for (index in 0..points.size - 1 step step) {
            // Each kept point after the first adds one label covering labels[previous until
            // index]. This keeps exactly one label per gap between consecutive kept points.
            if (previous >= 0 && sampledLabels != null && labels != null) {
                sampledLabels.add(worstTrafficLabel(previous, index, labels))
            }
            sampled.add(points[index])
            previous = index
        }
        // Adds the final point when the stride skipped it. For example, 10 points with a limit of
        // 4 give step 2, so indices 0, 2, 4, 6 and 8, then 9 is appended with the worst label of
        // [8, 9). The check compares point values, not positions.
        if (sampled.last() != points.last()) {
            if (sampledLabels != null && labels != null) {
                sampledLabels.add(worstTrafficLabel(previous, points.size - 1, labels))
            }
            sampled.add(points.last())
        }
        return Pair(sampled, sampledLabels)
    }
    // Short routes and limits below 3 pass through untouched, including the original labels.
    return Pair(points, labels)
}

/** Returns the most severe traffic label in `labels[from until to]`, or "low" when none is ranked. */
fun worstTrafficLabel(from: Int, to: Int, labels: List<String?>): String {
    // "low" with rank 0 is the result when no label in the range is ranked.
    var worst = "low"
    var worstRank = 0
    var i = from
    // Also stops at the end of labels, so a short label list cannot cause an index error.
    while (i < to && i < labels.size) {
        val label = labels[i]
        // Severity is severe 3, heavy 2, moderate 1. Any other text, including null and "low",
        // ranks 0 and is never chosen.
        val rank = when (label?.lowercase(Locale.ROOT)) {
            "heavy" -> 2
            "moderate" -> 1
            "severe" -> 3
            else -> 0
        }
        // The strict comparison keeps the first label of the highest rank, in its original casing.
        // For example, ["moderate", "Heavy", "heavy"] gives "Heavy".
        if (rank > worstRank && label != null) {
            worst = label
            worstRank = rank
        }
        i++
    }
    return worst
}


/**
 * Registers a composable destination like the usual composable builder, but with every transition
 * set to null.
 */
fun NavGraphBuilder.composableDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Takes the ComposeNavigator registered on this graph's navigator provider, which renders the
    // content lambda.
    val builder = ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content)
    // Each named argument is added to the destination in list order.
    for (argument in arguments) {
        builder.argument(argument.name, argument.argument)
    }
    // In Compose Navigation, a null destination transition means the NavHost's own transitions
    // apply to this route.
    builder.enterTransition = null
    builder.exitTransition = null
    builder.popEnterTransition = null
    builder.popExitTransition = null
    builder.sizeTransform = null
    // Builds the destination and adds it to the graph.
    destination(builder)
}

/**
 * Plain integer equality, used by loadingStrategyName for its checks.
 */
fun intsEqual(identity1: Int, identity2: Int): Boolean {
    val key1 = identity1
    val key2 = identity2
    return (key1 == key2)
}


/**
 * Approximates the cube root. It builds an initial estimate from the float's raw bits divided by
 * three plus a fixed offset, then refines it twice. Each refinement moves x a third of the way
 * toward d/x², which is the Newton step for x³ = d; an exact estimate of 2 for d = 8 stays at 2.
 */
fun approximateCbrt(d: Float): Float {
    val estimate = Float.fromBits(((d.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    val refined = estimate - (estimate - d / (estimate * estimate)) * 0.33333334f
    return refined - (refined - d / (refined * refined)) * 0.33333334f
}

fun filterRideTypesByCategory(
    rideTypes: List<RideType>,
    selectedCategory: DriverSearchSource?,
    customerRequestPlainText: String?
): List<RideType> {
    // A null request becomes an empty string, so no top-box text can match it.
    val req = customerRequestPlainText?.lowercase(Locale.ROOT) ?: ""
    // When the customer's request names a top box, in one of the three spellings, the ride types
    // are narrowed to matching types before any category filter.
    if (req.contains("topbox") || req.contains("top box") || req.contains("\u062a\u0648\u0628 \u0628\u0648\u0643\u0633")) {
        val topBoxTypes = rideTypes.filter { type ->
            val text = rideTypeText(type)
            text.contains("topbox") || text.contains("top box") || text.contains("\u062a\u0648\u0628 \u0628\u0648\u0643\u0633")
        }
        // If no type mentions a top box, the code falls through to the category filter instead of
        // returning an empty list.
        if (topBoxTypes.isNotEmpty()) return topBoxTypes
    }
    // A null or OTHER category returns the full list unchanged.
    val category = selectedCategory?.takeUnless { it == DriverSearchSource.OTHER } ?: return rideTypes
    return when (category) {
        // Each branch keeps a type when either its ride kind or the words in its text point to the
        // category.
        DriverSearchSource.TUKTUK -> rideTypes.filter { type ->
            rideCategoryOf(type) == DriverSearchSource.TUKTUK || rideTypeText(type).contains("tuk")
        }
        DriverSearchSource.CRANE -> rideTypes.filter { type ->
            val text = rideTypeText(type)
            rideCategoryOf(type) == DriverSearchSource.CRANE || text.contains("crane") || text.contains("tow") || text.contains("flatbed")
        }
        // KIA and PICKUP share one filter. Text with "box" counts, except a top box, which is
        // reserved for the top-box path above.
        DriverSearchSource.KIA, DriverSearchSource.PICKUP -> rideTypes.filter { type ->
            val kind = rideCategoryOf(type)
            val text = rideTypeText(type)
            val isTopBox = text.contains("top box") || text.contains("topbox")
            kind == DriverSearchSource.KIA || kind == DriverSearchSource.PICKUP || text.contains("kia") ||
                text.contains("pickup") || text.contains("delivery") || (text.contains("box") && !isTopBox)
        }
        DriverSearchSource.AIRPORT -> rideTypes.filter { type ->
            val text = rideTypeText(type)
            // Airport types are matched by kind, by "airport" or by the escaped term.
            rideCategoryOf(type) == DriverSearchSource.AIRPORT || text.contains("airport") || text.contains("\u0645\u0637\u0627\u0631")
        }
        // TAXI keeps only types that neither kind nor text ties to another category, and whose
        // kind is TAXI or OTHER. For example, a TAXI-kind type whose description mentions the
        // airport is dropped.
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
        // OTHER has already returned at the takeUnless above; this branch keeps the when
        // exhaustive.
        DriverSearchSource.OTHER -> rideTypes
    }
}

/**
 * Extension function to check if a EditText has input type.
 *
 * @return true if input type is present else false otherwise.
 */
fun EditText.hasInputType(): Boolean {
    // Any input type other than TYPE_NULL counts, including number and password types; a field set
    // to TYPE_NULL reports false.
    return inputType != InputType.TYPE_NULL
}

/**
 * Returns f when f3 is 0 and f2 when f3 is 1; for example, f = 0, f2 = 10 and f3 = 0.25 give 2.5.
 * f3 is not clamped, so values outside 0..1 extrapolate.
 */
fun lerpFloat(f: Float, f2: Float, f3: Float): Float {
    return (f3 * f2) + ((1.0f - f3) * f)
}

/**
 * Here the fraction comes first. Math.round rounds halves up, so f = 0.5 between 3 and 8 gives 3 +
 * round(2.5) = 6.
 */
fun lerpInt(f: Float, i2: Int, i3: Int): Int {
    return i2 + Math.round((i3 - i2).toDouble() * f).toInt()
}


/**
 * With a core size of 0 and an unbounded queue, the pool never grows beyond one worker. Tasks
 * therefore run one at a time in submission order on a single thread, which ends after 30 idle
 * seconds and is recreated on the next submission.
 */
fun createIidExecutor(): ThreadPoolExecutor {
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
 * Emits the cues active at event i, timed from that event to the next one.
 */
fun Subtitle.emitSegment(i: Int, c: Consumer<CuesWithTiming>) {
    val start = getEventTime(i)
    val cues = getCues(start)
    // An event with no active cues emits nothing.
    if (cues.isEmpty()) return
    // Non-empty cues at the last event have no following event to end them, so this throws.
    if (i == eventTimeCount - 1) {
        throw IllegalStateException()
    }
    // Duration in microseconds up to the next event; events that share a time give 0, and the
    // segment is skipped.
    val length = getEventTime(i + 1) - getEventTime(i)
    if (length > 0) {
        c.accept(CuesWithTiming(cues, start, length))
    }
}




/**
 * All of the type's text fields joined by spaces and lower-cased with Locale.ROOT, so the
 * substring tests in filterRideTypesByCategory ignore case.
 */
fun rideTypeText(type: RideType): String =
    "${type.id} ${type.name} ${type.icon} ${type.rideDescription} ${type.rideDescriptionAr}".trim().lowercase(Locale.ROOT)

/** Splits the route into segments that share the same traffic color. */
fun buildTrafficSegments(defaultColor: Int, points: List<Any?>, labels: List<String?>?): List<TrafficSegment> {
    // A single point or none cannot form a drawable segment.
    if (points.size < 2) {
        return emptyList()
    }
    // labels[i] describes the stretch from points[i] to points[i + 1].
    if (labels != null && labels.isNotEmpty()) {
        val segments = ArrayList<TrafficSegment>()
        var current = mutableListOf(points[0])
        // The first segment takes the colour of the first label.
        var color = severityColor(defaultColor, labels[0])
        // Only stretches that have both a label and an end point are walked.
        val count = min(labels.size, points.size - 1)
        var i = 0
        // When the colour changes, the current segment is closed and a new one starts at
        // points[i], so adjacent segments share a boundary point and leave no gap. For example,
        // labels [low, heavy, heavy] over p0..p3 give the default colour on [p0, p1] and the heavy
        // colour on [p1, p2, p3].
        while (i < count) {
            val next = severityColor(defaultColor, labels[i])
            if (next != color) {
                segments.add(TrafficSegment(color, current))
                current = mutableListOf(points[i])
                color = next
            }
            i++
            current.add(points[i])
        }
        // Points past the last label continue the final segment in its colour.
        if (count < points.size - 1) {
            current.addAll(points.subList(count + 1, points.size))
        }
        // A segment with fewer than two points is not added.
        if (current.size >= 2) {
            segments.add(TrafficSegment(color, current))
        }
        return segments
    }
    // Without labels, the whole route is one segment in the default colour.
    return listOf(TrafficSegment(defaultColor, points))
}


/**
 * Stores the owner as a view tag under this id, replacing any owner set there before; lookups by
 * the same id read it back.
 */
fun View.setOnBackPressedDispatcherOwner(owner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
}






/**
 * Reads one attribute from the platform's Animation_Activity style, such as an activity open or
 * close animation.
 */
fun resolveActivityAnimationRes(context: Context, attr: Int): Int {
    val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    // -1 is returned when the style does not define the attribute.
    val resourceId = array.getResourceId(0, -1)
    // The TypedArray is recycled right after the single read, as the Android API requires before
    // it can be reused.
    array.recycle()
    return resourceId
}


/**
 * Splits a Subtitle into timed cue groups, starting at the requested time and optionally wrapping
 * around to emit the earlier cues afterwards.
 */
fun toCuesWithTiming(
    subtitle: Subtitle,
    outputOptions: SubtitleParser.OutputOptions,
    output: Consumer<CuesWithTiming>,
) {
    val startTimeUs = outputOptions.startTimeUs
    var startIndex: Int
    // With no start time, every event from the first one is emitted.
    if (startTimeUs == C.TIME_UNSET) {
        startIndex = 0
    } else {
        // getNextEventTimeIndex gives the first event strictly after the start time.
        startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
        // -1 means no event follows, so the forward loop below emits nothing.
        if (startIndex == -1) {
            startIndex = subtitle.eventTimeCount
        }
        // An event exactly at the start time is included. For events [0, 1000, 2000] and a start
        // of 1000, index 2 steps back to 1.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    var outputtedPartial = false
    // Covers a start time that falls inside a cue: with a start of 1500, cues are emitted from
    // 1500 for 500 up to the event at 2000.
    if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
        val cues = subtitle.getCues(startTimeUs)
        val firstEventTime = subtitle.getEventTime(startIndex)
        if (cues.isNotEmpty() && startTimeUs < firstEventTime) {
            output.accept(CuesWithTiming(cues, startTimeUs, firstEventTime - startTimeUs))
            outputtedPartial = true
        }
    }
    // Emits every event from the start index to the end; emitSegment throws if the last event
    // still has active cues.
    var index = startIndex
    while (index < subtitle.eventTimeCount) {
        subtitle.emitSegment(index, output)
        index++
    }
    // With outputAllCues, the events before the start are emitted afterwards, in order.
    if (outputOptions.outputAllCues) {
        if (outputtedPartial) {
            // After a partial emit, the event containing the start time is left out of the loop,
            // because only its head still needs emitting.
            startIndex--
        }
        for (i in 0 until startIndex) {
            subtitle.emitSegment(i, output)
        }
        // Emits the head of that event, from its own time up to the start time. With events [0,
        // 1000, 2000] and a start of 1500, this is 1000 to 1500, after event 0 has been emitted.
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



/**
 * Maps 0, 1 and 2 to their strategy names; any other value gives text such as "Invalid(value=5)".
 */
fun loadingStrategyName(value: Int): String = when {
    intsEqual(value, 0) -> "Blocking"
    intsEqual(value, 1) -> "Optional"
    intsEqual(value, 2) -> "Async"
    else -> "Invalid(value=$value)"
}



@Composable
fun NoticeBanner(type: NoticeType, message: String) {
    // Each of the three whens covers every NoticeType, so a new type needs a background, a content
    // colour and an icon before the code compiles.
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
    // Same card shape and colours as StatusBanner, but chosen by NoticeType and shown with an
    // icon.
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






/**
 * Throws a NullPointerException carrying msg when the value is null. It returns Unit without a
 * contract, so callers still see the value as nullable after the call.
 */
fun requireNonNull(value: Any?, msg: String) {
    if (value == null) {
        val e = NullPointerException(msg)
        throw e
    }
}

fun severityColor(color: Int, severityLabel: String?): Int {
    // Matching ignores case. "severe", "moderate" and "heavy" each map to a fixed ARGB int; null,
    // "low" and anything else keep the given colour. buildTrafficSegments compares these ints, so
    // labels that map to the same colour stay in one segment.
    return when (severityLabel?.lowercase(Locale.ROOT)) {
        "severe" -> -2937041
        "moderate" -> -24576
        "heavy" -> -43230
        else -> color
    }
}

/** A ride type's category for filterRideTypesByCategory: its ride kind, as the booking screen reads it. */
fun rideCategoryOf(type: RideType): DriverSearchSource = app.services.rideKindOf(type)
