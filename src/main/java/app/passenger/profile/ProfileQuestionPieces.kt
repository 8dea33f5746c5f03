package app.passenger.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.payment.getPlaceholderText
import com.seltetix.core.models.ProfileCompletionQuestion

/** What a blank answer shows: the question's placeholder in the app's language (arabic when set). */
fun questionHint(question: ProfileCompletionQuestion, arabic: Boolean): String = getPlaceholderText(question, arabic)

/** An option's icon in its circle: on the primary colour's tint while unselected, white on it when selected. */
@Composable
fun OptionIcon(icon: ImageVector, selected: Boolean) {
    val primary = MaterialTheme.colorScheme.primary
    Box(
        modifier = Modifier.size(34.dp).background(if (selected) Color.White.copy(alpha = 0.2f) else primary.copy(alpha = 0.1f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = if (selected) MaterialTheme.colorScheme.onPrimary else primary)
    }
}
