package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ride.AuthRepository;
import kotlinx.coroutines.CoroutineScope;

/** The delete dialog's confirm button: ProfileEditKt.DeleteAccountButton. */
public final class DeleteAccountConfirm implements Function2 {
    private final String name;
    private final CoroutineScope scope;
    private final AuthRepository accountRemover;
    private final Function0 onFinished;
    private final String userId;
    private final MutableState showDialog;
    private final MutableState deleting;
    private final MutableState error;

    public DeleteAccountConfirm(String name, CoroutineScope scope, AuthRepository accountRemover, Function0 onFinished, String userId, MutableState showDialog, MutableState deleting, MutableState error) {
        this.name = name;
        this.scope = scope;
        this.accountRemover = accountRemover;
        this.onFinished = onFinished;
        this.userId = userId;
        this.showDialog = showDialog;
        this.deleting = deleting;
        this.error = error;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProfileEditKt.DeleteAccountButton(scope, accountRemover, onFinished, showDialog, deleting, error, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
