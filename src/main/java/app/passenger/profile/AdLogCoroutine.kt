/*
 * Runs as a one-step coroutine body that clears a loading flag and, when a log tag is given,
 * writes one debug line about an ad. create copies every captured value into a fresh instance
 * bound to the new continuation. invoke runs that copy's invokeSuspend at once, and the body has
 * no suspension point, so it always finishes in a single step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.passenger.profile

import android.util.Log
import com.seltetix.core.models.Ad
import androidx.compose.runtime.MutableState
import ui.ComposeHelpers
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class AdLogCoroutine(
    @JvmField val tag: String?,
    @JvmField val ad: Ad?,
    @JvmField val allowVideo: Boolean,
    @JvmField val videoUrl: String?,
    @JvmField val imageUrl: String?,
    @JvmField val loading: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val imageUrl = this.imageUrl
        val loading = this.loading
        return AdLogCoroutine(tag, ad, allowVideo, videoUrl, imageUrl, loading, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AdLogCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The flag is cleared before the tag check, so it is turned off even when logging is off.
        loading.setValue(false)
        val tag = this.tag
        if (tag != null) {
            val ad = this.ad
            // A missing ad or a null id or placement is logged as an empty string, so the message
            // never contains "null" for these two fields.
            var id = if (ad != null) ad.id else null
            if (id == null) {
                id = ""
            }
            var placement = if (ad != null) ad.placement else null
            if (placement == null) {
                placement = ""
            }
            val videoUrl = this.videoUrl
            // Blank counts as absent, so a video URL of "  " logs hasVideo=false.
            val hasVideo = !(videoUrl == null || videoUrl.isBlank())
            val imageUrl = this.imageUrl
            val hasImage = !(imageUrl == null || imageUrl.isBlank())
            Log.d(tag, ComposeHelpers.buildFiveStrings("ad=", id, " placement=", placement, " allowVideo=").append(allowVideo).append(" hasVideo=").append(hasVideo).append(" hasImage=").append(hasImage).toString())
        }
        return Unit
    }
}
