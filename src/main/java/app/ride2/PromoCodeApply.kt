package app.ride2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Promo
import kotlinx.coroutines.CoroutineScope

/**
 * PromoCodeApplier as RideActionLambda2 kind 5 builds and launches it: from its untyped slots, as
 * the coroutine that applies the code.
 */
@Suppress("UNCHECKED_CAST")
internal fun PromoCodeApplier(
    promos: List<*>,
    onResult: Function2<*, *, *>,
    errorMessage: String,
    onApplied: Function1<*, *>,
    code: String,
    onFinished: Function1<*, *>,
    isApplying: MutableState<Any?>,
    showInvalidCode: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    PromoCodeApplier(
        promos as List<Promo>, onResult as (Promo?, String?) -> Unit, errorMessage, onApplied as (String) -> Unit, code,
        onFinished as (Boolean) -> Unit, isApplying as MutableState<Boolean>, showInvalidCode as MutableState<Boolean>,
    ).apply()
}
