package app.screens

/** The history categories under the name AppUiHelpers' tabs give them. */
typealias HistoryCategory = app.passenger.ui2.ServiceCategory

/** A history tab's icon under the name the tabs read (ServiceCategory's feature). */
val HistoryCategory.icon: androidx.compose.ui.graphics.vector.ImageVector get() = feature
