package E7

import kotlin.random.Random

/**
 * Outlined helper the ride requests call: F makes the four-digit ride pin; d fits an ad video to
 * its view (AdMediaViews.applyCenterCrop, as DispatchLambda kind 1 calls it).
 */
object e_2 {
    @JvmStatic
    fun F(): String = (0 until 4).joinToString("") { Random.nextInt(10).toString() }

    @JvmStatic
    fun d(view: android.view.TextureView, videoWidth: Int, videoHeight: Int) = app.support.AdMediaViews.applyCenterCrop(view, videoWidth, videoHeight)
}
