/*
 * Two static ComposableLambda instances, one over PageContentLambda.routeLambda1 and one over
 * FormContentLambda.routeLambda2, each with its own key, created once at class load.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RouteLambdas {
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(-1103427956, false, PageContentLambda.routeLambda1);
    public static final ComposableLambda lambda2 = new ComposableLambdaImpl(1334838754, false, FormContentLambda.routeLambda2);
}
