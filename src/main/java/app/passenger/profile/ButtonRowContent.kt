/*
 * Renders a caller-supplied composable inside one of several layout setups, chosen by the integer
 * mode, and every branch begins with the same skip check. The layout branches all follow one
 * sequence. They build a modifier and a measure policy, then read the compound key hash and the
 * local map and materialize the modifier. Next they open a reusable node, create it or reuse it,
 * push the policy, local map, key hash and modifier into it, emit children, and end the node. Mode
 * 2 emits no node of its own. Modes 3 and above pass a scope object to the action as an extra
 * leading argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.profile

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import t0.s_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import E.D_2
import layout.RowLayout
import E.L0_2
import E.n_2
import androidx.compose.material3.ColorScheme
import W.u0_2
import node.ComposeNodeUpdaters
import reconcile.ComposeReconciler
import app.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory
import androidx.compose.ui.Modifier

/**
 * Composable lambda that places [action] in a layout chosen by [mode]:
 * a padded column under a drag handle, a padded row, no layout at all,
 * a padded row with row scope, or a full-width column with column scope.
 */
class ButtonRowContent(@JvmField val action: ComposableLambda, @JvmField val mode: Int) : Function2<Any?, Any?, Unit> {

    /**
     * composerArg must be a Composer and changedArg a Number, otherwise the casts throw
     * ClassCastException. Any mode outside 0 to 3, including negative values, takes the else
     * branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val centerVertically = Alignment.CenterVertically
        val start = Alignment.Start
        val modifier = Modifier
        val currentAction = action
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped only when the low two bits of changedArg equal 2 and the
                // composer reports it may skip. For example, changedArg 6 gives 6 and 3 = 2, so
                // the body can be skipped, while changedArg 3 gives 3, so it always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = c_2.d(modifier, 1.0f)
                    val spacing = 14f
                    // The same 14f value goes both to this padding call and to n_2.g for the
                    // column arrangement, so changing one spacing without the other makes them
                    // differ.
                    val paddedModifier = a_2.n(fullWidth, 18f, spacing)
                    val columnPolicy = ColumnLayout.measurePolicy(n_2.g(spacing), start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierFactory.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    // On first composition the node is built through the factory. On recomposition
                    // the node already in this slot is reused, which keeps the node stack in step
                    // with the endNode call below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Values are pushed in a fixed order: measure policy, then local map, then key
                    // hash, then modifier.
                    ComposeUpdater.set(composer, columnPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs. For example, a remembered 17 against a current 42 triggers the
                    // write, and equal values skip it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
                    // Rounded drag handle centered at the top
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The handle is emitted before the action, so it is always the column's first
                    // child. The 42f by 5f box uses outlineVariant from the ColorScheme local at
                    // 0.7f. RoundedCornerShape(100) is a percent value, which makes the short ends
                    // fully round.
                    BoxLayout.box(androidx.compose.foundation.a_2.b(c_2.o(D_2.b(centerHorizontally),
                            42f, 5f), s_2.c(0.7f, (composer.consume(u0_2.a) as ColorScheme).outlineVariant.value.toLong()), RoundedCornerShape(100)), composer, 0)
                    // Because the action runs between startReusableNode and endNode, everything it
                    // emits becomes children of this column.
                    currentAction.invoke(composer, 0)
                    // Closes the node opened by startReusableNode; every branch that opens a node
                    // pairs it with exactly one endNode.
                    composer.endNode()
                }
            }

            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = a_2.n(modifier, 13f, 8f)
                    // A row with Start arrangement and vertical centering, padded through a_2.n
                    // with 13f and 8f, and no full-width call unlike mode 0.
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierFactory.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
                    currentAction.invoke(composer, 0)
                    composer.endNode()
                }
            }

            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // No node is created, so the action's output lands directly in whatever layout
                    // called this lambda.
                    currentAction.invoke(composer, 0)
                }
            }

            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = a_2.n(modifier, 10f, 5f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierFactory.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
                    // Unlike modes 0 to 2, the action receives L0_2.b as a leading argument
                    // together with changed flag 6. The action must therefore accept this
                    // three-argument form.
                    currentAction.invoke(L0_2.b, composer, 6)
                    composer.endNode()
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = c_2.d(modifier, 1.0f)
                    // The else branch uses Top arrangement with Start alignment and passes the
                    // c_2.d result without any padding call.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierFactory.materialize(composer, fullWidth)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, columnPolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
                    // Here D_2.a is passed as the leading scope argument instead of L0_2.b.
                    currentAction.invoke(D_2.a, composer, 6)
                    composer.endNode()
                }
            }
        }
    }

}
