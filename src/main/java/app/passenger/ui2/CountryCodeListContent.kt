package app.passenger.ui2

import composition.KeyHashes
import graphics.ColorValues
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.ColumnPolicies
import lists.LazyLists
import material.Surfaces
import node.NodeOps
import ride.OptionListContent
import runtime.ComposeRecorder
import runtime.CompositionMarkers
import runtime.StateHolder
import runtime.Updates
import app.passenger.theme.PassengerPalette
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * Column that shows a list of options capped at the given height, followed by a half-transparent
 * clickable overlay. Clicking the overlay runs the search-state action.
 */
class CountryCodeListContent(
    val height: Float,
    val options: List<*>,
    val onDismiss: Function0<*>,
    val onOptionSelected: Function1<*, *>,
    val theme: PassengerPalette,
    val searchText: StateHolder
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposeRecorder
        // With mask 3 equal to 2 nothing has changed, so when the composer allows skipping, the
        // recorded content is reused.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = EmptyModifier.instance
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composer, root)
            val nodeFactory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updates.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
            Updates.set(composer, columnLocals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updates.set(composer, columnModifier, NodeOps.setModifier)

            // Only the maximum height is set here; mask 1 leaves the minimum at its default. A
            // list taller than height scrolls instead of pushing the overlay down.
            val listModifier = androidx.compose.foundation.layout.c_2.h(root, 0.0f, height, 1)
            composer.startReplaceGroup(962238889)
            // Every input is checked with a non-short-circuit or, so each pass consumes the same
            // number of slots. The remembered content is rebuilt only on a real change.
            val optionsChanged = composer.changedInstance(options)
            val dismissChanged = optionsChanged or composer.changed(onDismiss)
            val selectChanged = dismissChanged or composer.changed(onOptionSelected)
            val contentChanged = selectChanged or composer.changed(theme)
            var listContent = composer.rememberedValue()
            val empty = CompositionMarkers.empty
            if (contentChanged || listContent === empty) {
                listContent = OptionListContent(options, onDismiss, onOptionSelected, theme, 4)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.endGroup(false)
            LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510)

            val surfaceModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
            composer.startReplaceGroup(962338375)
            // Unlike the setters in the sheet, this action is rebuilt if the searchText holder
            // itself changes, because it captures that holder.
            val stateChanged = composer.changed(searchText)
            var clickAction = composer.rememberedValue()
            if (stateChanged || clickAction === empty) {
                clickAction = StateAction(3, searchText)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as Function0<*>
            composer.endGroup(false)
            // The overlay uses 50% alpha of theme.overlayColor.
            Surfaces.surface(
                androidx.compose.foundation.c_2.c(null, surfaceModifier, false, onClick, 7), null,
                ColorValues.withAlpha(0.5f, theme.overlayColor), 0L, 0.0f, 0.0f, null,
                ComposableBlocks.composable(-1058814720, PairContent(4, theme, options), composer), composer, 12582912, 122
            )
            composer.endGroup(true)
        }
        return Unit
    }
}
