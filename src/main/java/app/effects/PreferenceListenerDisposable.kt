package app.effects

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a preference-watching DisposableEffect returns (MultiLambda kind 7): leaving the composition
 * unregisters the listener that the effect registered on [preferences]. [kind] is the effect's
 * number among the app's disposables.
 */
class PreferenceListenerDisposable(
    val kind: Int,
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
