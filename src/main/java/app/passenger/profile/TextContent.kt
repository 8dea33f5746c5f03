package app.passenger.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.ui2.content

/** A card's message [text] in the error colour (the complaint form's error card, kind 9). */
class TextContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Text(text, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
    }
}
