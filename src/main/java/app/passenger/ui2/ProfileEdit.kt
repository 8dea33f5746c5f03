package app.passenger.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.profile.AccountRemover
import app.payment.ActionRouter
import app.ride.ProfilePhotoUploader
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * StateAction for the edit screen's dialog flags, which ProfileScreenContent numbers on its own: 20
 * opens the delete dialog, 21 and 22 close the date picker and the delete dialog (the class
 * StateAction numbers the sign-in screens' flags).
 */
fun StateAction(kind: Int, state: MutableState<Any?>): () -> Unit = { state.value = kind == 20 }

/** Opens the photo picker for an image (the avatar, kind 3, and its label, kind 4). */
class LauncherAction(private val launcher: ActivityResultLauncher<String>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}

/* The bodies of the edit screen's slot lambdas (the Java classes of the same names hand on to them). */

/** Kind 10: the error card's message; 11 and 12: a dialog's cancel button. */
@Composable
fun StateSlot(kind: Int, state: MutableState<Any?>) {
    if (kind == 10) {
        Text((state.value as String?).orEmpty(), color = MaterialTheme.colorScheme.error)
    } else {
        TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.common_cancel)) }
    }
}

/** The saved dialog's OK: closes it and leaves the screen. */
@Composable
fun CallbackConfirmButton(onFinished: () -> Unit, state: MutableState<Any?>) {
    TextButton(onClick = { state.value = false; onFinished() }) { Text(stringResource(R.string.common_ok)) }
}

/** The date picker's OK: the picked day becomes the date of birth and the picker closes. */
@Composable
fun DatePickerConfirmButton(pickerState: DatePickerState, selectedDate: MutableState<Any?>, showPicker: MutableState<Any?>) {
    TextButton(onClick = {
        pickerState.selectedDateMillis?.let { selectedDate.value = Date(it) }
        showPicker.value = false
    }) { Text(stringResource(R.string.common_ok)) }
}

/** The date picker dialog's body. */
@Composable
fun DatePickerDialogBody(pickerState: DatePickerState) = DatePicker(state = pickerState)

/** The save button's label: a spinner while saving, else "Save". */
@Composable
fun SaveButtonLabel(saving: MutableState<Any?>) {
    if (saving.value as Boolean) {
        CircularProgressIndicator(Modifier.size(20.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
    } else {
        Text(stringResource(R.string.passenger_profile_save))
    }
}

/**
 * The delete dialog's confirm button: RequestRunner deletes the account through AuthRepository's
 * submit (deleteAccount: the deleteOwnAccount callable, else a local cleanup), then the screen
 * finishes; a failure shows in the error card.
 */
@Composable
fun DeleteAccountButton(
    scope: CoroutineScope,
    accountRemover: AccountRemover,
    onFinished: () -> Unit,
    showDialog: MutableState<Any?>,
    deleting: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    val failed = stringResource(R.string.passenger_profile_delete_failed)
    TextButton(onClick = {
        showDialog.value = false
        deleting.value = true
        error.value = null
        @Suppress("UNCHECKED_CAST")
        scope.launch { RequestRunner(accountRemover, onFinished, failed, error as MutableState<String?>, deleting as MutableState<Boolean>).run() }
    }) { Text(stringResource(R.string.passenger_profile_delete_account), color = MaterialTheme.colorScheme.error) }
}

/** The edit screen's dialog texts: RideCardLambdas' title and message holders. */
object ProfileDialogTexts {
    val deleteTitle: ComposableLambda get() = RideCardLambdas.cardLambda1
    val deleteText: ComposableLambda get() = RideCardLambdas.cardLambda2
    val infoTitle: ComposableLambda get() = RideCardLambdas.cardLambda3
    val infoText: ComposableLambda get() = RideCardLambdas.cardLambda4
}

/** Fixed texts of the screens, as composable lambdas the Java holders wrap. */
object ScreenContentLambda7 {
    @JvmField
    val deleteAccountTitle: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_delete_account)) }

    @JvmField
    val deleteAccountDescription: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_delete_confirm)) }

    @JvmField
    val photoPendingTitle: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_photo_pending_badge)) }

    @JvmField
    val photoPendingMessage: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_photo_pending_message)) }

    // The sign-up form's labels (LambdaCache). guess: the help label names the phone field.
    @JvmField val authHelpLabel: @Composable () -> Unit = { Text(stringResource(R.string.passenger_login_phone_label)) }
    @JvmField val firstNameLabel: @Composable () -> Unit = { Text(stringResource(R.string.first_name)) }
    @JvmField val countryCodeSearch: @Composable () -> Unit = { Text(stringResource(R.string.passenger_country_code_search)) }

    // The account menu's title and its sign-out row and confirmation (NavDestinations).
    @JvmField val accountTitle: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_group_account)) }
    @JvmField val logoutConfirmTitle: @Composable () -> Unit = { Text(stringResource(R.string.passenger_account_logout)) }
    @JvmField val logoutConfirmMessage: @Composable () -> Unit = { Text(stringResource(R.string.passenger_account_logout_confirm)) }
    @JvmField val logoutRow: @Composable () -> Unit = { Text(stringResource(R.string.passenger_account_logout), color = MaterialTheme.colorScheme.error) }

    // The bottom bar's tab icons, unselected then selected (RideSheetLambdas). guess: home, history, wallet, profile in that order.
    @JvmField val aioIconButton: @Composable () -> Unit = app.screens.BottomNavIcons.Home
    @JvmField val homeIcon: @Composable () -> Unit = app.screens.BottomNavIcons.HomeSelected
    @JvmField val defaultIcon: @Composable () -> Unit = app.screens.BottomNavIcons.History
    @JvmField val historyIcon: @Composable () -> Unit = app.screens.BottomNavIcons.HistorySelected
    @JvmField val mobileIcon: @Composable () -> Unit = app.screens.BottomNavIcons.Wallet
    @JvmField val helperIcon: @Composable () -> Unit = app.screens.BottomNavIcons.WalletSelected
    @JvmField val accountCircleIcon: @Composable () -> Unit = app.screens.BottomNavIcons.ProfileSelected
    @JvmField val accountCircleOutlinedContent: @Composable () -> Unit = app.screens.BottomNavIcons.Profile

    /** A section's title (SectionDestinations). guess: the ride details' section title. */
    @JvmField val sectionContent: @Composable () -> Unit = { Text(stringResource(R.string.passenger_ride_details_section_title)) }

    /** A dialog's close button label (RideHeaderLambda). */
    @JvmField val closeButtonDialog: @Composable () -> Unit = { Text(stringResource(R.string.common_close)) }

    /** The account's balance heading (DefaultLambdaHolder). guess: the wallet's title. */
    @JvmField val accountBalanceContent: @Composable () -> Unit = { Text(stringResource(R.string.passenger_wallet_title)) }

    /** The aio's coming-soon dialog (ProfileDestinations): its title and message. */
    @JvmField
    val aioComingSoonTitle: @Composable () -> Unit = { Text(stringResource(R.string.p18_aio_coming_soon_title)) }

    @JvmField
    val aioComingSoonMessage: @Composable () -> Unit = { Text(stringResource(R.string.p18_aio_coming_soon_message)) }
}

/** The edit screen's save: SearchLoadAction's first form, which launches SubmitProfileAction. */
typealias SaveProfileClick = SearchLoadAction
