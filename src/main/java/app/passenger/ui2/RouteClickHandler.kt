/*
 * Handles a bottom-bar tap. The home item picks set-home, edit-home or navigation, while any other
 * item navigates only when picking is off.
 */
package app.passenger.ui2

class RouteClickHandler(
    val item: PassengerBottomItem,
    val hasHomeSet: Boolean,
    val onHomeSet: () -> Unit,
    val isPicking: Boolean,
    val onEditHome: () -> Unit,
    val onNavigate: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (item.route == "home") {
            when {
                hasHomeSet -> onHomeSet()
                isPicking -> onEditHome()
                else -> onNavigate(item.route)
            }
        } else if (!isPicking) {
            onNavigate(item.route)
        }
    }
}
