@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Z

import androidx.compose.material3.tokens.FilledIconButtonTokens

/**
 * R8 name for material3's FilledIconButtonTokens (internal to material3): a, e and f are the
 * container, disabled container and disabled colour keys the filled icon button's default colours
 * read, carried as Any since their type is internal too.
 */
object l {
    @JvmField val a: Any = FilledIconButtonTokens.ContainerColor
    @JvmField val e: Any = FilledIconButtonTokens.DisabledContainerColor
    @JvmField val f: Any = FilledIconButtonTokens.DisabledColor
}
