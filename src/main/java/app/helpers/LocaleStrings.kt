package app.helpers

import androidx.compose.runtime.Composer

/** R8's outline holder under the name ui2's Java screens call it by (own code, no library counterpart). */
object LocaleStrings {
    /** One step of a data class's hash (RatingFace): [hash] plus the text's hash, times [multiplier]. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, text: String): Int = (hash + text.hashCode()) * multiplier

    /** Closes the group before (a node when [node]), opens the replace group [key] and gives its remembered value. */
    @JvmStatic
    fun nextRememberedValue(key: Int, composer: Composer, node: Boolean): Any? = app.passenger.components.nextRememberedValue(key, composer, node)
}
