/*
 * Fills a lazy list when invoked with its LazyListScope, adding items in a fixed order. First come
 * a header section, then an error section only while errorState holds a value, then several
 * content sections that share the click callback, coroutine scope, title and theme. Last come a
 * transactions header and either an empty-transactions item or a transactions card. State values
 * are read when the builder runs, so only a new run adds or drops the error item and switches the
 * transactions item.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.passenger.ui.PassengerScreenLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class SupportListContent(
    val headerState: MutableState<Any?>,
    val errorState: MutableState<String?>,
    val selectedState: MutableState<Any?>,
    val onItemClick: Function2<Any?, Any?, Any?>,
    val scope: CoroutineScope,
    val title: String,
    val listState: LazyListState,
    val pageSize: Int,
    val loadingState: MutableState<Any?>,
    val theme: W.a4_2,
    val items: List<Any?>,
    val showCard: Boolean,
    val count: Int,
    val transactionsState: MutableState<List<Any?>>,
    val onTransactionClick: Function1<Any?, Any?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            FilterSection(9, headerState)
        }
        if (errorState.value != null) {
            lazyListScope.item { FilterSection(10, errorState) }
        }
        lazyListScope.item { SupportItemsLambda(selectedState, onItemClick, scope, title, listState, pageSize, loadingState, theme) }
        lazyListScope.item { PassengerScreenContent5(onItemClick, scope, title, theme) }
        lazyListScope.item { PassengerScreenLambda(items, onItemClick, scope, title, theme, 8) }
        lazyListScope.item { WalletMethodItem(count, onItemClick as kotlin.Function2<*, *, *>, showCard)(this, androidx.compose.runtime.currentComposer, 0) }
        lazyListScope.item(content = ItemKeys.transactionsHeader)
        // An empty list shows the placeholder item. Otherwise the card gets the stable key
        // transactions-card so the list can track it across rebuilds.
        if (transactionsState.value.isEmpty()) { lazyListScope.item(content = ItemKeys.emptyTransactions) }
        else {
            lazyListScope.item(key = "transactions-card") {
                MenuComposable(onTransactionClick, transactionsState, 4)
            }
        }
    }
}
