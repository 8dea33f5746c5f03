package app.ride

import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.robolectric.Shadows.shadowOf

/** Collects until a value passes; listeners deliver on the main looper. */
fun <T> Flow<T>.firstPassing(predicate: (T) -> Boolean): T = runBlocking {
    var found: T? = null
    val job = launch { collect { if (found == null && predicate(it)) found = it } }
    repeat(200) {
        if (found != null) return@repeat
        shadowOf(Looper.getMainLooper()).idle()
        yield()
    }
    job.cancel()
    found ?: throw AssertionError("no value passed")
}
