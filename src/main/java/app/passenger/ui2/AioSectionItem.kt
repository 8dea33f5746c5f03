package app.passenger.ui2

import androidx.compose.ui.graphics.vector.ImageVector

// ═══════════════════════════════════════════════════════════════════════════════
//  DATA MODELS
// ═══════════════════════════════════════════════════════════════════════════════

data class AioSectionItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val route: String,
    val opensInTab: Boolean = false,
)
