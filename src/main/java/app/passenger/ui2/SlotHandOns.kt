package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A slot's content as the Java holders keep it: a composable lambda run with the composer and change flags. */
typealias SlotLambda = Function2<Composer, Int, Any?>

/*
 * Material3's buttons and bars with their slots given as the holders' lambdas (ScreenContentLambda4),
 * each slot run in place.
 */

@Composable
fun IconButton(onClick: () -> Unit, content: SlotLambda) = androidx.compose.material3.IconButton(onClick) { content(currentComposer, 0) }

@Composable
fun TextButton(onClick: () -> Unit, content: SlotLambda) = androidx.compose.material3.TextButton(onClick) { content(currentComposer, 0) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: SlotLambda, navigationIcon: SlotLambda) =
    androidx.compose.material3.TopAppBar(title = { title(currentComposer, 0) }, navigationIcon = { navigationIcon(currentComposer, 0) })

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterAlignedTopAppBar(title: SlotLambda, actions: ComposableLambda, colors: TopAppBarColors) =
    androidx.compose.material3.CenterAlignedTopAppBar(title = { title(currentComposer, 0) }, actions = { actions.invoke(this, currentComposer, 0) }, colors = colors)

/**
 * The settings bars' actions (ScreenContentLambda4 kinds 18 and 19): the done button of the
 * language screen (kind 1, IconKeys.doneKey) or of the theme screen (DialogKeys.settingsDoneKey).
 */
fun OffersWheelLambda(onClick: (() -> Unit)?, kind: Int): Function3<RowScope, Composer, Int, Unit> =
    object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.content {
            TextButton(onClick ?: {}, if (kind == 1) IconKeys.doneKey else DialogKeys.settingsDoneKey)
        }
    }
