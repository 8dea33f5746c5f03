package app.passenger.ui2

// ═══════════════════════════════════════════════════════════════════════════════
//  DATA MODELS
// ═══════════════════════════════════════════════════════════════════════════════

data class AioSectionItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: z0.f_2,
    val route: String,
    val opensInTab: Boolean = false,
)
