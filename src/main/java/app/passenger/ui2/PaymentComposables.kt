/*
 * Lets a signed-in user view and add payment methods. PaymentScreen keeps the list, a loading
 * flag, an error text and a sheet-visibility flag, and it loads the list through
 * PlaceSearchStarter whenever the user id changes. Confirming PaymentSheet closes it, adds the new
 * method to a copy of the current list and hands that list to startPaymentRequest. That function
 * sets loading, clears the error and runs PaymentMethodLoader in the screen's coroutine scope.
 */
package app.passenger.ui2

import app.components.AppCard
import app.components.CardStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ride.RideRepository
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PaymentScreen(onBack: () -> Unit) {
    val repository = remember { UserRepository() }
    val rideRepo = remember { RideRepository() }
    val scope = rememberCoroutineScope()
    // Read on every recomposition; userId is null when nobody is signed in, which later makes
    // startPaymentRequest do nothing.
    val currentUser = FirebaseAuth.getInstance().currentUser
    val userId = currentUser?.uid

    // Inside this function, this local state shadows the top-level paymentMethods list of payment
    // types.
    val paymentMethods = remember { mutableStateOf<List<PaymentMethod>>(emptyList()) }
    val isLoading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val showAddSheet = remember { mutableStateOf(false) }

    // Keyed on userId, so the load runs again, and the previous run is cancelled, when the
    // signed-in user changes.
    LaunchedEffect(userId) {
        PlaceSearchStarter(userId, scope, isLoading, error, repository, paymentMethods)
    }

    Scaffold(
        topBar = { PaymentTopBar(onBack) }
    ) { padding ->
        PaymentMethodsContent(padding, paymentMethods, isLoading, error, showAddSheet, userId, repository, rideRepo, scope)
    }
    
    if (showAddSheet.value) {
        // The sheet is closed before the save starts. The new list is the current value plus the
        // confirmed method, with no duplicate check: two methods plus one gives three.
        PaymentSheet(
            onDismiss = { showAddSheet.value = false },
            onConfirm = { method ->
                showAddSheet.value = false
                startPaymentRequest(userId, scope, isLoading, error, repository, rideRepo, paymentMethods, ArrayList(paymentMethods.value + method))
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSheet(
    onDismiss: () -> Unit,
    onConfirm: (PaymentMethod) -> Unit
) {
    // Form state is remembered inside the sheet, so each time the sheet is shown it starts again
    // at cash, with empty card fields and saving turned on.
    val paymentType = remember { mutableStateOf(PaymentType.cash) }
    val cardNumber = remember { mutableStateOf("") }
    val cardExpiry = remember { mutableStateOf("") }
    val cardCvv = remember { mutableStateOf("") }
    val saveCard = remember { mutableStateOf(true) }

    // Card fields apply only to credit and debit cards; every other type, including wallet and
    // zainCash, counts as not a card.
    val isCard = paymentType.value == PaymentType.creditCard || paymentType.value == PaymentType.debitCard
    val label = rememberPaymentTypeLabel(paymentType.value)

    ModalBottomSheet(onDismissRequest = onDismiss) {
        PaymentFormContent(
            onConfirm = onConfirm,
            paymentType = paymentType,
            cardNumber = cardNumber,
            cardExpiry = cardExpiry,
            cardCvv = cardCvv,
            saveCard = saveCard,
            isCard = isCard,
            paymentTypeLabel = label
        )
    }
}

val paymentMethods = listOf(
    PaymentType.cash, PaymentType.wallet, PaymentType.creditCard, 
    PaymentType.debitCard, PaymentType.zainCash, PaymentType.fibCard,
    PaymentType.areeba, PaymentType.simulator
)

@Composable
fun PaymentMethodItem(
    method: PaymentMethod,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    // The default method is shown raised, the others flat
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = if (method.isDefault) CardStyle.Elevated else CardStyle.Standard
    ) {
        ListItem(
            type = method,
            isSelected = method.isDefault,
            tint = primaryColor,
            onClick = onClick,
            onDelete = onDelete
        )
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit
) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = CardStyle.Elevated,
        onClick = onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No content description is given because the text beside the icon already names the
            // action.
            Icon(Icons.Default.Add, contentDescription = null)
            Text("Add Payment Method")
        }
    }
}

fun startPaymentRequest(
    userId: String?,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: UserRepository,
    rideRepo: RideRepository,
    paymentMethods: MutableState<List<PaymentMethod>>,
    updatedMethods: ArrayList<PaymentMethod>
) {
    // Returning before any state is touched means a signed-out user sees no spinner and no error.
    if (userId == null) return
    isLoading.value = true
    error.value = null
    scope.launch {
        try {
            PaymentMethodLoader(userId, repository, rideRepo, updatedMethods, paymentMethods)
        } catch (e: Exception) {
            // An exception without a message leaves the error null, so the screen shows no error
            // text.
            error.value = e.message
        } finally {
            // Clears the loading flag whether the loader finishes normally or throws.
            isLoading.value = false
        }
    }
}
