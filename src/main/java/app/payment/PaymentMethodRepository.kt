package app.payment

import app.firebase.FirestoreProvider
import app.valvovik.payment.ListenerHandle
import app.valvovik.payment.PaymentGatewaySettings
import kotlinx.coroutines.tasks.await

/** A top-up gateway as LoadPaymentMethods names it (the gateways app_config/payments enables). */
typealias PaymentMethod = ListenerHandle

/** The enabled top-up gateways, read once from app_config/payments and kept until cachedMethods is cleared. */
object PaymentMethodRepository {
    var cachedMethods: Set<PaymentMethod>? = null

    suspend fun fetchMethods(): Set<PaymentMethod> = cachedMethods
        ?: PaymentGatewaySettings.parseEnabledGateways(FirestoreProvider.firestore().collection("app_config").document("payments").get().await())
            .also { cachedMethods = it }
}
