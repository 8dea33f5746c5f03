/*
 * Holds seven ComposableLambdaImpl singletons, each created once during class initialization
 * around one block read from ScreenContent2. Each is tagged with its own fixed integer key and
 * false as the second flag. Reading any field initializes all seven, and the same wrapper object
 * is reused wherever it is referenced.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl bannerContent;
    public static final ComposableLambdaImpl cardContent;
    public static final ComposableLambdaImpl chipContent;
    public static final ComposableLambdaImpl dialogContent;
    public static final ComposableLambdaImpl footerContent;
    public static final ComposableLambdaImpl headerContent;
    public static final ComposableLambdaImpl sheetContent;

    static {
        dialogContent = new ComposableLambdaImpl(1043165768, false, ScreenContent2.ChatAttachmentRow);
        sheetContent = new ComposableLambdaImpl(366089304, false, ScreenContent2.IconTitleRow);
        bannerContent = new ComposableLambdaImpl(1038449549, false, ScreenContent2.ChatFooter);
        headerContent = new ComposableLambdaImpl(-57878892, false, ScreenContent2.AirportSearchRow);
        footerContent = new ComposableLambdaImpl(1405759125, false, ScreenContent2.LocationIconRow);
        cardContent = new ComposableLambdaImpl(-500825978, false, ScreenContent2.ChatStatusRow);
        chipContent = new ComposableLambdaImpl(-1531940539, false, ScreenContent2.IconRowContent);
    }
}
