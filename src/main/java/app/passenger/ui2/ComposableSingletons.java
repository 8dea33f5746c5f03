/*
 * Holds four static ComposableLambda instances, each wrapping a content lambda from
 * FormContentLambda or PageContentLambda under its own fixed key with the same false flag; they
 * are built once when the class loads and shared by every reader.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(-775263293, false, FormContentLambda.singletonsLambda1);
    public static final ComposableLambda lambda2 = new ComposableLambdaImpl(1237069164, false, FormContentLambda.singletonsLambda2);
    public static final ComposableLambda lambda3 = new ComposableLambdaImpl(-959901013, false, PageContentLambda.singletonsLambda3);
    public static final ComposableLambda lambda4 = new ComposableLambdaImpl(-1970911728, false, FormContentLambda.singletonsLambda4);
}
