/*
 * A modifier node that applies semantics by passing the receiver to the function it was built
 * with.
 */
package ui.accessibility

import modifier.ModifierNode
import node.SemanticsModifierNode

class SemanticsPropertyHandler(
    private val handler: (SemanticsPropertyReceiver) -> Unit,
) : ModifierNode(), SemanticsModifierNode {
    override fun applySemantics(properties: SemanticsPropertyReceiver) {
        handler(properties)
    }
}
