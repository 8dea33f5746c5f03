/*
 * Routes a payment-callback URI to the provider manager that matches its PaymentMethod. For
 * success callbacks it pulls a status and an id from the URI through findNestedCallbackParam, each
 * under a set of accepted parameter names. It then applies the status and starts verification.
 * Cancel variants apply "cancelled" without reading any status. Every branch logs under the
 * PAYMENT_PARITY tag.
 */
package app.main

import android.net.Uri
import android.util.Log
import app.valvovik.payment.PaymentProcessor
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.ZainCashPayment
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.MainActivity.Companion.findNestedCallbackParam

// MainActivity launches this for a link PaymentConfig resolves to a payment callback.
internal suspend fun PaymentCallbackLambda(method: PaymentMethod, activity: MainActivity, callbackUri: Uri) =
    activity.dispatchPaymentCallback(method, callbackUri)

internal suspend fun MainActivity.dispatchPaymentCallback(method: PaymentMethod, callbackUri: Uri) {
    when (method) {
        PaymentMethod.FIB -> {
            val paymentId = findNestedCallbackParam(
                callbackUri,
                setOf("paymentid", "id", "transactionid")
            )
            val status = findNestedCallbackParam(
                callbackUri,
                setOf("status", "result", "paymentstatus", "state", "success", "flow")
            )
            Log.i("PAYMENT_PARITY", "fib_callback status=$status paymentId=${paymentId ?: "-"}")
            // The status is applied only when present and non-blank, and verification depends only
            // on the id. With no status but paymentId=42, only verifyPayment("42") runs.
            status?.takeIf { it.isNotBlank() }?.let { PaymentManager.applyCallback(it, paymentId) }
            paymentId?.takeIf { it.isNotBlank() }?.let {
                Log.i("PAYMENT_PARITY", "fib_verify_start paymentId=$it")
                // runCatching discards any verification failure, so a failing check does not
                // propagate out of the callback handling.
                runCatching { PaymentManager.verifyPayment(it) }
            }
        }
        PaymentMethod.BNPL -> {
            val status = findNestedCallbackParam(
                callbackUri,
                setOf("status", "result", "paymentstatus", "state", "success", "flow")
            )
            val transactionId = findNestedCallbackParam(
                callbackUri,
                setOf("transactionid", "transaction_id", "paymentid", "payment_id", "id")
            )
            Log.i("PAYMENT_PARITY", "areeba_callback status=$status transactionId=${transactionId ?: "-"}")
            // Unlike the FIB and QiCard branches, both values are passed through even when null or
            // blank, so PaymentProcessor receives a missing status as null.
            PaymentProcessor.applyCallback(status, transactionId)
        }
        PaymentMethod.BNPLCANCEL -> {
            val transactionId = findNestedCallbackParam(
                callbackUri,
                setOf("transactionid", "transaction_id", "paymentid", "payment_id", "id")
            )
            Log.i("PAYMENT_PARITY", "areeba_callback_cancelled transactionId=${transactionId ?: "-"}")
            // A cancel link always reports "cancelled", whatever the URI carries, and keeps the
            // transaction id when one is found.
            PaymentProcessor.applyCallback("cancelled", transactionId)
        }
        PaymentMethod.QICARD -> {
            val orderId = findNestedCallbackParam(
                callbackUri,
                setOf("orderid", "qiorderid", "id", "paymentid")
            )
            // This key set adds "orderstatus", which the other providers do not accept.
            val status = findNestedCallbackParam(
                callbackUri,
                setOf("status", "result", "orderstatus", "paymentstatus", "state", "success", "flow")
            )
            Log.i("PAYMENT_PARITY", "qicard_callback status=$status orderId=${orderId ?: "-"}")
            // Same order as FIB: apply a non-blank status first, then verify only when an order id
            // exists.
            status?.takeIf { it.isNotBlank() }?.let { QiCardPaymentManager.applyCallback(it, orderId) }
            orderId?.takeIf { it.isNotBlank() }?.let {
                Log.i("PAYMENT_PARITY", "qicard_verify_start orderId=$it")
                runCatching { QiCardPaymentManager.verifyPayment(it) }
            }
        }
        PaymentMethod.QICARDCANCEL -> {
            val orderId = findNestedCallbackParam(
                callbackUri,
                setOf("orderid", "qiorderid", "id", "paymentid")
            )
            Log.i("PAYMENT_PARITY", "qicard_callback_cancelled orderId=${orderId ?: "-"}")
            QiCardPaymentManager.applyCallback("cancelled", orderId)
        }
        PaymentMethod.ZAINCASH -> {
            val status = findNestedCallbackParam(
                callbackUri,
                setOf("status", "result", "paymentstatus", "state", "success", "flow")
            )
            Log.i("PAYMENT_PARITY", "zaincash_callback status=$status")
            // ZainCash takes the status without any transaction id attached.
            status?.takeIf { it.isNotBlank() }?.let { ZainCashPayment.applyCallbackStatus(it) }
            val token = findNestedCallbackParam(
                callbackUri,
                setOf("token", "jwt", "paymenttoken", "callbacktoken")
            )
            val transactionId = findNestedCallbackParam(
                callbackUri,
                setOf("transactionid", "transaction_id", "id", "paymentid")
            )
            // Only whether a token exists is logged, never the token itself.
            Log.i(
                "PAYMENT_PARITY",
                "zaincash_verify_start txId=${transactionId ?: "-"} token_present=${!token.isNullOrBlank()}"
            )
            // Verification is attempted even when both token and transaction id are null, and any
            // failure is discarded.
            runCatching { ZainCashPayment.verifyPayment(token = token, txId = transactionId) }
        }
        PaymentMethod.ZAINCASHCANCEL -> {
            Log.i("PAYMENT_PARITY", "zaincash_callback_cancelled")
            // Nothing is read from the URI for a ZainCash cancel, so no transaction id accompanies
            // the status.
            ZainCashPayment.applyCallbackStatus("cancelled")
        }
        PaymentMethod.FIBCANCEL -> {
            val paymentId = findNestedCallbackParam(
                callbackUri,
                setOf("paymentid", "id", "transactionid")
            )
            Log.i("PAYMENT_PARITY", "fib_callback_cancelled paymentId=${paymentId ?: "-"}")
            PaymentManager.applyCallback("cancelled", paymentId)
        }
    }
}
