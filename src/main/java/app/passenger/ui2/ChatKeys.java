package app.passenger.ui2;

/**
 * Item content lambdas for active and past history, each built once at class load.
 */
public abstract class ChatKeys {
    public static final i0.b_2 activeHistoryItem;
    public static final i0.b_2 pastHistoryItem;

    static {
        PassengerScreenLambdas activeHistoryItemFactory = PassengerScreenLambdas.activeHistoryItemFactory;
        // The integer keys are fixed and distinct; keep each one paired with its lambda.
        activeHistoryItem = new i0.b_2(-1693607033, activeHistoryItemFactory, false);
        PassengerScreenLambdas pastHistoryItemFactory = PassengerScreenLambdas.pastHistoryItemFactory;
        pastHistoryItem = new i0.b_2(1222326782, pastHistoryItemFactory, false);
    }
}
