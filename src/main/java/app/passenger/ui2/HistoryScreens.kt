package app.passenger.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The ride history's composables as the screens call them (HistoryScreens.X); members come in with their callers. */
object HistoryScreens {
    /** A day's header over its rides in the history list. */
    @JvmStatic
    @Composable
    fun dateHeader(date: Any, modifier: Modifier) {
        Text(date.toString(), modifier, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }
}
