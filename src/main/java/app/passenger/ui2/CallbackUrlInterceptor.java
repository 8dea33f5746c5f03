package app.passenger.ui2;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

/* Catches the payment callback URL once and hands it to the callback instead of loading it. */
public final class CallbackUrlInterceptor extends WebViewClient {

    /**
     * Compared to the URL scheme without regard to case; the host must also match
     * valvovik-callback, again without regard to case.
     */
    public final String callbackScheme;
    public final Function1 onCallback;
    /**
     * Once set it stays set, so every later navigation in this WebView is blocked and the callback
     * fires at most once.
     */
    public boolean handled;

    public CallbackUrlInterceptor(String callbackScheme, Function1 onCallback) {
        super();
        this.callbackScheme = callbackScheme;
        this.onCallback = onCallback;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url;
        if (request == null || (url = request.getUrl()) == null) {
            // Returning false lets the WebView load the URL as usual.
            return false;
        }
        if (this.handled) {
            // After the callback has fired, any further URL is swallowed instead of loaded.
            return true;
        }
        String scheme = url.getScheme();
        if (scheme == null || !scheme.equalsIgnoreCase(this.callbackScheme)) {
            return false;
        }
        String host = url.getHost();
        if (host == null || !host.equalsIgnoreCase("valvovik-callback")) {
            return false;
        }
        // Set before invoking the callback, so a navigation started from inside the callback is
        // already blocked.
        this.handled = true;
        this.onCallback.invoke(url);
        return true;
    }
}
