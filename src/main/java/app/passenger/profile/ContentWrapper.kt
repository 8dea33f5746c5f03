/*
 * Runs a content lambda either directly or as the only child of a centered box node, with the same
 * skip check as the other profile lambdas. The box path creates or reuses a node, then sets
 * measure policy, local map, key hash and modifier before emitting content. Finally it ends the
 * node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.profile

import androidx.compose.foundation.layout.c_2
import layout.BoxLayout
import node.ComposeNodeUpdaters
import reconcile.ComposeReconciler
import app.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory

/**
 * Composable lambda that either calls [content] directly (mode 0) or places it
 * inside a box layout node that fills the available size (any other mode).
 */
class ContentWrapper(@JvmField val content: Function2<Any?, Any?, Any?>, @JvmField val mode: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Only mode 0 bypasses the box; every other value, including negatives, builds it. Both casts
     * throw if the arguments have other types.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped only when changedArg's low two bits equal 2 (for example 2
                // or 6) and the composer can skip.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // c_2.c is used as a ready-made modifier value with no further modifier calls
                    // chained onto it.
                    val fillModifier = c_2.c
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierFactory.materialize(composer, fillModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    // Creates the node on first composition and reuses the existing one
                    // afterwards. The key hash below is rewritten only when it is new or differs
                    // from the remembered value.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeNodeUpdaters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeNodeUpdaters.setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeReconciler.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeNodeUpdaters.setModifier)
                    // content is declared to return Any?, but the result is ignored; only what it
                    // emits into the box matters.
                    content.invoke(composer, 0)
                    composer.endNode()
                }
            }
        }
    }

}
