package app.passenger.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import com.seltetix.core.models.SupportMessage

/** The support chat's destination (support/chat) as the graph names it. */
object SupportComposables {
    @JvmStatic
    @Composable
    fun renderScreen(onBack: () -> Unit) = app.passenger.ui2.renderScreen(onBack)
}

/** A support message's text inside its bubble: white on the user's green, the surface's text colour otherwise. */
@Composable
fun SupportMessageContent(message: SupportMessage, isUser: Boolean) {
    Text(
        message.text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (isUser) Color.White else MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The about page's two cards (ScreenContent2's about content): the app and how to reach it. */
object AboutCardContent {
    val UpperCard = PassengerScreenLambdas.aboutCard
    val LowerCard = PassengerScreenLambdas.contactCard
}

/** The palette's accent, as the screens' icons and links read it. */
@Composable
fun accentColor(): Color = LocalPassengerPalette.current.accent

@Composable
fun iconColor(): Color = LocalPassengerPalette.current.iconTint

@Composable
fun hintColor(): Color = LocalPassengerPalette.current.textHint
