/*
 * Runs one of two actions when invoked. If a callback was given, it receives the stored integer as
 * a double. Otherwise a RunTaskCoroutine carrying the snackbar host and message is launched in the
 * stored scope.
 */
package app.passenger.ui2;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;

public final class CallbackLauncher implements Function0 {
    public final Function2 callback;
    public final int value;
    public final CoroutineScope scope;
    public final SnackbarHostState content;
    public final String message;

    public CallbackLauncher(int value, CoroutineScope scope, SnackbarHostState content, String message, Function2 callback) {
        this.callback = callback;
        this.value = value;
        this.scope = scope;
        this.content = content;
        this.message = message;
    }

    @Override
    public Object invoke() {
        Function2 callback = this.callback;
        if (callback != null) {
            // The int is widened before boxing, so a value of 5 arrives as 5.0. The second
            // argument is always null.
            callback.invoke((double) this.value, null);
        } else {
            CoroutineLauncher.launch(this.scope, null, null, new RunTaskCoroutine(this.content, this.message, null), 3);
        }
        return Unit.INSTANCE;
    }
}
