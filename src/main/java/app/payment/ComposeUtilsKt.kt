package app.payment

import app.ride2.IraqiCityResolver
import androidx.compose.runtime.Composable
import com.seltetix.core.models.ProfileCompletionQuestion

/**
 * The shared helpers and screens the app calls as ComposeUtilsKt.X: from Kotlin by name, and from
 * Java as statics (with composer and flags for the composables), so each member is @JvmStatic.
 * Members are written from their callers as they come into the build.
 */
object ComposeUtilsKt {
    /** The city an address lies in (its governorate name), or the trimmed address when none is known. */
    @JvmStatic
    fun shortenAddress(address: String): String = IraqiCityResolver.resolveCityName(address)

    /**
     * The referral code derived from a user id, as the profile's referral card derives it: "TOP"
     * and the id's last six characters in upper case.
     */
    @JvmStatic
    fun formatTopLabel(userId: String): String = "TOP" + userId.trim().takeLast(6).uppercase(java.util.Locale.ROOT)

    @JvmStatic
    fun getQuestionTitle(question: com.seltetix.core.models.ProfileCompletionQuestion, arabic: Boolean): String =
        app.payment.getQuestionTitle(question, arabic)

    @JvmStatic
    fun getPlaceholderText(question: com.seltetix.core.models.ProfileCompletionQuestion, arabic: Boolean): String =
        app.payment.getPlaceholderText(question, arabic)

    /**
     * The active ride's map in the form its restart lambda calls (MapScreenContent): RideComponents'
     * RideMap with the trail and route (guess: stops, interactive and followCamera have no part there).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun RideMap(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, pickup: com.google.android.gms.maps.model.LatLng,
        dropoff: com.google.android.gms.maps.model.LatLng, driverLocation: com.google.android.gms.maps.model.LatLng?, stops: List<*>,
        routePoints: List<com.google.android.gms.maps.model.LatLng>, trailPoints: List<com.google.android.gms.maps.model.LatLng>,
        status: com.seltetix.core.models.RideStatus, interactive: Boolean, followCamera: Boolean, pickupEta: app.passenger.ui2.MapMarkerEta?,
        dropoffEta: app.passenger.ui2.MapMarkerEta?, driverEta: app.passenger.ui2.MapMarkerEta?,
    ) = app.passenger.components.RideMap(
        modifier, pickup, dropoff, driverLocation, trailPoints, routePoints, null, status,
        androidx.compose.foundation.isSystemInDarkTheme(), false, pickupEta, dropoffEta, driverEta,
    )

    /** The SOS screen (ActionLambda's last variant): app.payment.SupportScreen. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SupportScreen(onBack: () -> Unit, onOpenSosChat: () -> Unit) = app.payment.SupportScreen(onBack, onOpenSosChat)

    /** The ride banner (RideComposeBlock's restart, its arguments in that order): ui2's RideBanner. */
    @JvmStatic
    fun RideBanner(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideBanner(ride, onClick, modifier) }

    /** The profile-completion screen (completeProfile). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BalanceScreen(onBack: () -> Unit) = app.passenger.ui2.ProfileCompletionScreen(onBack)

    /** The AI assistant (support/ai). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AiChatScreen(onBack: () -> Unit) = app.passenger.ui2.AiChatScreen(onBack)

    /** Sets a flag (ActionRouter.setBooleanState), for the Java callers that name it here. */
    @JvmStatic
    fun setBooleanState(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) = ActionRouter.setBooleanState(state, value)


    /** The profile questions' rows (DialogComposable kinds 2 and 3) under this name: ProfileQuestionInputs.kt's. */
    @JvmStatic
    @Composable
    fun QuestionSwitchRow(question: ProfileCompletionQuestion, answer: String, arabic: Boolean, onChange: (String) -> Unit) =
        app.payment.QuestionSwitchRow(question, answer, arabic, onChange)

    @JvmStatic
    @Composable
    fun QuestionOptionsList(question: ProfileCompletionQuestion, selected: List<String>, arabic: Boolean, onSelect: (List<String>) -> Unit) =
        app.payment.QuestionOptionsList(question, selected, arabic, onSelect)
}
