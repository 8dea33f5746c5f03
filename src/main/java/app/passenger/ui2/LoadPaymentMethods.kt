package app.passenger.ui2

import app.payment.PaymentMethod
import app.payment.PaymentMethodRepository
import androidx.compose.runtime.MutableState
import app.payment.AppUiHelpers

/** Clears the payment-method repository cache and refetches the available methods. */
public class LoadPaymentMethods(private val methodsState: MutableState<Set<PaymentMethod>>)
{
  /** Falls back to ZainCash alone when the fetch fails. */
suspend fun load()
  {
    // Clearing the cache first makes fetchMethods go to the source rather than return stale
    // methods.
    PaymentMethodRepository.cachedMethods = null
    val fallback = AppUiHelpers.singletonSet(PaymentMethod.ZAINCASH)
    // Any thrown error, not just a network one, yields the single-method fallback set.
    val methods = runCatching { PaymentMethodRepository.fetchMethods() }.getOrDefault(fallback)
    methodsState.setValue(methods)
  }
}
