package app.ui.lambda

/**
 * foundation's LazyListState under the name the first commit's files give it (PaymentCardSection's
 * list, ContentLambda's LazyList state, PickRandomSuspendLambda's list scrolled to an index).
 */
typealias ScopeWrapper = androidx.compose.foundation.lazy.LazyListState

/** Handing a list an index scrolls it there (PickRandomSuspendLambda's pickLast). */
suspend operator fun ScopeWrapper.invoke(index: Int) = scrollToItem(index)
