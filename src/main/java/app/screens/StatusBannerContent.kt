package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.noticeErrorIcon
import app.icons.noticeSuccessIcon
import app.icons.noticeWarningIcon

/** StatusBanner's line: the outcome's icon and the message, in the banner's content colour. */
@Composable
fun StatusBannerContent(message: String, contentColor: Color, isSuccess: Boolean, isWarning: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = if (isSuccess) noticeSuccessIcon() else if (isWarning) noticeWarningIcon() else noticeErrorIcon()
        Icon(icon, null, Modifier.size(20.dp), tint = contentColor)
        Text(message, color = contentColor, style = MaterialTheme.typography.bodyMedium)
    }
}
