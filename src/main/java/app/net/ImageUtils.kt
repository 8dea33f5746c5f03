package app.net

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.imagesize.PixelDimension
import app.imagesize.Scale
import app.util2.IconSource
import java.io.Closeable
import okhttp3.Headers

val hardwareConfig = Bitmap.Config.HARDWARE

/**
 * One shared empty Headers instance, built once.
 */
val emptyHeaders = Headers.Builder().build()

fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        // Only checked exceptions from close are swallowed; runtime exceptions still propagate.
        throw e
    } catch (e: Exception) {
    }
}

/** Cuts the fragment and query off [url] and looks up the MIME type of its file extension. */
fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // Null or blank URLs return null without a lookup.
    if (url.isNullOrBlank()) return null
    val withoutFragment = url.substringBefore('#', url)
    val withoutQuery = withoutFragment.substringBefore('?', withoutFragment)
    val extension = E7.k.t0(withoutQuery, '/', withoutQuery).substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() as String? == "android_asset"
}

/** Returns the pixel value of this dimension, or Int.MIN_VALUE / Int.MAX_VALUE depending on [scale] when it has none. */
fun IconSource.getDimensionOrDefault(scale: Scale): Int {
    return when (this) {
        is PixelDimension -> pixels
        else -> when (scale) {
            // With no pixel value, FILL yields Int.MIN_VALUE and FIT yields Int.MAX_VALUE.
            Scale.FILL -> kotlin.Int.MIN_VALUE
            Scale.FIT -> kotlin.Int.MAX_VALUE
        }
    }
}
