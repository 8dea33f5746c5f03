package app.effects

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.auth.FirebaseAuth

/**
 * What the sign-in watch's DisposableEffect returns (DispatchLambda kind 10): leaving the
 * composition removes [listener] from the default FirebaseAuth. [kind] is the effect's number among
 * the app's disposables.
 */
class DisposeHandle(private val listener: FirebaseAuth.AuthStateListener, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        FirebaseAuth.getInstance().removeAuthStateListener(listener)
    }
}
