/*
 * Eight static ComposableLambda instances, each pairing one MenuContentLambda content lambda with
 * its own fixed key and the same false flag; they are built once when MenuLambdas loads and shared
 * by every reader.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MenuLambdas {
    /**
     * No key here repeats another in this class, in ComposableSingletons or in RouteLambdas.
     */
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(97904021, false, MenuContentLambda.menuLambda1);
    public static final ComposableLambda lambda2 = new ComposableLambdaImpl(1480045207, false, MenuContentLambda.menuLambda2);
    public static final ComposableLambda lambda3 = new ComposableLambdaImpl(2106145022, false, MenuContentLambda.menuLambda3);
    public static final ComposableLambda lambda4 = new ComposableLambdaImpl(-1096036992, false, MenuContentLambda.menuLambda4);
    public static final ComposableLambda lambda5 = new ComposableLambdaImpl(1138184093, false, MenuContentLambda.menuLambda5);
    public static final ComposableLambda lambda6 = new ComposableLambdaImpl(1684576734, false, MenuContentLambda.menuLambda6);
    public static final ComposableLambda lambda7 = new ComposableLambdaImpl(-2063997921, false, MenuContentLambda.menuLambda7);
    public static final ComposableLambda lambda8 = new ComposableLambdaImpl(-317439829, false, MenuContentLambda.menuLambda8);
}
