package app.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen section laid out by [layout]: its [title], when given, above its [content]. */
@Composable
fun SectionContainer(layout: Modifier, title: String?, content: @Composable () -> Unit) {
    Column(layout) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
        content()
    }
}
