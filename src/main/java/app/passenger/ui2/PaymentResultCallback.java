/*
 * Inspects text delivered to a WebKit ValueCallback. When the text reads as a finished payment, it
 * reports the outcome, together with the transaction id taken from the stored uri, to onResult.
 */
package app.passenger.ui2;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.Locale;

import app.payment.ComposeUtilsKt;
import app.ui.common.LocaleStrings;
import app.util.StringUtils;
import kotlin.jvm.functions.Function2;

public final class PaymentResultCallback implements ValueCallback {
    public final Function2 onResult;
    public final Uri uri;

    public PaymentResultCallback(Function2 onResult, Uri uri) {
        this.onResult = onResult;
        this.uri = uri;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String text = (String) obj;
        if (text == null) {
            // Null is treated as empty text, which matches no phrase and so produces no callback.
            text = "";
        }
        // Lowercasing with Locale.ROOT makes every match case-insensitive, whatever the device
        // language is.
        String lowerCase = LocaleStrings.lowercase(Locale.ROOT, "ROOT", text, Locale.ROOT, "toLowerCase(...)");
        // Maps the page text to "success", "failed", or null when it shows neither.
        boolean paid = StringUtils.contains(lowerCase, "تم الدفع بنجاح", false);
        String str = "success";
        // Success phrases are tested before failure phrases, so text holding both reports success.
        // For example, "payment declined" matches no success phrase and reports failed.
        if (!paid && !StringUtils.contains(lowerCase, "payment successful", false) && !StringUtils.contains(lowerCase, "payment completed", false) && !StringUtils.contains(lowerCase, "successfully paid", false) && !StringUtils.contains(lowerCase, "success", false)) {
            str = "failed";
            if (!StringUtils.contains(lowerCase, "failed", false) && !StringUtils.contains(lowerCase, "failure", false) && !StringUtils.contains(lowerCase, "cancel", false) && !StringUtils.contains(lowerCase, "declined", false) && !StringUtils.contains(lowerCase, "فشل", false) && !StringUtils.contains(lowerCase, "ملغاة", false)) {
                str = null;
            }
        }
        // Text that matches neither list leaves str null, so onResult is called only for a
        // recognised outcome.
        if (str != null) {
            this.onResult.invoke(str, ComposeUtilsKt.getTransactionId(this.uri));
        }
    }
}
