/*
 * Keeps three composable lambdas from ScreenContent2, namely the chat send bar, the AI chat
 * placeholder and the send icon button, as static singletons under fixed integer keys.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TabKeys {

    public static final ComposableLambda chatSendBar = new ComposableLambdaImpl(5193184, false, ScreenContent2.ChatSendBar);
    public static final ComposableLambda aiChatPlaceholder = new ComposableLambdaImpl(-104527086, false, ScreenContent2.AiChatPlaceholder);
    public static final ComposableLambda sendIconButton = new ComposableLambdaImpl(1075005131, false, ScreenContent2.SendIconButton);
}
