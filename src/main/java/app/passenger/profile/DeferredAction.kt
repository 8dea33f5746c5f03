/*
 * Performs one no-argument action chosen by kind. Kind 0 flips the stored ad-video mute setting,
 * and kind 1 returns a current-location map marker icon, drawing it only on first use. Kind 2
 * opens this app's details screen in system settings, and any other kind hands the context to
 * SystemScreens.open. Kinds 0 and 1 read and write process-wide state on AdAudio and
 * LocationMarker, so every instance shares one mute state and one icon cache.
 */
package app.passenger.profile

import admedia.AdAudio
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import androidx.compose.runtime.mutableStateOf
import screens.LocationMarker
import support.SystemScreens
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.math.roundToInt

class DeferredAction(@JvmField val context: Context, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val appContext = context
                // With no shared state yet, it is seeded from the "ads.videoMuted" preference,
                // which defaults to true (muted), and stored on AdAudio so later calls reuse it.
                val muted = AdAudio.mutedState ?: mutableStateOf(appContext.applicationContext.getSharedPreferences("seltetix_ad_media", Context.MODE_PRIVATE)
                            .getBoolean("ads.videoMuted", true))
                    .also { AdAudio.mutedState = it }
                val wasMuted = muted.value as Boolean
                val toggled = !wasMuted
                muted.value = toggled
                // The in-memory state changes first; apply then writes the preference
                // asynchronously, so the next process start reads the toggled value.
                appContext.applicationContext.getSharedPreferences("seltetix_ad_media", Context.MODE_PRIVATE).edit()
                    .putBoolean("ads.videoMuted", toggled).apply()
                return Unit
            }
            1 -> {
                val initialColor = LocationMarker.color
                val appContext = context
                val color = LocationMarker.color
                // The key includes the color, so a new marker color gets its own icon instead of a
                // stale one.
                val key = "current-location:$color"
                val cache = LocationMarker.cache
                val cached = cache.get(key) as Icon?
                if (cached == null) {
                    val applicationContext = appContext.applicationContext
                    val density = applicationContext.resources.displayMetrics.density
                    // The bitmap is 44 dp in pixels but never under 44 px. At density 0.75 that is
                    // 33, so 44 is used; at density 2 it is 88.
                    val measured = (44.0f * density).roundToInt()
                    val sizePx = if (measured >= 44) {
                        measured
                    } else {
                        44
                    }
                    val center = sizePx.toFloat() / 2.0f
                    val ringRadius = 9.5f * density
                    val dotRadius = 7.0f * density
                    val createBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(createBitmap)
                    val paint = Paint(1)
                    // The halo fills the whole bitmap (radius = center) in the marker color at
                    // alpha 46 of 255. Draw order below is halo, white shadowed ring, then colored
                    // dot, each painted over the previous one.
                    paint.color = Color.argb(46, Color.red(color), Color.green(color), Color.blue(color))
                    val paint2 = Paint(1)
                    paint2.color = -1
                    paint2.setShadowLayer(3.0f * density, 0.0f, density * 1.5f, Color.argb(70, 15, 23, 42))
                    val paint3 = Paint(1)
                    paint3.color = color
                    canvas.drawCircle(center, center, center, paint)
                    canvas.drawCircle(center, center, ringRadius, paint2)
                    canvas.drawCircle(center, center, dotRadius, paint3)
                    val created = IconFactory.getInstance(applicationContext).fromBitmap(createBitmap)
                    // If another icon was stored under the key since the lookup, that one is
                    // returned and the new one is dropped, so callers share one icon per key.
                    val existing = cache.putIfAbsent(key, created) as Icon?
                    if (existing != null) {
                        return existing
                    } else {
                        return created
                    }
                } else {
                    return cached
                }
            }
            2 -> {
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null),
                ).let {
                    context.startActivity(
                        it,
                    )
                }
                return Unit
            }
            else -> {
                SystemScreens.open(context)
                return Unit
            }
        }
    }
}
