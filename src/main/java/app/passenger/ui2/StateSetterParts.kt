package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import payment2.ContentType

/** StateSetterLambda kind 9's item key: [keyOf] of the list's item at the index (ContentType's). */
fun ListItemLambda(kind: Int, keyOf: (Any?) -> Any?, items: List<*>): (Int) -> Any = ContentType(kind, keyOf, items)

/** StateSetterLambda kind 9's list rows: the item at the index, as text (kind tells the lists apart). */
class LazyItemContent(private val kind: Int, private val items: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content { Text(items[index].toString()) }
}
