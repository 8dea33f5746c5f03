package app.passenger.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Turns a piece of text into an outgoing Android intent chosen by kind. Kind 0 shares the text
 * through a chooser, kind 1 opens an SMS draft with it as the body, and kind 2 or any other value
 * dials it as a phone number. Each startActivity call sits in a try block whose Throwable is
 * wrapped by ResultKt.createFailure and then dropped. So when no app can handle the intent, invoke
 * still returns Unit without any sign of the failure.
 */
public final class ContactIntentAction implements Function0 {
    public final int kind;
    public final String text;
    public final Context context;

    /**
     * The parameter order is kind, context, text, while the fields are declared kind, text,
     * context.
     */
    public ContactIntentAction(int i, Context context, String str) {
        this.kind = i;
        this.text = str;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent;
        String phone;
        final String str = this.text;
        Context context = this.context;
        switch(this.kind) {
            case 0:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", str);
                try {
                    context.startActivity(Intent.createChooser(intent, context.getString(com.toptaxi.passenger.R.string.share_trip_title)));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            case 1:
                intent = new Intent("android.intent.action.SENDTO");
                // The smsto: URI carries no number, so the SMS app opens with only the sms_body
                // extra filled in and the recipient left empty.
                intent.setData(Uri.parse("smsto:"));
                intent.putExtra("sms_body", str);
                try {
                    context.startActivity(intent);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            case 2:
                if (str != null) {
                    // Only leading and trailing whitespace is dropped: " 07 12 " dials tel:07 12.
                    // A null or all-blank text starts nothing.
                    phone = StringsKt.trim(str).toString();
                    if (!StringsKt.isBlank(phone)) {
                        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone)));
                        try {
                            context.startActivity(dialIntent);
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                }
                break;
            default:
                if (!StringsKt.isBlank(str)) {
                    try {
                        // Every space character is removed, so " 07 12 " dials tel:0712. Tabs and
                        // other whitespace are kept.
                        phone = StringsKt.replace(str, " ", "", false);
                        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone))));
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
