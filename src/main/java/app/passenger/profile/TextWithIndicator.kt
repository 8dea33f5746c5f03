/*
 * Emits a horizontally centered row by following the composer protocol directly. It checks the
 * change bits and skips when allowed; otherwise it starts a reusable layout node and creates it or
 * reuses the existing one. It then sets the node's measure policy, composition locals, key hash
 * and modifier, emits the children and ends the node. When showIndicator is true, two extra
 * children (p3_2.a with indicatorColor, then f_2.b) come before the text, inside a replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.profile

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import layout.RowLayout
import E.f_2
import W.p3_2
import W.E4_2
import node.ComposeNodeUpdaters
import reconcile.ComposeReconciler
import androidx.compose.runtime.Composer
import app.runtime.ComposeUpdater
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory
import kotlin.Unit
import kotlin.jvm.functions.Function2

class TextWithIndicator(
    @JvmField val showIndicator: Boolean,
    @JvmField val indicatorColor: Long,
    @JvmField val text: String,
    @JvmField val textStyle: FontWeight,
    @JvmField val textModifier: TextStyle,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = Modifier
            val fillElement: Modifier = androidx.compose.foundation.layout.c_2.c
            val padded = androidx.compose.foundation.layout.a_2.o(fillElement, 18.0f, 0.0f, 2)
            // Row node: optional progress indicator followed by the label.
            val rowPolicy = RowLayout.measurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposedModifierFactory.materialize(composer, padded)
            val factory = ComposeNodeUpdaters.nodeFactory
            composer.startReusableNode()
            // The node is created on first composition and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeNodeUpdaters.setMeasurePolicy)
            ComposeUpdater.set(composer, locals, ComposeNodeUpdaters.setLocalMap)
            val keySetter = ComposeNodeUpdaters.setKeyHash
            // The key hash is written only on insert or when the remembered one differs, which
            // saves redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, keySetter)
            }
            ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
            // The replace group wraps the conditional children, so flipping showIndicator changes
            // only this group and the text after it keeps its place.
            composer.startReplaceGroup(-1568663128)
            if (showIndicator) {
                p3_2.a(
                    androidx.compose.foundation.layout.c_2.n(modifier, 18.0f),
                    indicatorColor,
                    2f,
                    0L,
                    0,
                    composer,
                    390,
                    24,
                )
                f_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifier, 10.0f))
            }
            composer.endReplaceGroup()
            // The textStyle field holds a FontWeight and textModifier holds a TextStyle; both are
            // passed at those positions.
            E4_2.b(text, null, 0L, 0L, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, textModifier, composer, 0, 0, 65502)
            // endNode balances startReusableNode; the skip branch emits neither.
            composer.endNode()
        } else {
            // Skipping keeps the row from the previous composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
