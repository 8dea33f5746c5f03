/*
 * Lays out an offer screen: a Column, padded by the caller's insets and a horizontal margin, holds
 * an OfferHeader, a spacer and a LazyColumn whose items come from OfferListContent. The header's
 * text comes from controller and the shared MutableState fields. Its callbacks are remembered
 * StateSetter, StateAction, EventAction and FocusEventAction instances, so recomposition passes
 * the same lambdas until a captured object changes. The list content lambda is remembered the same
 * way.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.components.OfferHeader
import java.text.NumberFormat
import java.util.Locale
import androidx.compose.ui.focus.FocusManager

class PassengerOfferCard(
    val title: String,
    val controller: FareQuote,
    val valueState: MutableState<String>,
    val enabled: Boolean,
    val maxLines: Int,
    val onClick: () -> Unit,
    val onDismiss: (Any?) -> Unit,
    val listState: FocusManager,
    val offerState: MutableState<Any?>,
    val isExpanded: Boolean,
    val actionLabel: String,
    val startTime: Long,
    val tierList: List<Any?>,
    val durationA: Long,
    val durationB: Long,
    val onAction: (Any?, Any?) -> Unit,
    val onTier: (Any?) -> Unit,
    val highlightState: MutableState<Any?>,
    val subtitle: String,
    val itemList: List<Any?>,
    val builderList: List<Any?>,
    val dimState: MutableState<Boolean>,
    val claimedState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val fillModifier = Modifier.fillMaxSize()
        Column(
            modifier = fillModifier.padding(padding).padding(horizontal = OfferDimens.horizontalPadding)
        ) {
            // Created once when this Column first composes, so recomposition does not build a new
            // formatter. US grouping with no fraction digits turns an amount of 1234.6 into
            // "1,235".
            val numberFormat = remember {
                NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
            }
            val amountText = numberFormat.format(controller.amount)
            // Reading valueState.value and dimState.value here makes this Column's content
            // recompose when either state changes.
            val inputValue = valueState.value
            val onValueChange: (Any?) -> Unit = remember(valueState) { StateSetter(4, valueState) }
            val dimmed = dimState.value
            // Has no keys, so it keeps the claimedState it captured when first composed.
            val onClaimedChange: (Any?) -> Unit = remember { StateSetter(5, claimedState) }
            val onClearValue: () -> Unit = remember(valueState) { StateAction(17, valueState) }
            // The actions built on onDismiss are rebuilt whenever a different onDismiss is passed
            // in, so they never hold an earlier callback.
            val onPrimaryAction: () -> Unit = remember(onDismiss) { EventAction(25, onDismiss) }
            val onFocusAction: () -> Unit = remember(listState, onDismiss) { FocusEventAction(listState, onDismiss) }
            val onOfferAction: () -> Unit = remember(offerState) { StateAction(18, offerState) }
            val onSecondaryAction: () -> Unit = remember(onDismiss) { EventAction(26, onDismiss) }
            val onTertiaryAction: () -> Unit = remember(onDismiss) { EventAction(27, onDismiss) }
            val onExtraAction: () -> Unit = remember(onDismiss) { EventAction(28, onDismiss) }
            OfferHeader(
                title,
                controller.label,
                amountText,
                inputValue,
                onValueChange,
                dimmed,
                enabled,
                maxLines,
                onClaimedChange,
                onClearValue,
                onClick,
                onPrimaryAction,
                onFocusAction,
                onOfferAction,
                onSecondaryAction,
                onTertiaryAction,
                onExtraAction,
            )
            Spacer(Modifier.height(OfferDimens.sectionSpacing))
            // Changing any key, such as isExpanded or tierList, builds a new content lambda, and
            // the LazyColumn runs it again to produce its items.
            val listContent: LazyListScope.() -> Unit = remember(
                isExpanded,
                valueState,
                listState,
                actionLabel,
                startTime,
                tierList,
                durationA,
                durationB,
                onAction,
                onTier,
                onDismiss,
                highlightState,
                subtitle,
                title,
                itemList,
                controller,
                builderList,
            ) {
                OfferListContent(
                    isExpanded,
                    actionLabel,
                    tierList,
                    subtitle,
                    builderList,
                    valueState,
                    listState,
                    claimedState,
                    startTime,
                    durationA,
                    durationB,
                    onAction,
                    onTier,
                    onDismiss,
                    highlightState,
                    title,
                    itemList,
                    controller,
                )
            }
            // Reuses fillMaxSize; because this Column has no weights, the list gets the height
            // left after the header and spacer. The 18 dp bottom content padding lets the last
            // item scroll clear of the bottom edge, and spacedBy puts sectionSpacing between
            // items.
            LazyColumn(
                modifier = fillModifier,
                contentPadding = PaddingValues(bottom = 18.dp),
                verticalArrangement = Arrangement.spacedBy(OfferDimens.sectionSpacing),
                content = listContent,
            )
        }
    }
}
