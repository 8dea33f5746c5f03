/*
 * Performs one of several small actions picked by a kind number, with target as the captured
 * object and arg as the input. The same invoke signature serves a chat-id lookup, a theme toggle
 * that is saved and applied, a keyboard opener on focus, a scale driver for a graphics layer, and
 * callbacks taking one or two strings. Each branch casts target and arg to its own types, so a
 * mismatched pairing throws ClassCastException.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.seltetix.core.models.ChatMessage
import com.seltetix.core.models.SavedLocation

class SettingsActionHandler(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val id = (arg as ChatMessage).id
                // Returns a Boolean: whether the message's id is in the captured set.
                return (target as Set<*>).contains(id)
            }
            1 -> {
                val theme = if (arg as Boolean) "dark" else "light"
                val context = target as Context
                // The choice is persisted through apply, which writes asynchronously, and
                // ThemeState is updated at once so the UI does not wait on the write.
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putString("passenger.settings.theme", theme).apply()
                ThemeState.current.value = theme
                return Unit
            }
            2 -> {
                // The cast only checks the type; the location itself is not used, and the callback
                // always gets "taxi" twice.
                arg as SavedLocation
                (target as (String, String) -> Any?).invoke("taxi", "taxi")
                return Unit
            }
            3 -> {
                // Losing focus does nothing here; a null controller is skipped.
                if ((arg as FocusState).isFocused) {
                    (target as SoftwareKeyboardController?)?.show()
                }
                return Unit
            }
            4 -> {
                val layerScope = arg as GraphicsLayerScope
                val animatable = target as Animatable<*, *>
                // Both axes read the same animated value, so scaling stays uniform; a value of 1
                // draws at normal size.
                layerScope.scaleX = (animatable.value as Number).toFloat()
                layerScope.scaleY = (animatable.value as Number).toFloat()
                return Unit
            }
            5 -> {
                (target as (String) -> Any?).invoke(arg as String)
                return Unit
            }
            6 -> {
                (target as (String) -> Any?).invoke(arg as String)
                return Unit
            }
            else -> {
                (target as (String) -> Any?).invoke(arg as String)
                return Unit
            }
        }
    }
}
