package app.passenger.ui2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import app.ads.AdLayout
import app.ride.FetchUserUseCase
import app.ride.PassengerProfileRewardConfig
import app.ride.UserRepository
import app.support.AdMediaViews
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ad
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.seltetix.core.models.Shipment
import RideLayout.ModalSheet
import theme.appColors

/**
 * The profile tab and menu (routes "profile" and main/profile), written from its callers (the tab
 * graph's NavComposable and the graph's ScreenRoute 9, through ProfileComposablesKt): onLogout
 * signs out, onHome leaves for the home tab and onNavigate opens a route or a menu key. It loads
 * the user and the reward, and draws the first commit's menu (AdSectionContent around
 * RideDetailsContent) and the logout item's confirmation.
 */
@Composable
fun ProfileScreen(onLogout: () -> Unit, onHome: () -> Unit, onNavigate: (Any?) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userRepository = remember { UserRepository() }
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    val user = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf(userId != null) }
    val loggedIn = remember { mutableStateOf(userId != null) }
    val reward = remember { mutableStateOf<PassengerProfileRewardConfig?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val seniorMode = remember {
        mutableStateOf(context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).getBoolean("passenger.settings.seniorMode", false))
    }
    LaunchedEffect(userId) {
        UserLoader(userId, userRepository, loading, FetchUserUseCase(), reward, error, user)()
    }
    BackHandler(onBack = onHome)
    val open: (Any?) -> Unit = { key -> onNavigate(menuRoute(key)) }
    val current = user.value as User?
    val rewardConfig = reward.value
    // The first commit's menu: AdSectionContent's scaffold body around RideDetailsContent, its
    // states handed over in the form-field slots it names them by. The header's ad is a stand-in.
    @Suppress("UNCHECKED_CAST")
    val body = AdSectionContent(
        120.dp, Ad(), MenuAdLayout, MaterialTheme.colorScheme, userId.orEmpty(),
        current != null && !current.isProfileCompleted && rewardConfig != null,
        open, languageLabel(ThemeKeys.arabicKey.value), context, scope, userRepository,
        user as MutableState<String>, loggedIn as MutableState<String>, loading as MutableState<String>,
        error as MutableState<String>, reward as MutableState<String>, ThemeKeys.darkThemeKey as MutableState<Any?>,
        seniorMode as MutableState<String>, showLogoutDialog,
    )
    Scaffold(containerColor = MaterialTheme.colorScheme.background) { padding -> body(padding) }
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            title = { Text(stringResource(R.string.passenger_account_logout)) },
            confirmButton = {
                TextButton(onClick = { showLogoutDialog.value = false; onLogout() }) {
                    Text(stringResource(R.string.passenger_account_logout))
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog.value = false }) { Text(stringResource(R.string.common_cancel)) }
            },
        )
    }
}

/** A menu row's key as a route: the support rows pass SupportRoutes or plain keys (ScreenSectionLambda). */
internal fun menuRoute(key: Any?): Any? = when (key) {
    "AI_ASSISTANT" -> "support/ai"
    "PRIVACY_POLICY" -> "support/privacy"
    "TERMS" -> "support/terms"
    else -> key
}

object SupportRoutes {
    const val SUPPORT_FAQ = "support/faq"
    const val SUPPORT_COMPLAINTS = "support/complaints"
}

/** The language's own name for the settings row, from the stored code (AddressNormalizer's codes). */
internal fun languageLabel(code: String): String = when (app.payment.AddressNormalizer.normalize(code)) {
    "ar" -> "العربية"
    "en" -> "English"
    "ckb-Arab-IQ" -> "کوردی"
    "kmr-Arab-IQ" -> "Kurmancî"
    else -> "System"
}

/** The menu's header: ProfileHeader, with the wallet balance chip of a loaded user. */
@Composable
fun MenuComposable(ad: Ad?, user: User?, loggedIn: Boolean, onSelect: (Any?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ProfileScreens.ProfileHeader(user, ad, false) { if (loggedIn) onSelect("profile/edit") }
        if (user != null) {
            Surface(
                shape = CircleShape,
                color = appColors().surface,
                modifier = Modifier.clickable { onSelect("wallet") },
            ) {
                Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    StatChipRenderer(user, MaterialTheme.colorScheme.onSurface.value.toLong())(this, null, 0)
                }
            }
        }
    }
}

/**
 * The account group: edit profile, saved places, wallet and history as RouteNavigationAction opens
 * them (its kinds 12 to 15), then trusted contacts, the invite screen and the about page (guess: the
 * first commit opens these from the ride's emergency sheet and the graph only), and the referral card.
 */
@Composable
fun AccountRows(user: User?, onSelect: (Any?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SettingsSection {
            SettingsOptionRow(Icons.Filled.Edit, stringResource(R.string.passenger_profile_edit), onClick = route(12, onSelect))
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.Place, stringResource(R.string.passenger_saved_locations_title), onClick = route(13, onSelect))
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.AccountBalanceWallet, stringResource(R.string.passenger_wallet_title), onClick = route(14, onSelect))
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.History, stringResource(R.string.passenger_history_title), onClick = route(15, onSelect))
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.People, stringResource(R.string.passenger_trusted_contact_title), onClick = { onSelect("support/trustedContact") })
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.Share, stringResource(R.string.passenger_invite_title), onClick = { onSelect("support/invite") })
            SettingsDivider()
            SettingsOptionRow(Icons.Filled.Info, stringResource(R.string.passenger_about_title), onClick = { onSelect("support/about") })
        }
        ProfileScreens.ReferralCard(user, null)
    }
}

/** The menu ad's media scale (AdSectionContent's AdLayout): the ad is a stand-in, cropped. */
object MenuAdLayout : AdLayout, ContentScale by ContentScale.Crop

private val lambdaBlock = Class.forName("androidx.compose.runtime.internal.ComposableLambdaImpl").getDeclaredField("_block").apply { isAccessible = true }

/**
 * The ComposableLambda a list item draws: a holder built around another composable lambda
 * (NavDestinations' entries over PassengerScreenLambdas' and ComposeBlock2's items) draws that one,
 * since the runtime invokes a holder's block as a plain function.
 */
internal fun drawnLambda(content: ComposableLambda): ComposableLambda =
    content.takeIf { lambdaBlock.declaringClass.isInstance(it) }?.let { lambdaBlock.get(it) as? ComposableLambda }?.let(::drawnLambda) ?: content

/** RouteNavigationAction of the kind, as a click handler. */
internal fun route(kind: Int, onNavigate: (Any?) -> Unit): () -> Unit = { RouteNavigationAction(kind, onNavigate).invoke() }

/** A card holding a group of settings rows. */
@Composable
fun SettingsSection(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(ProfileDimens.CardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = appColors().surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        content = content,
    )
}

@Composable
fun AccountGroupCard(content: @Composable ColumnScope.() -> Unit) = SettingsSection(content)

/** The same card for a ComposableLambda of ColumnScope content (SettingsContent's card). */
@Composable
fun AccountGroupCard(content: ComposableLambda) = SettingsSection { content.invoke(this, currentComposer, 0) }

/** A settings row: icon, title, optional subtitle and a chevron; the whole row is clickable. */
@Composable
fun SettingsOptionRow(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    showChevron: Boolean = true,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (showChevron) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A settings row with a switch; the switch and the row both toggle it. */
@Composable
fun SwitchSettingsRow(
    icon: ImageVector,
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    subtitle: String? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The divider between settings rows; inset is the start indent in dp. */
@Composable
fun SettingsDivider(inset: Int = 0) {
    HorizontalDivider(Modifier.padding(start = (16 + inset).dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
}

/** A group heading of the menu list. */
@Composable
fun ProfileGroupHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 4.dp, top = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** A centred title with a subtitle, for loading and empty rows. */
@Composable
fun EmptyState(title: String, subtitle: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The menu's logout button. */
@Composable
fun LogoutButton(modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(ProfileDimens.CardCornerRadius)) {
        Icon(Icons.AutoMirrored.Filled.Logout, null, tint = MaterialTheme.colorScheme.error)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.passenger_account_logout), color = MaterialTheme.colorScheme.error)
    }
}

/** An ad's media filling the header (AdMediaViews.AdMedia, tagged with its source). */
@Composable
fun AdBanner(ad: Ad, modifier: Modifier, contentScale: ContentScale, tag: String) =
    AdMediaViews.AdMedia(ad, modifier, contentScale = contentScale, source = tag)

/** Sizes the profile screens share. */
object ProfileDimens {
    val HeaderCornerRadius = 24.dp
    val CardCornerRadius = 18.dp

    // In dp, as the edit screen hands them to the layout helpers.
    const val avatarSize = 104f
    const val cardCornerRadius = 20f
    const val buttonHeight = 52f
    const val buttonCornerRadius = 16f
}

/** The theme and language settings under the names the settings code reads (ThemeKeys' states). */
object ThemeStore {
    val language: MutableState<String> get() = ThemeKeys.arabicKey
    val theme: MutableState<String> get() = ThemeKeys.darkThemeKey
}

object ThemeState {
    val current: MutableState<String> get() = ThemeKeys.darkThemeKey
}

/** Settings row callbacks (kind 16 the language screen, 17 the notifications): RouteNavigationAction's. */
fun NavigationCallback(kind: Int, onNavigate: Function1<Any?, Any?>): () -> Unit =
    { RouteNavigationAction(kind, onNavigate).invoke() }

/** The dark-mode switch: SettingsActionHandler of the context, kind 1. */
fun ContextToggleCallback(context: Context, kind: Int): (Boolean) -> Unit =
    { SettingsActionHandler(context, kind)(it) }

/** Senior mode as SettingsContent takes it: SeniorModeHandler kind 1 keeps it on the device and in the user document and restarts the activity. */
class SeniorModeToggle(context: Context, userId: String?, state: MutableState<Boolean>, scope: CoroutineScope, repository: UserRepository) : (Boolean) -> Unit {
    private val handler = SeniorModeHandler(context, userId, state, scope, repository)
    override fun invoke(seniorMode: Boolean) {
        handler(seniorMode)
    }
}

/** Stores the senior-mode choice in the user document. */
class UpdateSeniorModeTask(
    private val repository: UserRepository,
    private val userId: String,
    private val seniorMode: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.setUserData(userId, mapOf("seniorMode" to seniorMode)) }
    }
}

/** Lets a LazyListScope take the Java ComposableLambda holders' items as item content. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** The wallet chip's currency label colour. */
object ConfigHolder {
    val labelColor: Color
        @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
}

/** A shipment row of a list (ScreenSectionLambda's other kinds): its summary, clickable. */
@Composable
fun ShipmentItem(shipment: Shipment, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) { ModalSheet.ShipmentSummary(shipment) }
}

/** An icon with a line of contact text (the about screen's contact card). */
@Composable
fun ContactInfoRow(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(10.dp))
        Text(text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A numbered step of the invite card. */
@Composable
fun InviteStepRow(number: String, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primary, modifier = Modifier.size(24.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Text(number, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The about screen's surface: the app's name and version, then the about and contact cards. */
object PassengerSurfaceLambdas {
    val surfaceBody: @Composable () -> Unit = {
        val context = LocalContext.current
        val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "" }
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.passenger_about_app_name), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.passenger_about_version, version), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Card(modifier = Modifier.fillMaxWidth(), content = PassengerScreenLambdas.aboutCard)
            Card(modifier = Modifier.fillMaxWidth(), content = PassengerScreenLambdas.contactCard)
        }
    }
}

/** A choice row's label with a check mark while it is selected (SelectableItemRenderer2). */
@Composable
fun StatusChip(label: String, variant: Int, selected: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
        if (selected) {
            Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The amount entry's sizes (ProfileContentLambda kind 0): the currency label and the amount. */
val CurrencyFontSize = 18.sp
val AmountFontSize = 34.sp

/** The referral chip's colours: the referral card's gold and brown. */
val ReferralChipBackground get() = ProfileScreens.ReferralGold
val ReferralChipContent get() = ProfileScreens.ReferralBrown

/** The palette's icon tint as a Color (its secondary text colour, as PaletteColors has it). */
val PassengerPalette.iconTint: Color get() = Color(textSecondary.toULong())

/** The about page (support/about): the app's name and version, and the about and contact cards. */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = { app.payment.ActionRouter.TopBar(stringResource(R.string.passenger_about_title), onBack) },
        content = PassengerScreenLambdas.scaffoldContent,
    )
}
