package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambdas held as static singletons so every caller shares one instance. Each number is
 * the lambda's stable key; changing it gives the lambda a new identity and loses its stored state.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = new ComposableLambda(-775263293, FormContentLambda.singletonsLambda1, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(1237069164, FormContentLambda.singletonsLambda2, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(-959901013, PageContentLambda.singletonsLambda3, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(-1970911728, FormContentLambda.singletonsLambda4, false);
}
