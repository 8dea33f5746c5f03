/*
 * Sets a message role when invoked: index 0 chooses "recipient" and every other index chooses
 * "sender". The Compose state is always written. The draft's role field is written only when a
 * draft is present, so it matches the state whenever a draft exists.
 */
package app.passenger.ui2;

import app.ride2.MessageDraft;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class RoleSelectAction implements Function0 {
    public final int index;
    public final MessageDraft messageDraft;
    public final MutableState roleState;

    /**
     * The arguments come as draft, state, index. A null draft is allowed, but the state must not
     * be null, since it is written without a check.
     */
    public RoleSelectAction(MessageDraft messageDraft, MutableState roleState, int i) {
        this.index = i;
        this.messageDraft = messageDraft;
        this.roleState = roleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.index) {
            case 0:
                MessageDraft messageDraft = this.messageDraft;
                MutableState roleState = this.roleState;
                roleState.setValue("recipient");
                if (messageDraft != null) {
                    messageDraft.role = "recipient";
                }
                return Unit.INSTANCE;
            default:
                MessageDraft messageDraft2 = this.messageDraft;
                MutableState roleState2 = this.roleState;
                roleState2.setValue("sender");
                if (messageDraft2 != null) {
                    messageDraft2.role = "sender";
                }
                return Unit.INSTANCE;
        }
    }
}
