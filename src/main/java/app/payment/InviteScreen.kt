package app.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.ui2.PassengerScreenLambdas
import app.passenger.ui2.ProfileContentLambda
import app.passenger.ui2.loadReferralCode
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay

/**
 * The invite screen (support/invite): the user's referral code (loadReferralCode) in its chip, a
 * button that copies it and one that shares it, and the steps card of how inviting works.
 */
@Composable
fun InviteScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    val repository = remember { UserRepository() }
    val code = remember { mutableStateOf("") }
    val copied = remember { mutableStateOf(false) }
    LaunchedEffect(userId) { if (userId != null) loadReferralCode(repository, userId, code) }
    LaunchedEffect(copied.value) {
        if (copied.value) {
            delay(2000)
            copied.value = false
        }
    }
    val available = code.value.isNotBlank()
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_invite_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.passenger_invite_your_code), style = MaterialTheme.typography.titleMedium)
            ProfileContentLambda(3, code.value, copied, available)()
            Button(onClick = { copyReferralCode(context, code.value); copied.value = true }, enabled = available, modifier = Modifier.fillMaxWidth(), content = PassengerScreenLambdas.inviteCopyButton)
            OutlinedButton(onClick = { shareReferralCode(context, code.value) }, enabled = available, modifier = Modifier.fillMaxWidth(), content = PassengerScreenLambdas.shareSubmitButton)
            Card(modifier = Modifier.fillMaxWidth(), content = PassengerScreenLambdas.inviteStepsCard)
        }
    }
}

internal fun copyReferralCode(context: Context, code: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.passenger_referral_clipboard_label), code))
}

internal fun shareReferralCode(context: Context, code: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
    context.startActivity(Intent.createChooser(send, context.getString(R.string.passenger_invite_title)))
}
