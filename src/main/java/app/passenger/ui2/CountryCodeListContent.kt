/*
 * Composes a column that holds a lazy option list followed by a second element tinted from
 * theme.overlayColor, using the composer passed as the first argument. The list content and the
 * click action are cached in composer slots and rebuilt only when their inputs change. Each start
 * call is closed by its matching end call before invoke returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.passenger.ui2

import layout.ColumnLayout
import lists.LazyLists
import node.ComposeNodeUpdaters
import ride.OptionListContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.runtime.ComposeUpdater
import app.passenger.theme.PassengerPalette
import androidx.compose.ui.Modifier
import ui.ComposedModifierFactory
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

class CountryCodeListContent(
    val height: Float,
    val options: List<*>,
    val onDismiss: Function0<*>,
    val onOptionSelected: Function1<*, *>,
    val theme: PassengerPalette,
    val searchText: MutableState<String>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // A mask whose low two bits equal 2 lets a skipping composer reuse the previous output.
        // For example, 6 gives 6 and 3 = 2 and skips, while 5 gives 1 and recomposes the column.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierFactory.materialize(composer, root)
            val nodeFactory = ComposeNodeUpdaters.nodeFactory
            // Opens the column node, which is created only while inserting and otherwise reused.
            // It stays open until endNode, so the list and the second element become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, columnPolicy, ComposeNodeUpdaters.setMeasurePolicy)
            ComposeUpdater.set(composer, columnLocals, ComposeNodeUpdaters.setLocalMap)
            val setKeyHash = ComposeNodeUpdaters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeUpdater.set(composer, columnModifier, ComposeNodeUpdaters.setModifier)

            val listModifier = androidx.compose.foundation.layout.c_2.h(root, 0.0f, height, 1)
            composer.startReplaceGroup(962238889)
            // Boolean or does not short-circuit, so all four checks run on every pass and consume
            // their slots in the same order. options is compared by identity and the others with
            // equals.
            val optionsChanged = composer.changedInstance(options)
            val dismissChanged = optionsChanged or composer.changed(onDismiss)
            val selectChanged = dismissChanged or composer.changed(onOptionSelected)
            val contentChanged = selectChanged or composer.changed(theme)
            var listContent = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the OptionListContent.
            if (contentChanged || listContent === empty) {
                listContent = OptionListContent(options, onDismiss, onOptionSelected, theme, 4)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.endReplaceGroup()
            LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510)

            val surfaceModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
            composer.startReplaceGroup(962338375)
            // Only searchText keys the click action, so a new StateAction is built only when
            // searchText compares unequal to the previous one.
            val stateChanged = composer.changed(searchText)
            var clickAction = composer.rememberedValue()
            if (stateChanged || clickAction === empty) {
                clickAction = StateAction(3, searchText)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.endReplaceGroup()
            W.o4_2.a(
                androidx.compose.foundation.c_2.c(null, surfaceModifier, false, onClick, 7), null,
                t0.s_2.c(0.5f, theme.overlayColor), 0L, 0.0f, 0.0f, null,
                i0.i_2.d(-1058814720, PairContent(4, theme, options), composer), composer, 12582912, 122
            )
            // Closes the column node opened above.
            composer.endNode()
        }
        return Unit
    }
}
