package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.passenger.theme.DisplayState
import app.wallet.WalletService
import com.seltetix.core.models.Notification
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// The names the wallet's left-out lists and checks call (TransactionListContent, FareListItem,
// VerificationLaunchCoroutine), each handing on to the piece that does it.

/** TransactionListContent's content type: ListIndexLambda, the same one for every row. */
typealias DayItems = ListIndexLambda

/** TransactionListContent's key: UiActions, whose kind 21 keys a notification by its id. */
typealias ItemKey = UiActions

/** A row of TransactionListContent's list (nothing builds it): the notification at the index, a tap handing it to onClick. */
@Suppress("UNUSED_PARAMETER")
fun SelectableItemRenderer(
    items: List<Any?>, onClick: (Any?) -> Unit, locale: Locale, colors: DisplayState, title: String, kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(Modifier.clickable { onClick(items[index]) }) { HistoryScreens.notificationItem(items[index] as Notification) }
}

/** StateUpdateLambda on a state of any type (FareListItem's); its kind's cast decides what it takes. */
@Suppress("UNCHECKED_CAST")
fun StateUpdateLambda(type: Int, state: MutableState<*>) = StateUpdateLambda(type, state as MutableState<Any?>)

/**
 * The wallet's check of a code sent to the payer's phone (VerificationLaunchCoroutine, which nothing
 * builds): ZainCash's verify, the code as the payment's token (guess), its answer into resultState.
 */
@Suppress("UNUSED_PARAMETER")
class VerificationCoroutine(
    private val service: WalletService, private val amount: Double, private val phone: String, private val code: String,
    private val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultState.value = runCatching { service.verifyPayment(code, null) }.getOrNull()
    }
}
