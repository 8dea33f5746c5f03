package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
}
