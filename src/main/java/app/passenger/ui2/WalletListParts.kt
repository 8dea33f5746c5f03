package app.passenger.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.components.ButtonUi
import app.payment.FareCalculator
import app.payment.formatIqd
import app.ride.TransactionRepository
import app.ride.UserRepository
import app.ui.lambda.ScopeWrapper
import com.seltetix.core.models.Transaction
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names the first commit's wallet list calls and no file declares: PaymentCardSection (the
// screen's Scaffold body, pull to refresh) over PaymentCardListContent, which runs RefreshableContent,
// whose LazyColumn is SupportListContent. Nothing builds PaymentCardSection: WalletScreen
// (WalletScreens.kt) is the running wallet.

/**
 * RefreshableContent's list element and its callback's argument (the name was guessed from a
 * booking screen): the wallet list's quick amount rows and the transaction a tap hands on, any value.
 */
typealias RideOfferDto = Any?

/**
 * The wallet list's refresh (PaymentCardSection): one at a time, the balance of the user document
 * of [userId] into balanceState and its transactions (newest first, TransactionRepository's order)
 * into transactionsState; a failure's message goes to errorState. The refreshing flag ends either way.
 */
class RetryCallbackHolder(
    private val refreshing: MutableState<Boolean>,
    private val userId: String,
    private val scope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val users: UserRepository,
    private val transactions: TransactionRepository,
    private val balanceState: MutableState<*>,
    private val transactionsState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (refreshing.value) return
        refreshing.value = true
        (errorState as MutableState<Any?>).value = null
        scope.launch {
            try {
                (balanceState as MutableState<Any?>).value = users.getUser(userId)?.walletBalance ?: 0.0
                (transactionsState as MutableState<Any?>).value = transactions.fetchTransactions(userId)
            } catch (e: Exception) {
                (errorState as MutableState<Any?>).value = e.localizedMessage
            } finally {
                refreshing.value = false
            }
        }
    }
}

/**
 * PaymentCardSection's pull-to-refresh body: RefreshableContent with the section's values, in its
 * order. The section's String-typed states are the list's selection, error, balance and transactions.
 */
@Suppress("UNCHECKED_CAST")
fun PaymentCardListContent(
    bottomPadding: Dp, listState: ScopeWrapper, selectedState: MutableState<String>, onTopUp: (Any?, Any?) -> Unit,
    scope: CoroutineScope, message: String, amounts: List<Any?>, ready: Boolean, balance: Int, onTransaction: (Any?) -> Unit,
    errorState: MutableState<String>, refreshing: MutableState<Boolean>, balanceState: MutableState<String>,
    hostState: SnackbarHostState, transactionsState: MutableState<String>,
): @Composable BoxScope.() -> Unit = {
    RefreshableContent(
        bottomPadding, listState, selectedState as MutableState<String?>, onTopUp, scope, message, amounts, ready, balance,
        onTransaction, errorState as MutableState<String?>, refreshing, balanceState as MutableState<String?>, hostState,
        transactionsState as MutableState<String?>,
    )
}

/**
 * SupportListContent in the form RefreshableContent builds it, whose states are typed by what the
 * refresh holds in them (the refreshing flag, the balance, the transactions), as the LazyColumn
 * content it is (the class implements the JVM's Function1 interface, which Kotlin types apart).
 */
@Suppress("UNCHECKED_CAST")
internal fun SupportListContent(
    refreshing: MutableState<Boolean>, errorState: MutableState<String?>, selectedState: MutableState<String?>,
    onTopUp: (String, Boolean) -> Unit, scope: CoroutineScope, message: String?, listState: LazyListState, transactionsIndex: Int,
    balanceState: MutableState<String?>, hostState: SnackbarHostState, amounts: List<RideOfferDto>, ready: Boolean, balance: Int,
    transactionsState: MutableState<String?>, onTransaction: (RideOfferDto) -> Unit,
) = SupportListContent(
    refreshing as MutableState<Any?>, errorState, selectedState as MutableState<Any?>, onTopUp as kotlin.jvm.functions.Function2<Any?, Any?, Any?>, scope,
    message.orEmpty(), listState, transactionsIndex, balanceState as MutableState<Any?>, hostState, amounts, ready, balance,
    transactionsState as MutableState<List<Any?>>, onTransaction as kotlin.jvm.functions.Function1<Any?, Any?>,
) as LazyListScope.() -> Unit

/** A list item whose content is a holder's ComposableLambda (SupportListContent's ItemKeys entries). */
fun LazyListScope.item(content: ComposableLambda) = item { drawnLambda(content).invoke(this, currentComposer, 0) }

/**
 * The wallet list's state rows (SupportListContent): kind 9 a bar while the list refreshes (its
 * state is the refreshing flag; guess), kind 10 the load's error message while one is set.
 */
@Composable
fun FilterSection(kind: Int, state: MutableState<*>) {
    when (kind) {
        9 -> if (state.value == true) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        10 -> state.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * The wallet's balance card (SupportListContent): the balance the refresh put in balanceState and
 * Add funds, which hands the list's message and snackbar to onTopUp in [scope], as the quick top-up
 * header's custom amount does (guess: the card the running WalletScreen shows first).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun SupportItemsLambda(
    selectedState: MutableState<*>, onTopUp: kotlin.jvm.functions.Function2<*, *, *>, scope: CoroutineScope, message: String, listState: LazyListState,
    transactionsIndex: Int, balanceState: MutableState<*>, hostState: SnackbarHostState,
) {
    ButtonUi.Card(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.wallet_available), style = MaterialTheme.typography.labelLarge)
        val balance = balanceState.value
        Text(if (balance is Number) formatIqd(balance.toDouble()) else "…", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Button(onClick = { scope.launch { (onTopUp as (Any?, Any?) -> Any?)(message, hostState) } }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.passenger_wallet_add_funds))
        }
    }
}

/** The wallet's transactions card (SupportListContent, kind 4): the state's transactions in order, a tap handing one to onClick. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun MenuComposable(onClick: kotlin.jvm.functions.Function1<*, *>, state: MutableState<*>, kind: Int) {
    ButtonUi.Card(modifier = Modifier.fillMaxWidth()) {
        for (transaction in state.value as List<Transaction>) {
            FareCalculator.TransactionRow(transaction) { (onClick as (Any?) -> Any?)(transaction) }
        }
    }
}
