/*
 * Builds one ComposableLambdaImpl around the ScreenContentLambda7 singleton during static
 * initialization, so every reader of defaultLambda shares that single instance.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds a composable lambda built from {@link ScreenContentLambda7#INSTANCE}.
 */
public abstract class DefaultLambdaHolder2 {

    public static final ComposableLambdaImpl defaultLambda;

    static {
        ScreenContentLambda7 content = ScreenContentLambda7.INSTANCE;
        defaultLambda = new ComposableLambdaImpl(1914959342, false, content);
    }
}
