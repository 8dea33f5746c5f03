package text

import android.graphics.Matrix
import android.view.TextureView

/** Scales a video's texture to keep its aspect ratio inside the view (LayoutChangeListener kind 0). */
object TextureScaler {
    @JvmStatic
    fun fit(view: TextureView, width: Int, height: Int) {
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        if (width <= 0 || height <= 0 || viewWidth <= 0f || viewHeight <= 0f) return
        // The video fits inside the view, centred; the texture fills the view unless scaled.
        val scale = minOf(viewWidth / width, viewHeight / height)
        val matrix = Matrix()
        matrix.setScale(width * scale / viewWidth, height * scale / viewHeight, viewWidth / 2f, viewHeight / 2f)
        view.setTransform(matrix)
    }
}
