/*
 * Wraps a payment card list in a pull-to-refresh container, acting as (PaddingValues) content.
 * amountState drives the refresh indicator and is also handed to both the refresh callback and the
 * list, so all three share it. The refresh callback, a RetryCallbackHolder, is remembered across
 * recompositions, while the list content object is built anew each time.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.TransactionRepository
import app.ride.UserRepository
import app.ui.lambda.ScopeWrapper
import kotlinx.coroutines.CoroutineScope

class PaymentCardSection(
    val title: String,
    val viewModel: CoroutineScope,
    val formState: UserRepository,
    val cardInfo: TransactionRepository,
    val amountState: MutableState<Boolean>,
    val nameState: MutableState<String>,
    val phoneState: MutableState<String>,
    val emailState: MutableState<String>,
    val colors: ScopeWrapper,
    val errorState: MutableState<String>,
    val content: (Any?, Any?) -> Unit,
    val subtitle: String,
    val items: List<Any?>,
    val enabled: Boolean,
    val maxLength: Int,
    val onAction: (Any?) -> Unit,
    val adLayout: W.a4_2,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val padding = 24.dp
        // Reading the state during composition means a change to amountState recomposes this
        // section and updates the indicator.
        val isRefreshing = amountState.value
        // Keys cover only title, scope and the two repositories. The MutableState holders are
        // captured once, so passing different holders later leaves the callback using the first
        // ones.
        val onRefresh = remember(title, viewModel, formState, cardInfo) {
            RetryCallbackHolder(amountState, title, viewModel, nameState, formState, cardInfo, phoneState, emailState)
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            content = PaymentCardListContent(
                padding,
                colors,
                errorState,
                content,
                viewModel,
                subtitle,
                items,
                enabled,
                maxLength,
                onAction,
                nameState,
                amountState,
                phoneState,
                adLayout,
                emailState
            )
        )
    }
}
