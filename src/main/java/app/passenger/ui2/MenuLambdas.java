package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Eight shared menu lambdas. Each key must stay unique and unchanged, or the lambda's remembered
 * state is not matched up again on recomposition.
 */
public abstract class MenuLambdas {
    public static final ComposableLambda lambda1 = new ComposableLambda(97904021, MenuContentLambda.menuLambda1, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(1480045207, MenuContentLambda.menuLambda2, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(2106145022, MenuContentLambda.menuLambda3, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(-1096036992, MenuContentLambda.menuLambda4, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(1138184093, MenuContentLambda.menuLambda5, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(1684576734, MenuContentLambda.menuLambda6, false);
    public static final ComposableLambda lambda7 = new ComposableLambda(-2063997921, MenuContentLambda.menuLambda7, false);
    public static final ComposableLambda lambda8 = new ComposableLambda(-317439829, MenuContentLambda.menuLambda8, false);
}
