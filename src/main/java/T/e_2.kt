package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavBackStackEntry
import java.lang.reflect.Method

/**
 * R8 name for ui-text's resource Font factory: l is Font(resId, weight), whose JVM name is mangled,
 * so Java reaches it here. o is navigation-compose's LocalOwnersProvider(entry, holder, content) with
 * the composer and flags as the Compose compiler passes them, looked up once by its JVM name.
 */
object e_2 {
    private val localOwnersProvider: Method by lazy {
        Class.forName("androidx.navigation.compose.NavBackStackEntryProviderKt").getMethod("LocalOwnersProvider", NavBackStackEntry::class.java, SaveableStateHolder::class.java, Function2::class.java, Composer::class.java, Integer.TYPE)
    }

    @JvmStatic
    fun l(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    @JvmStatic
    fun o(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        localOwnersProvider.invoke(null, entry, holder, content, composer, changed)
    }

    /** Own code under R8's name: a sheet's header, SheetHeader, run with the caller's composer and flags. */
    @JvmStatic
    fun F(title: String, onClose: () -> Unit, composer: Composer, changed: Int) {
        sheetHeader.invoke(null, title, onClose, composer, changed)
    }

    private val sheetHeader: Method by lazy {
        Class.forName("T.CodeEntryDialogKt").getMethod("SheetHeader", String::class.java, Function0::class.java, Composer::class.java, Integer.TYPE)
    }
}
