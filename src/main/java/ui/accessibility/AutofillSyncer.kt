/*
 * Keeps platform autofill in step with semantics changes of layout nodes. For each registered
 * listener, notifySemanticsChange compares a node's old and new editable text to report it
 * appearing, disappearing or changing value. It also checks whether a content type is present, to
 * add or remove the node id from that listener's displayed ids. rootSemanticsNode wraps the held
 * layout node and outer modifier in a fresh configuration.
 */
package ui.accessibility

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import autofill.AndroidAutofillManager
import autofill.ContentDataType
import collection.IntObjectMap
import collection.MutableObjectList
import node.LayoutNode
import text.AnnotatedString

class AutofillSyncer {
    val node: LayoutNode
    val outerSemanticsNode: EmptySemanticsModifier
    val nodes: IntObjectMap<SemanticsNode>
    /**
     * Listeners to notify; starts with room for two and is read through its backing array up to
     * size.
     */
    val listeners: MutableObjectList<AndroidAutofillManager>

    constructor(
        node: LayoutNode,
        outerSemanticsNode: EmptySemanticsModifier,
        nodes: IntObjectMap<SemanticsNode>
    ) : super() {
        this.node = node
        this.outerSemanticsNode = outerSemanticsNode
        this.nodes = nodes
        this.listeners = MutableObjectList(2)
    }

    fun rootSemanticsNode(): SemanticsNode {
        val config = SemanticsConfiguration()
        return SemanticsNode(outerSemanticsNode, false, node, config)
    }

    /**
     * Tells every autofill listener how the node's editable text and content type changed
     * compared with [previousConfig].
     */
    fun notifySemanticsChange(
        layoutNode: LayoutNode,
        previousConfig: SemanticsConfiguration?
    ) {
        val content = listeners.content
        for (i in 0 until listeners.size) {
            val listener = content[i] as AndroidAutofillManager
            val config = layoutNode.collapsedSemantics
            val semanticsId = layoutNode.semanticsId
            // Texts are compared by reference, so a new String with the same characters still
            // counts as a change.
            val previousText = if (previousConfig == null) null else (previousConfig.props[SemanticsProperties.EditableText] as AnnotatedString?)?.text
            val newText = if (config == null) null else (config.props[SemanticsProperties.EditableText] as AnnotatedString?)?.text
            if (previousText !== newText) {
                val view = listener.view
                val platformAutofill = listener.platformAutofillManager
                // Null old text means the field just appeared and null new text means it went
                // away; when both exist, only Text-typed fields report the new value.
                if (previousText == null) {
                    platformAutofill.notifyViewVisibilityChanged(view, semanticsId, true)
                } else if (newText == null) {
                    platformAutofill.notifyViewVisibilityChanged(view, semanticsId, false)
                } else if (config?.getOrNull(SemanticsProperties.ContentDataType) == ContentDataType.Text) {
                    val autofillValue = AutofillValue.forText(newText.toString())
                    (platformAutofill.autofillManager as AutofillManager).notifyValueChanged(view, semanticsId, autofillValue)
                }
            }
            // A node counts as tracked when its configuration has a ContentType entry; only a
            // change in that state touches the displayed id set.
            val wasTracked = if (previousConfig == null) false else previousConfig.props.contains(SemanticsProperties.ContentType)
            val isTracked = if (config == null) false else config.props.contains(SemanticsProperties.ContentType)
            if (wasTracked != isTracked) {
                val displayedIds = listener.currentlyDisplayedIds
                if (isTracked) {
                    displayedIds.add(semanticsId)
                } else {
                    displayedIds.remove(semanticsId)
                }
            }
        }
    }
}
