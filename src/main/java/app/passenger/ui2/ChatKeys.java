/*
 * Holds two ComposableLambdaImpl singletons, built once in the static initializer from factories
 * in PassengerScreenLambdas. Each has its own fixed integer key and false as the second
 * constructor argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatKeys {
    public static final ComposableLambdaImpl activeHistoryItem;
    public static final ComposableLambdaImpl pastHistoryItem;

    static {
        var activeHistoryItemFactory = PassengerScreenLambdas.activeHistoryItemFactory;
        activeHistoryItem = new ComposableLambdaImpl(-1693607033, false, activeHistoryItemFactory);
        var pastHistoryItemFactory = PassengerScreenLambdas.pastHistoryItemFactory;
        pastHistoryItem = new ComposableLambdaImpl(1222326782, false, pastHistoryItemFactory);
    }
}
