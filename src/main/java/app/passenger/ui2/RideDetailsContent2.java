/*
 * Re-invokes StringUtils.rideDetails with the nineteen values captured at construction: ride
 * texts, note and selection callbacks, state flags and seven click handlers. The callee takes two
 * flag words, so two stored words are each normalised before the call. The changed argument is
 * unboxed only, so a null value throws.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideDetailsContent2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final String pickupAddress;
    public final String dropoffAddress;
    public final Function1 onNoteChange;
    public final boolean loading;
    public final boolean enabled;
    /**
     * Forwarded unchanged. Nothing here checks its range.
     */
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onCall;
    public final Function0 onChat;
    public final Function0 onCancel;
    public final Function0 onShare;
    public final Function0 onEdit;
    public final Function0 onConfirm;
    public final Function0 onClose;
    public final int changedFlags;
    /**
     * Second flag word, needed because the callee's parameter list is too long for one word of
     * change flags. Unlike changedFlags, it is normalised without ORing in the lowest bit.
     */
    public final int changedFlags1;

    public RideDetailsContent2(String title, String subtitle, String pickupAddress, String dropoffAddress, Function1 onNoteChange, boolean loading, boolean enabled, int selectedIndex, Function1 onSelect, Function0 onBack, Function0 onCall, Function0 onChat, Function0 onCancel, Function0 onShare, Function0 onEdit, Function0 onConfirm, Function0 onClose, int changedFlags, int changedFlags1) {
        this.title = title;
        this.subtitle = subtitle;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.onNoteChange = onNoteChange;
        this.loading = loading;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onCall = onCall;
        this.onChat = onChat;
        this.onCancel = onCancel;
        this.onShare = onShare;
        this.onEdit = onEdit;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer activeComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first word gets the lowest bit set. For example, 4 becomes 5, while
        // changedFlags1 is passed through as is.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Arguments go in constructor order, followed by composer and then the two normalised flag
        // words. Reordering either side would mismatch parameters of the same type, such as the
        // seven Function0 handlers.
        StringUtils.rideDetails(this.title, this.subtitle, this.pickupAddress, this.dropoffAddress, this.onNoteChange, this.loading, this.enabled, this.selectedIndex, this.onSelect, this.onBack, this.onCall, this.onChat, this.onCancel, this.onShare, this.onEdit, this.onConfirm, this.onClose, activeComposer, updatedFlags, updatedFlags1);
        return Unit.INSTANCE;
    }
}
