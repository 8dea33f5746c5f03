/*
 * Builds either a composable row lambda for a lazy list or a plain autofill callback from an
 * integer kind code, and returns it as Any, so the caller must cast it back to the matching
 * function type. The items and extra values are cast only inside the returned lambdas, so a
 * mismatched pairing fails when a row is composed or the callback runs, not when the renderer is
 * created.
 */
package app.passenger.ui2

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.autofill.AutofillHolder
import androidx.compose.ui.layout.LayoutInfo
import app.passenger.ride.RideChatMessageBubble
import app.ride.RideChatSummary
import app.ui.components.RideChatSheetRowContent
import com.seltetix.core.models.ChatMessage

// Row content for lazy lists selected by [kind]: 0 chat messages, 1 chat summaries, 2 a generic
// per-item renderer; any other kind yields the callback that requests autofill for a bounds rect.
@Suppress("UNCHECKED_CAST")
fun ListItemRenderer(
    kind: Int,
    items: Any,
    extra: Any?,
): Any = when (kind) {
    0 -> {
        val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val msg = items as List<ChatMessage>
            run {
                val current = msg[index]
                // extra is read as a nullable String and compared by equality, so a null extra
                // marks a message as own only when its senderId is also null.
                val isMine = current.senderId == extra as String?
                RideChatMessageBubble(
                    message = current,
                    isOwnMessage = isMine,
                )
            }
        }
        content
    }
    1 -> {
        // remember is keyed on the summary and the callback, so the tap lambda keeps the same
        // instance across recompositions until either changes; a divider follows every row,
        // including the last.
        val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val conv = items as List<RideChatSummary>
            val c = conv[index]
            val onTap = extra as (RideChatSummary) -> Unit
            val tap = remember(c, onTap) { { onTap(c) } }
            RideChatSheetRowContent(c, tap)
            HorizontalDivider()
        }
        content
    }
    2 -> {
        // Elements may be null and are passed to the renderer unchanged.
        val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val list = items as List<*>
            val item = list[index]
            val renderer = extra as @Composable (Any?) -> Unit
            renderer(item)
        }
        content
    }
    else -> {
        // The bounds are written into the holder's own rect in place, and that same rect object is
        // then passed to requestAutofill on every call.
        val request: (Int, Int, Int, Int) -> Unit = { left, top, right, bottom ->
            val holder = items as AutofillHolder
            holder.rect.set(left, top, right, bottom)
            // extra must be a LayoutInfo and the holder's manager an AutofillManager, or the cast
            // throws.
            val semanticsId = (extra as LayoutInfo).semanticsId
            (holder.platformManager.manager as AutofillManager).requestAutofill(holder.view, semanticsId, holder.rect)
        }
        // Unlike the other branches, this is a plain function and is not composable.
        request
    }
}
