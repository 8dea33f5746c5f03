package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the chat-related ComposableLambda entries, each bound to a distinct fixed key with
 * ScreenContent2 content.
 */
public abstract class TabKeys {

    public static final ComposableLambda chatSendBar = new ComposableLambda(5193184, ScreenContent2.ChatSendBar, false);
    public static final ComposableLambda aiChatPlaceholder = new ComposableLambda(-104527086, ScreenContent2.AiChatPlaceholder, false);
    public static final ComposableLambda sendIconButton = new ComposableLambda(1075005131, ScreenContent2.SendIconButton, false);
}
