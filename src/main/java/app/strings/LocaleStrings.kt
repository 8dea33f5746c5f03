package app.strings

import androidx.compose.runtime.Composer

/** R8's outline holder under the name CargoTypeLabel calls it by (own code, no library counterpart). */
object LocaleStrings {
    /** A string resource in a replace group of its own (strings.LocaleStrings.groupString). */
    @JvmStatic
    fun stringInGroup(composer: Composer, key: Int, id: Int, resources: Composer, unused: Boolean): String =
        strings.LocaleStrings.groupString(composer, key, id, resources, unused)

    /** Opens and closes the replace group [key] of a when with no matching branch, and gives the exception to throw. */
    @JvmStatic
    fun noBranchInGroup(key: Int, composer: Composer, unused: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
