package app.passenger.components

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.components.AppCard
import app.components.AppComponents
import app.components.ButtonUi
import app.components.CardStyle
import app.passenger.profile.CardVariant
import app.payment.FloatingBottomNavBar
import app.screens.HomeTabOverride

/** The app's card with its variant and shape; the content runs in the card's column. */
@Composable
fun Card(modifier: Modifier, variant: CardVariant, shape: Shape, content: @Composable ColumnScope.() -> Unit) {
    AppCard(modifier, variant, shape, content = content)
}

/** The app's card, as the screens that name it StyledCard call it. */
@Composable
fun StyledCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle.Standard,
    shape: Shape? = null,
    containerColor: Color? = null,
    borderColor: Color? = null,
    elevation: Dp? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(modifier, style, shape, containerColor, borderColor, elevation, onClick, content)
}

/** The app's card, for callers that pass the composer and flags themselves. */
fun StyledCard(
    modifier: Modifier?,
    style: CardStyle?,
    shape: Shape?,
    containerColor: Color?,
    borderColor: Color?,
    elevation: Dp?,
    onClick: (() -> Unit)?,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    AppComponents.AppCard(modifier, style, shape, containerColor, borderColor, elevation, onClick, content, composer, changed, default)
}

/** The screen's list: foundation's LazyColumn, for callers that pass the composer and flags themselves. */
fun ContentList(
    modifier: Modifier,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    @Suppress("UNCHECKED_CAST")
    ButtonUi.lazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscrollEffect, content as LazyListScope.() -> Unit, composer, changed, default,
    )
}

/** The loading header (title, spinner and loading text), for callers that pass the composer and flags. */
fun LoadingState(text: String, modifier: Modifier?, title: String?, composer: Composer, changed: Int, default: Int) {
    AppComponents.LoadingHeader(text, modifier, title, composer, changed, default)
}

/**
 * R8 outlined helper (own code, no library counterpart): closes the group before it (a node when
 * node is true), opens the replace group with the key and gives its remembered value.
 */
fun nextRememberedValue(key: Int, composer: Composer, node: Boolean): Any? {
    if (node) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/** A composable body that draws one line of text; every kind draws the text as it is. */
class StringContentLambda(private val text: String, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}

/** The main screens' floating bottom bar, as the ride and shipment screens call it. */
@Composable
fun MainBottomBar(modifier: Modifier?, currentRoute: String, onNavigate: (String) -> Unit, onReselect: () -> Unit, homeOverride: HomeTabOverride?, onHomeOverrideClick: (() -> Unit)?, applyNavigationBarsPadding: Boolean) {
    FloatingBottomNavBar(modifier ?: Modifier, currentRoute, onNavigate, onReselect, homeOverride, onHomeOverrideClick ?: {}, applyNavigationBarsPadding)
}

/** A card whose content is a composable lambda object (CancelReasonSheet's card, built with rememberComposableLambda). */
@Composable
fun StyledCard(style: CardStyle, containerColor: Color, borderColor: Color, content: androidx.compose.runtime.internal.ComposableLambda) =
    StyledCard(style = style, containerColor = containerColor, borderColor = borderColor) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
