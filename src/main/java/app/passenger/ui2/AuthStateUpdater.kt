/*
 * Mirrors Firebase auth into Compose state: each callback sets isLoggedIn from whether a current
 * user exists and re-reads the sign-up-in-progress flag from private preferences, which defaults
 * to false.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth

class AuthStateUpdater(
    val context: Context,
    val isLoggedIn: MutableState<Boolean?>,
    val isSigningUp: MutableState<Boolean?>,
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        val loggedIn = auth.currentUser != null
        isLoggedIn.value = loggedIn
        val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
        isSigningUp.value = prefs.getBoolean("passenger.auth.signUpInProgress", false)
    }
}
