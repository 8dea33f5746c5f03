package app.passenger.profile

import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import text.TextureScaler
import kotlin.Pair

/**
 * LayoutChangeListener's kind 0, the app's video texture listener, moved here from
 * LayoutChangeListener.kt, which stays out with kind 1 (material's own CarouselLayoutManager
 * listener; material-components is not served).
 */
class LayoutChangeListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
            // Expects a width/height pair; rescales the texture to keep the video's aspect ratio.
            val videoSize = (target as MutableState<*>).value as Pair<*, *>
            val width = (videoSize.first as Number).toInt()
            val height = (videoSize.second as Number).toInt()
            TextureScaler.fit(view as TextureView, width, height)
    }
}
