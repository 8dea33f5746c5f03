/*
 * Wraps one integer and one target behind a parameterless function, so a caller can hand out a
 * no-argument lambda that still carries an index. invoke casts the target according to kind, so a
 * target that does not fit its kind throws ClassCastException.
 */
package app.passenger.ui2

import android.content.Context
import com.toptaxi.passenger.R
import androidx.compose.runtime.MutableState

// Kind 0 passes the index to a callback, kind 1 returns the cached stop marker icon, any other kind stores the index in a state.
class IndexedCallback : () -> Any? {
    private val kind: Int
    private val value: Int
    private val target: Any?
    constructor(value: Int, suggestIndex: MutableState<Int>) {
        kind = 2
        this.value = value
        target = suggestIndex
    }
    constructor(target: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Returns whatever the callback returns, which is Unit for a (Int) -> Unit.
            0 -> run { (target as (Int) -> Unit).invoke(value) }
            1 -> run {
                val context = target as Context
                // The key holds only the number, so every context asking for the same number
                // shares one cached icon.
                val cacheKey = "stop:" + value
                val cached = MarkerIcons.iconCache[cacheKey]
                if (cached != null) {
                    cached
                } else {
                    val applicationContext = context.applicationContext
                    val icon = MarkerIcons.buildLabelIcon(value, applicationContext, applicationContext.getString(R.string.parity18f_marker_stop))
                    // putIfAbsent returns the icon already stored under the key, if there is one,
                    // so the first stored icon wins. Otherwise it returns null and the freshly
                    // built icon is returned.
                    MarkerIcons.iconCache.putIfAbsent(cacheKey, icon) ?: icon
                }
            }
            else -> run { (target as MutableState<Int>).value = value }
        }
    }
}
