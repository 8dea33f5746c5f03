package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.passenger.components.paymentTypeLabel
import app.passenger.profile.CardVariant
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

// The payment methods screen's pieces that PaymentComposables.kt calls and no file declares.

/** The payment types offered, under the names the add form and its factory read. */
val paymentMethodOptions: List<PaymentType> get() = paymentMethods
val paymentOptions: List<PaymentType> get() = paymentMethods

@Composable
fun rememberPaymentTypeLabel(type: PaymentType): String = paymentTypeLabel(LocalContext.current, type)

/** A payment type chip's label. */
@Composable
fun Text(text: PaymentType) = androidx.compose.material3.Text(rememberPaymentTypeLabel(text))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.passenger_menu_payment_methods)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
            }
        },
    )
}

/** The add sheet's form: PaymentMethodsContent2 under the names PaymentSheet passes. */
@Composable
fun PaymentFormContent(
    onConfirm: (PaymentMethod) -> Unit,
    paymentType: MutableState<PaymentType>,
    cardNumber: MutableState<String>,
    cardExpiry: MutableState<String>,
    cardCvv: MutableState<String>,
    saveCard: MutableState<Boolean>,
    isCard: Boolean,
    paymentTypeLabel: String,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        PaymentMethodsContent2(paymentTypeLabel, isCard, onConfirm, paymentType, cardNumber, cardExpiry, cardCvv, saveCard)
    }
}

/** Room below the last payment method (guess: a spacer, as the list's trailing item). */
val paymentMethodsTrailingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

/** One saved method: tapping it makes it the default, the bin removes it. */
@Composable
fun ListItem(type: PaymentMethod, isSelected: Boolean, tint: Color, onClick: () -> Unit, onDelete: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(type.name.ifBlank { rememberPaymentTypeLabel(type.type) }, style = MaterialTheme.typography.titleSmall)
            Text(
                listOfNotNull(rememberPaymentTypeLabel(type.type), type.last4?.let { "•••• $it" }, type.expiryDate).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (isSelected) {
            Icon(Icons.Filled.CheckCircle, contentDescription = stringResource(R.string.passenger_payment_methods_set_default), tint = tint)
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.DeleteOutline, contentDescription = stringResource(R.string.common_remove))
        }
    }
}

/** The screen's body as PaymentScreen calls it: PaymentMethodsContent's list variant inside the scaffold's padding. */
@Composable
fun PaymentMethodsContent(
    padding: PaddingValues,
    paymentMethods: MutableState<List<PaymentMethod>>,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
    showAddSheet: MutableState<Boolean>,
    userId: String?,
    repository: UserRepository,
    rideRepo: RideRepository,
    scope: CoroutineScope,
) {
    val content = remember(userId, scope, repository, rideRepo) {
        PaymentMethodsContent(scope, rideRepo, repository, showAddSheet, isLoading, paymentMethods, error, userId.orEmpty())
    }
    Box(Modifier.padding(padding)) { content.invoke(currentComposer, 0) }
}

/** The list's empty state (PaymentMethodsContent's card). */
internal object ComposableSingletons1 {
    val emptyCardContent: @Composable ColumnScope.() -> Unit = { PassengerScreenContent.paymentMethodsEmptyText() }
}

/**
 * Saves the methods as startPaymentRequest's call gives them (PaymentMethodLoader's class, which
 * nothing builds, does the same with its own error and loading states): the list, then the default
 * on the active ride, then the list on screen with the default first.
 */
suspend fun PaymentMethodLoader(
    userId: String,
    repository: UserRepository,
    rideRepo: RideRepository,
    methods: ArrayList<PaymentMethod>,
    methodsState: MutableState<List<PaymentMethod>>,
) {
    repository.updatePaymentMethods(userId, methods)
    val method = methods.firstOrNull { it.isDefault } ?: methods.firstOrNull()
    if (method != null) rideRepo.updatePaymentMethod(userId, method)
    methodsState.value = methods.sortedByDescending { it.isDefault }
}
