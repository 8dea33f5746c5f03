/*
 * WebChromeClient for a payment page that logs its JavaScript console output and answers
 * new-window requests with an unattached popup whose navigations are loaded into the original view
 * instead.
 */
package app.passenger.ui2

import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        val text = message?.message()
        val source = message?.sourceId()
        val line = message?.let { Integer.valueOf(it.lineNumber()) }
        Log.d("QiCard3DS", "console: $text @$source:$line")
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val transport = resultMsg.obj as WebView.WebViewTransport
        val popup = WebView(view.context)
        popup.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(popupView: WebView?, url: String?): Boolean {
                // The popup never loads pages itself: each URL it is asked to open goes to the
                // parent view, and returning true cancels the popup's own load.
                if (url != null) view.loadUrl(url)
                return true
            }
        }
        // The popup must be set on the transport and the message sent to complete the new-window
        // request.
        transport.setWebView(popup)
        resultMsg.sendToTarget()
        return true
    }
}
