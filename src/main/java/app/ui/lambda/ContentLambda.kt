/*
 * Stores every argument of one IconSource.render call as read-only fields, so the call can be
 * repeated later with only a Composer. The object itself is the (Composer, Int) -> Unit function.
 */
package app.ui.lambda

import app.card.RideCardContent
import app.icon.IconSource
import app.layout.ContentSource
import app.layout.LayoutSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.modifier.ShapeSpec
import app.modifier.VerticalAlignment
import app.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import app.text.TextOptions

// Restart lambda that re-invokes [IconSource.render] with the captured arguments and refreshed change flags.
class ContentLambda(val modifier: Modifier, val stateHolder: ScopeWrapper, val slots: PaddingValues, val enabled: Boolean, val active: Boolean, val colors: RideCardContent, val visible: Boolean, val textStyle: TextOptions, val flags: Int, val shape: ShapeSpec, val layout: LayoutSpec, val interaction: VerticalAlignment, val source: ContentSource, val onClick: (Any?) -> Any?, val changed: Int, val changedOther: Int, val defaultFlags: Int) : (Composer, Int) -> Unit {
    /**
     * The Int parameter is never read. Each run rebuilds the call from the constructor values and
     * the given composer alone.
     */
    override fun invoke(composer: Composer, value: Int) {
        // Only changed gets its lowest bit forced on before ComposeUpdater.updateFlags; for
        // example, 4 becomes 5 and 5 stays 5. changedOther passes through updateFlags without that
        // bit, and defaultFlags is forwarded as it is.
        IconSource.render(modifier, stateHolder, slots, enabled, active, colors, visible, textStyle, flags, shape, layout, interaction, source, onClick, composer, ComposeUpdater.updateFlags(changed or 1), ComposeUpdater.updateFlags(changedOther), defaultFlags)
    }
}
