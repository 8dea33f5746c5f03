package app.passenger.profile

import androidx.compose.foundation.layout.FillElement
import fonts.Weight
import androidx.compose.foundation.layout.Arrangement
import layout.RowSupport
import layout.Spacers
import material.ProgressIndicators
import material.Texts
import node.NodeOps
import player.KeyHashUpdater
import runtime.ComposerState
import runtime.RuntimeHelpers
import typography.TextAppearance
import androidx.compose.ui.Alignment
import ui.ModifierMaterializer
import ui.RootModifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

class TextWithIndicator(
    @JvmField val showIndicator: Boolean,
    @JvmField val indicatorColor: Long,
    @JvmField val text: String,
    @JvmField val textStyle: Weight,
    @JvmField val textModifier: TextAppearance,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerState
        val changed = (changedArg as Number).toInt()
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 3) != 2 || !composer.isSkipping()) {
            val modifier = RootModifier.instance
            val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
            val padded = androidx.compose.foundation.layout.a_2.o(fillElement, 18.0f, 0.0f, 2)
            // Row node: optional progress indicator followed by the label.
            val rowPolicy = RowSupport.measurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val factory = NodeOps.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.applySetter(composer, rowPolicy, NodeOps.setMeasurePolicy)
            RuntimeHelpers.applySetter(composer, locals, NodeOps.setLocals)
            val keySetter = NodeOps.setKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, keySetter)
            }
            RuntimeHelpers.applySetter(composer, materialized, NodeOps.setModifier)
            // The optional indicator sits in its own replace group so toggling it does not disturb
            // the text's slot.
            composer.startReplaceGroup(-1568663128)
            if (showIndicator) {
                // An 18 dp spinner with a 2 dp stroke, followed by a 10 dp gap before the label.
                ProgressIndicators.circular(
                    androidx.compose.foundation.layout.c_2.n(modifier, 18.0f),
                    indicatorColor,
                    2f,
                    0L,
                    0,
                    composer,
                    390,
                    24,
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.n(modifier, 10.0f))
            }
            composer.end(false)
            Texts.text(text, null, 0L, 0L, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, textModifier, composer, 0, 0, 65502)
            // Closes the row node; true marks the end of a node group rather than a plain group.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
