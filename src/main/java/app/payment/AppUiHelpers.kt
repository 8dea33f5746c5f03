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

/**
 * The app's shared UI helpers as the screens call them: AppUiHelpers.X from Kotlin, and static
 * AppUiHelpers.X(..., composer, flags) from Java, so each member is @JvmStatic. Members come in
 * from AppUiHelpersPending.kt (the rest of the first commit's AppUiHelpers.kt) as their callers
 * come into the build.
 */
object AppUiHelpers {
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
        val context = LocalContext.current
        val currentMode = ThemePreferences.mode.value
        val options = listOf(
            Pair(stringResource(R.string.passenger_settings_theme_system), "system"),
            Pair(stringResource(R.string.passenger_settings_theme_light), "light"),
            Pair(stringResource(R.string.passenger_settings_theme_dark), "dark"),
        )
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

    @JvmStatic
    @JvmName("ResendCodeRow")
    @Composable
    fun ResendCodeRow(sentToText: String, phoneNumber: String, resendLabel: String, isResendEnabled: Boolean, onResendClick: () -> Unit, textColor: Color, statusDotColor: Color) =
        app.payment.ResendCodeRow(sentToText, phoneNumber, resendLabel, isResendEnabled, onResendClick, textColor, statusDotColor)

    /** A sign-in error as the user reads it. */
    @JvmStatic
    fun getAuthErrorMessage(error: Exception, context: Context): String = error.toAuthErrorMessage(context)

    @JvmStatic
    fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * An unmodifiable set with one element.
     */
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

    /**
     * Zero and one elements get the smaller set types. More elements go into a LinkedHashSet, which
     * keeps their order and drops duplicates.
     */
    @JvmStatic
    fun <T> setOfArgs(vararg elements: T): Set<T> = when (elements.size) {
        0 -> emptySet()
        1 -> singletonSet(elements[0])
        else -> linkedSetOf(*elements)
    }

    /**
     * Parameter names are lowercased before the lookup, so candidateKeys must already be lowercase for
     * a match. findCallbackParam lowercases them first.
     */
    private fun firstMatchingValue(uri: Uri, candidateKeys: Set<String>): String? {
        for (key in uri.queryParameterNames) {
            if (key.lowercase(Locale.ROOT) in candidateKeys) {
                val value = uri.getQueryParameter(key)
                // A key whose value is null does not stop the search. The next matching name is tried.
                if (value != null) return value
            }
        }
        return null
    }

    /** Looks up the first query parameter named in [candidateKeys], also inside a `?`-style fragment. */
    @JvmStatic
    fun findFirstMatchingQueryParam(uri: Uri, candidateKeys: Set<String>): String? {
        val value = firstMatchingValue(uri, candidateKeys)
        // A blank value in the main query counts as no match, so the fragment is then tried.
        if (value != null && !value.isBlank()) {
            return value
        }
        // Some callbacks send their parameters after '#'. A leading '?' is removed so "#?status=ok"
        // and "#status=ok" parse the same way.
        val fragmentQuery = (uri.fragment ?: "").trim().removePrefix("?")
        if (fragmentQuery.isBlank()) return null
        // The fragment is placed under a fixed dummy host only so Uri can split it into parameters.
        // The host is never contacted.
        val parsed = Uri.parse("https://callback.local/?$fragmentQuery")
        val fragmentValue = firstMatchingValue(parsed, candidateKeys)
        if (fragmentValue != null && !fragmentValue.isBlank()) {
            return fragmentValue
        }
        return null
    }

    /** Searches the callback URI, its fragment and every (decoded) parameter value for one of [candidateKeys]. */
    @JvmStatic
    fun findQueryParameter(uri: Uri, candidateKeys: Set<String>): String? {
        // Keys are lowercased here because the lookup compares them with lowercased parameter names.
        val keys = candidateKeys.map { it.lowercase(Locale.ROOT) }.toSet()
        val direct = findFirstMatchingQueryParam(uri, keys)
        if (direct != null) {
            return direct
        }
        // Otherwise every parameter value, including the raw fragment, is searched, because a result
        // may sit inside a nested or encoded redirect URL.
        val candidates = buildList {
            for (name in uri.queryParameterNames) {
                val queryParameter = uri.getQueryParameter(name)
                if (queryParameter != null) {
                    add(queryParameter)
                }
            }
            val fragmentQuery = (uri.fragment ?: "").trim().removePrefix("?")
            if (!fragmentQuery.isBlank()) {
                add(fragmentQuery)
                val fragmentUri = Uri.parse("https://callback.local/?$fragmentQuery")
                for (name in fragmentUri.queryParameterNames) {
                    val queryParameter = fragmentUri.getQueryParameter(name)
                    if (queryParameter != null) {
                        add(queryParameter)
                    }
                }
            }
        }
        for (candidate in candidates) {
            // Each value is read both as a full URI and as a bare query string. Parsing errors are
            // caught so one bad value does not stop the search.
            val decoded = runCatching { Uri.decode(candidate) }.getOrDefault(candidate)
            val nested = runCatching { Uri.parse(decoded) }.getOrNull()
            if (nested != null) {
                val found = findFirstMatchingQueryParam(nested, keys)
                if (found != null) {
                    return found
                }
            }
            val asQuery = runCatching { Uri.parse("https://callback.local/?$decoded") }.getOrNull()
            if (asQuery != null) {
                val found = findFirstMatchingQueryParam(asQuery, keys)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }
}
