package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.ActionRouter
import app.ride.ComplaintRepository
import app.ride.RideRepository
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * The complaints screen (support/complaints): the passenger's current ride (the one RideRepository
 * keeps in view: active, unassigned or completed and not yet rated) and the complaint sheet about
 * it, which leaves the screen when it closes; without such a ride, the notice that there is none.
 */
@Composable
fun ComplaintsScreen(onBack: () -> Unit) {
    val ride = remember { mutableStateOf<Ride?>(null) }
    val user = remember { mutableStateOf<User?>(null) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid != null) {
            // guess: the complaint is about the ride the app keeps in view (the notice speaks of no active ride).
            ride.value = runCatching { RideRepository().getRecentRides(uid) }.getOrNull()
            user.value = runCatching { UserRepository().getUser(uid) }.getOrNull()
        }
        loading.value = false
    }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.complaints_title), onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val current = ride.value
            when {
                loading.value -> CircularProgressIndicator()
                current == null -> Card(Modifier.fillMaxWidth()) { ScreenContent2.NoActiveRideItem() }
                else -> ComplaintSection(current, user.value, onBack)
            }
        }
    }
}

/** The complaint sheet's body: the category menu and the description, sent by FormSubmitAction3. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComplaintSheetContent(
    ride: Ride,
    isSubmitting: MutableState<Boolean>,
    selectedCategory: MutableState<String>,
    complaintText: MutableState<String>,
    errorMessage: MutableState<String?>,
    context: Context,
    showCategoryMenu: MutableState<Boolean>,
    scope: CoroutineScope,
    complaintRepository: ComplaintRepository,
    user: User?,
    showComplaintSent: MutableState<Boolean>,
    onClick: () -> Unit,
    complaintOptions: List<String>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.complaints_make_complaint), style = MaterialTheme.typography.titleMedium)
        ExposedDropdownMenuBox(showCategoryMenu.value, { showCategoryMenu.value = it }) {
            OutlinedTextField(
                selectedCategory.value, {},
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                readOnly = true,
                label = { ScreenContent2.ComplaintsTypeLabel() },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(showCategoryMenu.value) },
            )
            ExposedDropdownMenu(showCategoryMenu.value, { showCategoryMenu.value = false }) {
                for (option in complaintOptions) {
                    DropdownMenuItem({ Text(option) }, { selectedCategory.value = option; showCategoryMenu.value = false })
                }
            }
        }
        OutlinedTextField(
            complaintText.value, { complaintText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { ScreenContent2.ComplaintsDescriptionLabel() },
            minLines = 3,
        )
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val submit = FormSubmitAction3(context, ride, scope, selectedCategory, errorMessage, complaintText, isSubmitting, complaintRepository, user, showComplaintSent)
        Button({ submit.invoke() }, Modifier.fillMaxWidth(), enabled = !isSubmitting.value, shape = RoundedCornerShape(12.dp)) {
            Text(stringResource(if (isSubmitting.value) R.string.complaints_submitting else R.string.complaints_submit))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComplaintSection(
  ride: Ride,
  user: User?,
  onClick: () -> Unit
) {
  val context = LocalContext.current
  val complaintRepository = remember { ComplaintRepository() }
  val scope = rememberCoroutineScope()
  val complaintText = remember(ride.id) { mutableStateOf("") }
  val isSubmitting = remember(ride.id) { mutableStateOf(false) }
  val selectedCategory = remember(ride.id) { mutableStateOf("") }
  val showCategoryMenu = remember(ride.id) { mutableStateOf(false) }
  val showComplaintSent = remember(ride.id) { mutableStateOf(false) }
  val errorMessage = remember(ride.id) { mutableStateOf<String?>(null) }
  val complaintOptions = listOf(
    stringResource(R.string.complaints_driver_behavior),
    stringResource(R.string.complaints_vehicle_condition),
    stringResource(R.string.complaints_payment_issue),
    stringResource(R.string.complaints_route_problem),
    stringResource(R.string.complaints_other)
  )
  // Confirming the sent dialog also calls onClick, which closes the whole complaint section.
  if (showComplaintSent.value) {
    AlertDialog(
      onDismissRequest = { showComplaintSent.value = false },
      confirmButton = {
        TextButton(onClick = {
          showComplaintSent.value = false
          onClick()
        }) {
          Text(stringResource(R.string.common_ok))
        }
      },
      title = { Text(stringResource(R.string.complaints_sent_title)) },
      text = { Text(stringResource(R.string.complaints_sent_message)) },
    )
  }
  ModalBottomSheet(
    onDismissRequest = onClick,
    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
  ) {
    ComplaintSheetContent(
      ride, isSubmitting, selectedCategory, complaintText, errorMessage, context,
      showCategoryMenu, scope, complaintRepository, user, showComplaintSent, onClick, complaintOptions,
    )
  }
}

