/*
 * Reusable option lambdas for navigate calls. Each preset combines popping back to the "main" or
 * "findDriver" route, with or without that route, with single-top launch and state restore. A
 * separate lambda sets saveState inside a popUpTo block.
 */
package app.passenger.ui2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Text callback that ignores its input.
val ignoreText: (String) -> Unit = {}

/**
 * Pairs with the restoring presets: state saved for popped entries can be restored when the same
 * destination is reached again.
 */
val saveStateOnPopUp: PopUpToBuilder.() -> Unit = { saveState = true }



val singleTopRestoringState: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
    restoreState = true
}

/**
 * inclusive = true pops "main" itself as well, so the new destination replaces it instead of
 * stacking above it.
 */
val clearToMain: NavOptionsBuilder.() -> Unit = {
    popUpTo("main") { inclusive = true }
}

val singleTopClearingFindDriver: NavOptionsBuilder.() -> Unit = {
    popUpTo("findDriver") { inclusive = true }
    launchSingleTop = true
}

val singleTopRestoringClearingFindDriver: NavOptionsBuilder.() -> Unit = {
    popUpTo("findDriver") { inclusive = true }
    launchSingleTop = true
    restoreState = true
}

// Keeps "main" on the back stack.
val singleTopAboveMain: NavOptionsBuilder.() -> Unit = {
    popUpTo("main") { inclusive = false }
    launchSingleTop = true
}

val singleTopClearingMain: NavOptionsBuilder.() -> Unit = {
    popUpTo("main") { inclusive = true }
    launchSingleTop = true
}

val singleTop: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
