/*
 * Watches navigations inside a payment WebView and catches the first one that returns from the
 * payment page. It reads an order id and a status from that URL's query string, maps the status to
 * success, failed or cancelled, and passes both to onResult. The shared callbackFired field makes
 * sure the result is reported only once.
 */
package app.passenger.ui2

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.payment.AppUiHelpers
import java.util.Locale

class PaymentWebViewClient(private val onResult: (String?, String?) -> Unit) : WebViewClient() {
    /**
     * Once set, it stays set for the life of this client, and every later navigation is blocked.
     */
    var callbackFired = false

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        Log.w("QiCard3DS", "load error: ${e?.errorCode} ${e?.description} url=${request?.url}")
        super.onReceivedError(view, request, e)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val requestUrl = request?.url ?: return false
        val urlLower = requestUrl.toString().lowercase(Locale.ROOT)
        // Returning true after the callback keeps the WebView from loading anything further. A
        // request with no URL was already let through above.
        if (callbackFired) return true
        val isReturnUrl = (urlLower.contains("qicard-callback")
                || urlLower.contains("qicard-fail")
                || urlLower.contains("qicard-cancel")
                || (urlLower.contains("paymentid=") && urlLower.contains("status="))
                || requestUrl.scheme.equals("seltetix", ignoreCase = true))
        // Returning false lets the WebView load non-return pages itself.
        if (!isReturnUrl) return false

        // Our callback: mark it and handle it
        callbackFired = true

        val orderId = AppUiHelpers.findQueryParameter(
            requestUrl,
            AppUiHelpers.setOfArgs(
                "orderid",
                "order_id",
                "qiorderid",
                "paymentid",
                "id"
            )
        )

        // The value is read from the original URL, so it is lowercased here. A result of null or
        // blank falls through to the path checks below.
        val qp = AppUiHelpers.findQueryParameter(
            requestUrl,
            AppUiHelpers.setOfArgs(
                "status",
                "orderstatus",
                "result",
                "paymentstatus",
                "state",
                "success"
            )
        )?.lowercase()
            ?.trim()

        // A status parameter wins over the callback path
        val status = when {
            // For example, status=Approved becomes approved, which maps to success. A value not in
            // these lists, such as pending, is passed on unchanged.
            qp?.isNotEmpty() == true -> when (qp) {
                "success", "1", "true", "ok", "paid", "captured", "approved",
                "deposited", "authorised", "authorized", "completed", "done" -> "success"

                "failed", "0", "false", "error", "invalid", "rejected",
                "declined", "expired", "failure" -> "failed"

                "cancelled", "canceled", "cancel", "voided", "aborted",
                "user_cancelled", "user_canceled" -> "cancelled"

                else -> qp
            }

            // The cancel marker is checked before the fail marker. A bare callback marker without
            // a status gives null.
            urlLower.contains("qicard-cancel") -> "cancelled"
            urlLower.contains("qicard-fail") -> "failed"

            else -> null
        }

        onResult(orderId, status)
        // True stops the WebView from loading the return URL even after it has been reported.
        return true
    }
}
