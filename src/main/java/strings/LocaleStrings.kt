package strings

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Own code sequences R8 outlined from the sign-up's OTP card, under the name it calls them by. */
object LocaleStrings {
    /** A spacer of the given height, then a string resource. */
    fun spacedString(modifier: Modifier, height: Int, composer: Composer, id: Int, resources: Composer): String {
        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, height.toFloat()))
        return b_2.v(id, resources)
    }

    /** A string resource in a replace group of its own, so that switching strings keeps their slots apart. */
    fun groupString(composer: Composer, key: Int, id: Int, resources: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = b_2.v(id, resources)
        composer.endReplaceGroup()
        return text
    }
}
