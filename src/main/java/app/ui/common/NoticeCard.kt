package app.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ButtonUi
import app.passenger.profile.CardVariant
import app.passenger.profile.NoticeStyle

/** A notice below a form: the app's subtle card around its text (PaymentMethodSection's no-gateway notice). */
@Composable
fun NoticeCard(style: NoticeStyle, content: @Composable ColumnScope.() -> Unit) {
    ButtonUi.Card(modifier = Modifier.fillMaxWidth(), variant = if (style == NoticeStyle.Standard) CardVariant.Subtle else CardVariant.Standard, content = content)
}
