/*
 * Performs one of two jobs, chosen by matchMode. Mode 0 casts the argument to ChatMessage and
 * returns whether its id equals targetValue. Any other mode casts it to VideoView, binds
 * targetValue as its URI and tag, and returns Unit.
 */
package app.passenger.ui2

import android.net.Uri
import android.widget.VideoView
import com.seltetix.core.models.ChatMessage

class ChatMessageMatcherOrVideoBinder(
    val targetValue: String,
    val matchMode: Int
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        return when (matchMode) {
            0 -> (p1 as ChatMessage).id == targetValue
            else -> {
                val videoView = p1 as VideoView
                // Only reload the video when the view is bound to a different source
                if (videoView.getTag() != targetValue) {
                    videoView.setVideoURI(Uri.parse(targetValue))
                    videoView.setTag(targetValue)
                }
                Unit
            }
        }
    }
}
