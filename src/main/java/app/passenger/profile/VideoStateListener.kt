/*
 * Publishes player state to Compose state: each video size change stores a (width, height) Pair.
 * Any playback error sets the failure flag to true, after logging a warning with the ad id when a
 * tag is given. RideEffectLambda's kind 0 attaches it to its player.
 */
package app.passenger.profile

import android.util.Log
import com.seltetix.core.models.Ad
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.compose.runtime.MutableState
import kotlin.Pair

class VideoStateListener(
    @JvmField val tag: String?,
    @JvmField val ad: Ad?,
    @JvmField val failed: MutableState<Any?>,
    @JvmField val videoSize: MutableState<Any?>,
) : Player.Listener {
    override fun onVideoSizeChanged(size: VideoSize) {
        val pair = Pair(size.width, size.height)
        videoSize.value = pair
    }

    override fun onPlayerError(error: PlaybackException) {
        val tag = this.tag
        if (tag != null) {
            val ad = this.ad
            var id = if (ad != null) ad.id else null
            if (id == null) {
                id = ""
            }
            Log.w(tag, "video failed for ad=" + id + ": " + error.message, error)
        }
        // The flag is set whether or not a tag is given, and nothing here resets it.
        failed.value = true
    }
}
