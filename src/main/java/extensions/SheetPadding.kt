package extensions

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A sheet body's bottom padding: the navigation bar's inset, so its last button stays above it (CancelReasonSheet). */
fun Modifier.sheetContentPadding(): Modifier = navigationBarsPadding()
