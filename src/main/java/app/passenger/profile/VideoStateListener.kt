package app.passenger.profile

import android.util.Log
import com.seltetix.core.models.Ad
import format.Joiner
import playback.FrameSize
import playback.PlaybackError
import playback.PlayerEvents
import androidx.compose.runtime.MutableState
import kotlin.Pair

class VideoStateListener(
    @JvmField val tag: String?,
    @JvmField val ad: Ad?,
    @JvmField val failed: MutableState,
    @JvmField val videoSize: MutableState,
) : PlayerEvents {
    /**
     * Stores the size as a width/height pair, the shape the layout listener reads back.
     */
    override fun onVideoSize(size: FrameSize) {
        val pair = Pair(size.width, size.height)
        videoSize.setValue(pair)
    }

    override fun onError(error: PlaybackError) {
        val tag = this.tag
        if (tag != null) {
            val ad = this.ad
            var id = if (ad != null) ad.id else null
            if (id == null) {
                id = ""
            }
            Log.w(tag, Joiner.join("video failed for ad=", id, ": ", error.message), error)
        }
        // Failure is flagged even without a tag; only the logging depends on it.
        failed.setValue(true)
    }
}
