/*
 * Holds one shortcut's title, icon, click action, optional badge count and highlight flag.
 */
package app.passenger.ui2

data class AioShortcutSpec(
    val title: String,
    val icon: ShortcutIcon,
    val onClick: () -> Unit,
    val badge: Int? = null,
    val isHighlighted: Boolean = false
)
