package app.ride

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

// Names under which RideScreenLambda reads the phone check's failure, the offer's outcome and the
// payment list's trailing item.

/** The failure kind 0 hands to the callback when the phone is already registered. */
typealias AuthResult = AuthException

/** The ride as kind 1's offer left it (RequestRideAction hands it on, or null when the offer failed). */
typealias RideResult = Ride

/**
 * A lazy list item whose content a Java holder gives as the compiled lambda (the payment list's
 * trailing item, PaymentComposables.trailingItem).
 */
internal fun LazyListScope.item(content: Function3<LazyItemScope, Composer, Int, Unit>) =
    item { content.invoke(this, currentComposer, 0) }

/**
 * Kind 3 (the payment methods list) as LazyColumn's content, for a list state of any element type
 * (PaymentMethodsContent hands its MutableState<List<PaymentMethod>>; the list is only read).
 */
@Suppress("UNCHECKED_CAST")
fun RideScreenLambda(
    list: MutableState<out List<*>>,
    text: String,
    scope: CoroutineScope,
    user: UserRepository,
    repo: RideRepository,
    textStyle: MutableState<*>,
    shapes: MutableState<*>,
): LazyListScope.() -> Unit {
    val content = RideScreenLambda(list as MutableState<List<*>>, text, scope, user, repo, textStyle, shapes)
    return { content.invoke(this) }
}
