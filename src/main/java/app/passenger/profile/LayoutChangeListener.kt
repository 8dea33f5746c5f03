/*
 * Reacts to view layout changes for a carousel. For any kind but 0, when the view's new bounds
 * differ from the old ones, it posts a PostedTask for the CarouselLayoutManager. Kind 0 does
 * nothing here.
 */
package app.passenger.profile

import android.view.TextureView
import android.view.View
import carousel.PostedTask
import com.google.android.material.carousel.CarouselLayoutManager
import androidx.compose.runtime.MutableState
import text.TextureScaler
import kotlin.Pair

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
        if (kind != 0) {
            val layoutManager = target as CarouselLayoutManager
            // Comparing all four edges skips the post on layout passes that leave the bounds as
            // they were, so repeated passes don't pile up tasks.
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                // Posting runs the task on a later turn of the view's message queue, after the
                // current layout call returns.
                view.post(PostedTask(layoutManager, 6))
            }
        }
        // kind 0, the video texture listener, builds in VideoLayoutListener.kt
    }
}
