package app.passenger.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.ui2.drawIn

/**
 * A card's text body (app.passenger.ui.ContentLambda kind 8 runs it in its card's scope with
 * the composer): [text] with the card's padding. Guess: kind 10, the one caller's, is the plain
 * body text; no other kind is called.
 */
class ProfileContentLambda(private val text: String, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = drawIn(composer, 1_520 + kind) {
        Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
