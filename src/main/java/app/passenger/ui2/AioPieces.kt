package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalAppColors
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerPalette

/*
 * The names the aio tab's first-commit list (RideLazyListContent and the items it adds) calls and
 * no file declares, written from those calls.
 */

/** What the where-to card's row of places adds a place with ([content]; RideSummaryItem hands it on). */
class SummaryState(val content: () -> Unit)

/** The where-to card's state under the name the aio list takes it by. */
typealias RideCallbacks = SummaryState

/** A composable body as the Function3 a lazy list's item (or a card's column) runs. */
internal fun <S> itemContent(block: @Composable S.() -> Unit): Function3<S, Composer, Int, Unit> = object : Function3<S, Composer, Int, Unit> {
    override fun invoke(scope: S, composer: Composer, changed: Int) = composer.content { scope.block() }
}

/**
 * Item contents of the aio list: kind 4 is its search header while the search is open, the way
 * out of it (cancel: the query cleared, the results hidden, the focus released, as picking a
 * result does).
 */
class ScreenContentLambda6(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        val query = first as MutableState<String>
        val focus = second as FocusManager
        val resultsVisible = third as MutableState<Boolean>
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = {
                query.value = ""
                resultsVisible.value = false
                focus.clearFocus()
            }) { ActionButtonContent(0, LocalPassengerPalette.current.primary).invoke(this, currentComposer, 0) }
        }
    }
}

/** The aio list's closing item: room under the last card for the floating bottom bar. */
object ButtonColorsDefaults {
    val lastItem: Function3<LazyItemScope, Composer, Int, Unit> = itemContent { Spacer(Modifier.height(96.dp)) }
}

/** A card's body of ActionButtonContent's [kind] (4: the empty search) as a card's content. */
fun CardBodyContent(kind: Int, color: Color): @Composable ColumnScope.() -> Unit =
    { ActionButtonContent(kind, color).invoke(this, currentComposer, 0) }

/**
 * The where-to card's row of places: the first commit's LocationItemContent for each place (a
 * saved place picked through [onSelect], a recent one through [onRemove], an add row through
 * [onAdd]) on the card's colours.
 */
class ItemListContent(
    private val items: List<Any>,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val onSelect: (Any) -> Unit,
    private val onRemove: (Any) -> Unit,
    private val onAdd: () -> Unit,
) : (LazyListScope) -> Unit {
    private val places = LocationItemContent(
        items.filterIsInstance<LocationListItem>(), backgroundColor.value.toLong(), textColor.value.toLong(), onSelect, onRemove, onAdd,
    )

    override fun invoke(scope: LazyListScope) = scope.items(places.items.size) { index -> with(places) { Item(index) } }
}

/** The where-to card's tap (kind 1): the home tab, with no service asked for. */
class ActionAdapter(private val onHome: Function2<Any?, Any?, Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onHome(null, null)
    }
}

/** A place picked in the where-to card (kind 2): the home tab, the place as its keyword. */
class ValueAdapter(private val onHome: Function2<Any?, Any?, Any?>, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        onHome(value, null)
    }
}

/** Hands the card's value on to a route callback of the aio (kind 29: the app's routes). */
class TriggerAdapter(private val kind: Int, private val onRoute: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(value: Any) = onRoute(value)
}

/** Hands the card's value on to a route callback of the aio (kind 4: the tabs). */
class ForwardAdapter(private val kind: Int, private val onRoute: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(value: Any) = onRoute(value)
}

/**
 * The taxi item's click (kind 2, PassengerScreenContent3 kind 3): the home tab for the taxi; kind 8
 * (PassengerScreenContent4's logout item) shows the logout confirmation through [state].
 */
class PassengerScreenAction(private val onHome: Function2<*, *, *>?, private val kind: Int, private val state: MutableState<Any?>? = null) : () -> Unit {
    constructor(kind: Int, state: MutableState<Any?>) : this(null, kind, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 8) state?.value = true else (onHome as Function2<Any?, Any?, Any?>).invoke("taxi", null)
    }
}

/**
 * The where-to card as the aio list adds it (its colours packed, its callbacks untyped): the
 * first commit's RideSummaryItem run as the list's item content.
 */
@Suppress("UNCHECKED_CAST")
fun RideSummaryCard(
    fromAddress: String,
    backgroundColor: Long,
    textColor: Long,
    labelColor: Long,
    items: List<Any?>,
    state: RideCallbacks,
    onHome: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    onRoute: kotlin.jvm.functions.Function1<Any?, Any?>,
    onTab: kotlin.jvm.functions.Function1<Any?, Any?>,
): Function3<LazyItemScope, Composer, Int, Unit> {
    val item = RideSummaryItem(
        fromAddress, Color(backgroundColor.toULong()), Color(textColor.toULong()), Color(labelColor.toULong()),
        items.filterNotNull(), state, onHome as Function2<Any?, Any?, Any?>, { onRoute.invoke(it) }, { onTab.invoke(it) },
    )
    return itemContent { item.invoke(this) }
}

/** A search result row as the aio list's items run it (RouteItemRenderer with its typed arguments). */
@Suppress("UNCHECKED_CAST")
fun RouteItemRenderer(
    items: List<Any?>,
    cardColor: Long,
    titleColor: Long,
    subtitleColor: Long,
    query: MutableState<*>,
    focus: FocusManager,
    onHome: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    onTab: kotlin.jvm.functions.Function1<Any?, Any?>,
    onRoute: kotlin.jvm.functions.Function1<Any?, Any?>,
    resultsVisible: MutableState<*>,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    val renderer = RouteItemRenderer(
        items as List<AioSearchResult>, cardColor, titleColor, subtitleColor, query as MutableState<Boolean>, focus,
        { keyword, ride -> onHome.invoke(keyword, ride) }, { onTab.invoke(it) }, { onRoute.invoke(it) }, resultsVisible,
    )
    return object : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content { renderer.invoke(scope, index) }
    }
}

/** ActionButtonContent with its colour as the aio list passes it, packed. */
fun ActionButtonContent(kind: Int, color: Long) = ActionButtonContent(kind, Color(color.toULong()))

/** LazyItemContent2 (the empty search's card) with its colours as the aio list passes them, packed. */
fun LazyItemContent2(primaryColor: Long, secondaryColor: Long) = LazyItemContent2(Color(primaryColor.toULong()), Color(secondaryColor.toULong()))

/** A picked search result's action in the form RouteItemRenderer builds it: the query is [expanded], the results' visibility [selected]. */
@Suppress("UNCHECKED_CAST")
internal fun ResetSearchAction2(
    listState: FocusManager,
    route: AioSearchResult,
    onToggle: (Any?, Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onDismiss: (Any?) -> Any?,
    expanded: MutableState<Boolean>,
    selected: MutableState<*>,
) = ResetSearchAction2(listState, route, { keyword, ride -> onToggle(keyword, ride) }, { onSelect(it) }, { onDismiss(it) }, expanded as MutableState<String>, selected as MutableState<Boolean>)

/** Lets a LazyListScope take a Java ComposableLambda holder as its items' content. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { itemContent.invoke(this, it, currentComposer, 0) }

// The palette's colours under the names the where-to card and the tiles read.
val PassengerPalette.startMarker: Color get() = Color(success.toULong())
val PassengerPalette.connector: Color get() = Color(separator.toULong())
val PassengerPalette.endMarker: Color get() = Color(error.toULong())
val PassengerPalette.divider: Color get() = Color(separator.toULong())
val PassengerPalette.accentColor: Color get() = Color(accent.toULong())

/** The colour of a date still to pick, the palette's primary (guess: the airport date prompt and the ride form's field). */
@Composable
fun getContainerColor(): Color = LocalAppColors.current.primary
