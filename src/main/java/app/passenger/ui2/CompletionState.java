/*
 * Four completion states; entries keeps them in declaration order, from Completed to None.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompletionState {
    Completed,
    Pending,
    Failed,
    None;

    private static final EnumEntries<CompletionState> entries = EnumEntriesKt.enumEntries(values());
}
