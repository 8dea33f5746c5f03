package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Static singletons so the same lambda instance is shared; the numeric keys give each one a stable
 * identity.
 */
public abstract class RouteLambdas {
    public static final ComposableLambda lambda1 = new ComposableLambda(-1103427956, PageContentLambda.routeLambda1, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(1334838754, FormContentLambda.routeLambda2, false);
}
