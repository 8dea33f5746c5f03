package app.passenger.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/*
 * Pieces of the active ride's screens that their first-commit callers name and the first commit
 * holds nowhere, written from those callers.
 */

/** The fare row's action (FareRow): its icon text as a button that runs [onClick]. */
@Composable
fun TransportRowActions(icon: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(icon) }
}
