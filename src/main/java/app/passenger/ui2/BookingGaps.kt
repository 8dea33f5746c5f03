package app.passenger.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Names the booking pieces of this package call and no file declares, written from their callers.
 */

/** The icon of an aio shortcut (AioShortcutSpec): a vector icon, guess. */
typealias ShortcutIcon = ImageVector

/** The saved places of the aio's runtime state (PassengerAioRuntimeState): the model's saved location. */
typealias SavedLocation2 = com.seltetix.core.models.SavedLocation
