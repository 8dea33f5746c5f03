package Z

import androidx.compose.material3.darkColorScheme

/**
 * R8 name for material3's ColorDarkTokens (internal to material3), the colours darkColorScheme
 * gives where its caller leaves one out; read here through darkColorScheme's defaults.
 */
object c_2 {
    private val defaults = darkColorScheme()

    @JvmField val a = defaults.errorContainer.value.toLong()
    @JvmField val b = defaults.inverseOnSurface.value.toLong()
    @JvmField val c = defaults.inversePrimary.value.toLong()
    @JvmField val d = defaults.inverseSurface.value.toLong()
    @JvmField val e = defaults.onErrorContainer.value.toLong()
    @JvmField val f = defaults.scrim.value.toLong()
    @JvmField val g = defaults.surfaceBright.value.toLong()
    @JvmField val h = defaults.surfaceContainer.value.toLong()
    @JvmField val i = defaults.surfaceContainerHigh.value.toLong()
    @JvmField val j = defaults.surfaceContainerHighest.value.toLong()
    @JvmField val k = defaults.surfaceContainerLow.value.toLong()
    @JvmField val l = defaults.surfaceContainerLowest.value.toLong()
    @JvmField val m = defaults.surfaceDim.value.toLong()
}
