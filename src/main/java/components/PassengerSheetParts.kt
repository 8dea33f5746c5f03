@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passenger.ui2.LazyListItemLambda
import app.passenger.ui2.PassengerScreenLambdas
import app.passenger.ui2.content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import palette.ListColors
import state.PageController
import state.PageModel
import state.PageSettings

/*
 * The pieces PassengerScreenLambda6's sheets, keypad and screen bodies draw with.
 */

/** The saved-locations sheet's text colours, read from the theme on the composer they are drawn with. */
object SheetColors {
    @JvmStatic
    fun titleColor(composer: Composer): Long = (composer.consume(W.u0_2.a) as ColorScheme).onSurface.value.toLong()

    @JvmStatic
    fun bodyColor(composer: Composer): Long = (composer.consume(W.u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong()
}

/** The sheets' title size, as the packed TextUnit the R8-named Text takes. */
object SheetTextSizes {
    @JvmField
    val titleSize: Long = T.d_2.I0(18)
}

/** The gap between the keypad's keys and rows, in dp. */
object KeypadDefaults {
    const val spacing: Float = 12f
}

/**
 * A key of the quick amounts (PassengerScreenLambda6 variant 8, the wallet list's keys): hands its
 * amount and the snackbar host to [onKey] in [scope], as the wallet's Add funds hands its amount
 * (guess: [input], the list's message, is what the variant keys the action on).
 */
class KeyClickAction(
    private val key: Int,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
    private val input: String,
    private val onKey: Function2<*, *, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch { (onKey as (Any?, Any?) -> Any?).invoke(key, snackbar) }
    }
}

/**
 * The saved-locations sheet's list (PassengerScreenLambda6 variant 1): one card per saved place in
 * [saved], drawn by LazyListItemLambda [kind]; picking one hands the place to the four states as
 * LocationUpdateTask does (its point, its address, then both flags off).
 */
class SavedLocationItems(
    private val saved: MutableState<Any?>,
    private val point: MutableState<Any?>,
    private val address: MutableState<Any?>,
    private val firstFlag: MutableState<Any?>,
    private val secondFlag: MutableState<Any?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = saved.value as List<Any?>
        val row = LazyListItemLambda(items, point, address, firstFlag, secondFlag, kind)
        scope.items(items.size) { index -> row(this, index) }
    }
}

/** Kind 13: the saved places' add button closes the sheet ([sheet] off) and opens the add form ([form] on). */
class StateActions(private val sheet: MutableState<Any?>, private val form: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.value = false
        form.value = true
    }
}

/** Kind 4: a saved place's pin, in the list's accent colour. */
class AccentIconContent(private val colors: ListColors, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Icon(Icons.Filled.Place, null, Modifier.padding(8.dp).size(20.dp), tint = Color(colors.accent.toULong()))
    }
}

/** The invite code's copy button content, as the R8-named Button takes it. */
object InviteButtonContents {
    @JvmField
    val copyCode: Function3<RowScope, Composer, Int, Unit> = PassengerScreenLambdas.inviteCopyButton.asButtonContent()
}

// A composable lambda as a Java Function3 (a Kotlin cast to Function3 would check a lambda's arity,
// which a composable lambda does not report).
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asButtonContent(): T = this as T

/**
 * A screen's body inside the scaffold's [padding] (PassengerScreenLambda6 variants 5 and 6): a
 * pager over [pager] whose pages [settings] draws, or the screen [controller] draws for [model].
 */
class ScreenBody private constructor(
    private val padding: PaddingValues,
    private val pager: PagerState?,
    private val settings: PageSettings?,
    private val model: PageModel?,
    private val controller: PageController?,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val context: Context?,
) : Function2<Composer, Int, Unit> {
    constructor(padding: PaddingValues, pager: PagerState, state: MutableState<Any?>, scope: CoroutineScope, settings: PageSettings, otherState: MutableState<Any?>) :
        this(padding, pager, settings, null, null, scope, state, otherState, null)

    constructor(padding: PaddingValues, scope: CoroutineScope, model: PageModel, controller: PageController, context: Context, onAction: () -> Unit) :
        this(padding, null, null, model, controller, scope, onAction, null, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (pager != null && settings != null) {
                HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                    settings.Page(page, first as MutableState<Any?>, second as MutableState<Any?>, scope)
                }
            } else if (model != null && controller != null && context != null) {
                controller.Content(model, context, scope, first as () -> Unit)
            }
        }
    }
}
