@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * R8 name for ui's StringResources_androidKt: v is stringResource(id) and w stringResource(id,
 * formatArgs), reached with an explicit composer (the change flags 0 R8 folded away, read as
 * stringResource reads them: the configuration, then the context's resources) or, from a
 * composable body, without one.
 */
object b_2 {
    @JvmStatic
    fun v(id: Int, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    @JvmStatic
    fun w(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *formatArgs)
    }

    @JvmStatic
    @Composable
    fun v(id: Int): String = stringResource(id)

    @JvmStatic
    @Composable
    fun w(id: Int, formatArgs: Array<out Any>): String = stringResource(id, *formatArgs)
}
