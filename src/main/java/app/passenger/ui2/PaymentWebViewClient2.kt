/*
 * Watches a payment WebView by sending every navigation request and every finished page URL to
 * handleDeepLink with both callbacks. Finished pages whose URL contains one of the listed hosts,
 * or a transaction, success or failure path, also get extra handling. Their visible text is read
 * by JavaScript and passed, with the parsed URL, to PaymentResultCallback.
 */
package app.passenger.ui2

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.payment.handleDeepLink
import java.util.Locale

class PaymentWebViewClient2(
    val onUrlLoaded: (Any?, Any?, Any?) -> Any?,
    val onResultFound: (Any?, Any?) -> Any?,
    view: WebView?,
    val context: Context,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        if (url != null) {
            val parse = Uri.parse(url)
            // The return value is ignored here, so a page that handleDeepLink handles still gets
            // its text read below.
            handleDeepLink(onUrlLoaded, onResultFound, context, parse)
            // Lowercasing with Locale.ROOT makes the matches case-insensitive regardless of device
            // language.
            val lowerCase = url.lowercase(Locale.ROOT)
            if (lowerCase.contains("pg-uat.zaincash.iq") ||
                lowerCase.contains("pg.zaincash.iq") ||
                lowerCase.contains("/transaction/pay") ||
                lowerCase.contains("/success") ||
                lowerCase.contains("/failure")
            ) {
                if (view != null) {
                    view.evaluateJavascript(
                        "document.body ? document.body.innerText : ''",
                        PaymentResultCallback(onResultFound, parse),
                    )
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        if (request != null) {
            val url = request.url
            if (url != null) {
                // Returning true tells the WebView not to load the URL itself; a null request or
                // URL falls through to false, and the WebView loads it.
                return handleDeepLink(onUrlLoaded, onResultFound, context, url)
            }
        }
        return false
    }
}
