/*
 * Supplies a Coil cache chosen by tag: 0 builds the memory cache and any other value builds the
 * disk cache. Callers pick the cache by tag and must cast the Any result to the matching type.
 */
package app.main

import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.seltetix.passenger.PassengerApp
import okio.Path.Companion.toOkioPath

// Coil image loader factories: memory cache (25% of available memory) and
// disk cache in the app cache directory (60 MB)
internal class ImageCacheFactory(private val application: PassengerApp, private val tag: Int) : () -> Any {
    override fun invoke(): Any = when (tag) {
        0 -> MemoryCache.Builder(application).apply { maxSizePercent(0.25) }.build()
        else -> DiskCache.Builder().apply {
            directory(application.getCacheDir().toOkioPath())
            maxSizeBytes(60L * 1024L * 1024L)
        }.build()
    }
}
