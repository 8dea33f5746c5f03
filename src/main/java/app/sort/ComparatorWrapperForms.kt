package app.sort

import app.passenger.ui2.ItemComparator
import com.seltetix.core.models.PaymentMethod

/**
 * Kind 19 of ComparatorWrapper (ComparatorWrapper.kt stays out, a library internal: its kinds 0 and 1
 * are compose ui's semantics order): asks target first and breaks ties on the payment method's name.
 */
fun ComparatorWrapper(target: ItemComparator, kind: Int): Comparator<PaymentMethod> =
    Comparator { a, b -> target.compare(a, b).takeIf { it != 0 } ?: compareValues(a.name, b.name) }
