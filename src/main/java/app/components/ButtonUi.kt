package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.placeholderIcon
import app.passenger.profile.ButtonVariant
import app.passenger.profile.CardVariant

/**
 * The app's shared buttons, cards, fields and their icons, as the screens call them. Outline
 * buttons draw only a border; the other variants are filled. A loading button shows a small
 * spinner instead of its text and can't be pressed.
 */
object ButtonUi {
    /** A primary button whose click may be absent (ScreenContentLambda4 kind 4): no click then does nothing. */
    @Composable
    fun PrimaryButton(text: String, onClick: (() -> Unit)?, modifier: Modifier = Modifier, variant: ButtonVariant = ButtonVariant.Primary) =
        PrimaryButton(text, onClick ?: {}, modifier, variant = variant)

    private val promo = placeholderIcon("ButtonUi.promoIcon")
    private val bicycle = placeholderIcon("ButtonUi.bicycleIcon")
    private val van = placeholderIcon("ButtonUi.vanIcon")
    private val gift = placeholderIcon("ButtonUi.giftIcon")

    /** The snowflake glyph, built once by the symbol table that reads it and kept here. */
    @JvmField var snowflakeIcon: ImageVector? = null

    private val logistics = placeholderIcon("ButtonUi.icon")

    @JvmStatic fun locationIcon(): ImageVector = Icons.Filled.LocationOn

    @JvmStatic fun promoIcon(): ImageVector = promo

    @JvmStatic fun callIcon(): ImageVector = Icons.Filled.Call

    @JvmStatic fun phoneIcon(): ImageVector = Icons.Filled.Phone

    @JvmStatic fun groupIcon(): ImageVector = Icons.Filled.Group

    @JvmStatic fun bicycleIcon(): ImageVector = bicycle

    @JvmStatic fun vanIcon(): ImageVector = van

    @JvmStatic fun giftIcon(): ImageVector = gift

    /** The logistics service's icon: placeholder art. */
    @JvmStatic fun icon(): ImageVector = logistics

    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        variant: ButtonVariant = ButtonVariant.Primary,
        height: Dp = 48.dp,
        shape: Shape? = null,
        containerColor: Color? = null,
        contentColor: Color? = null,
        borderColor: Color? = null,
        disabledContainerColor: Color? = null,
        textStyle: TextStyle? = null,
    ) {
        VariantButton(
            text, onClick, modifier.height(height), enabled, loading, variant,
            containerColor ?: Color.Unspecified, contentColor ?: Color.Unspecified, borderColor ?: Color.Unspecified,
            shape, textStyle, null, disabledContainerColor ?: Color.Unspecified,
        )
    }

    /**
     * The app's button. Colours, shape and text style left null take the variant's own; height is
     * the button's height.
     */
    @JvmStatic
    @JvmName("Button")
    @Composable
    fun Button(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        variant: ButtonVariant = ButtonVariant.Primary,
        height: Dp = 48.dp,
        shape: Shape? = null,
        containerColor: Color? = null,
        contentColor: Color? = null,
        borderColor: Color? = null,
        textStyle: TextStyle? = null,
        fontWeight: FontWeight? = null,
    ) {
        VariantButton(
            text, onClick, modifier.height(height), enabled, loading, variant,
            containerColor ?: Color.Unspecified, contentColor ?: Color.Unspecified, borderColor ?: Color.Unspecified,
            shape, textStyle, fontWeight,
        )
    }

    @JvmStatic
    @JvmName("button")
    @Composable
    fun button(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        variant: ButtonVariant = ButtonVariant.Primary,
        height: Dp = 48.dp,
        shape: Shape? = null,
        containerColor: Color? = null,
        contentColor: Color? = null,
        borderColor: Color? = null,
        textStyle: TextStyle? = null,
        fontWeight: FontWeight? = null,
    ) {
        Button(text, onClick, modifier, enabled, loading, variant, height, shape, containerColor, contentColor, borderColor, textStyle, fontWeight)
    }

    @Composable
    fun AppCard(
        modifier: Modifier = Modifier,
        variant: CardVariant = CardVariant.Standard,
        shape: Shape = RoundedCornerShape(16.dp),
        containerColor: Color? = null,
        borderColor: Color? = null,
        elevation: Dp? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        VariantCard(modifier, variant, shape, containerColor, borderColor, elevation, null, content)
    }

    @Composable
    fun Card(modifier: Modifier = Modifier, variant: CardVariant = CardVariant.Standard, content: @Composable ColumnScope.() -> Unit) {
        VariantCard(modifier, variant, null, null, null, null, null, content)
    }

    /**
     * The app's card. Shape, colours and elevation left null take the variant's own; with a border
     * colour it draws a 1dp border, and with onClick the whole card is clickable.
     */
    @JvmStatic
    @JvmName("CardContent")
    @Composable
    fun CardContent(
        modifier: Modifier = Modifier,
        variant: CardVariant = CardVariant.Standard,
        shape: Shape? = null,
        containerColor: Color? = null,
        borderColor: Color? = null,
        elevation: Dp? = null,
        onClick: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        VariantCard(modifier, variant, shape, containerColor, borderColor, elevation, onClick) { content() }
    }

    @Composable
    fun Message(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
        AppCard(modifier = modifier, variant = CardVariant.Subtle) {
            Text(title, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleSmall)
            if (subtitle != null) {
                Text(
                    subtitle,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    @Composable
    fun AppTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier.fillMaxWidth(),
        label: String? = null,
        placeholder: String? = null,
        singleLine: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    ) {
        ChoiceItem(value, onValueChange, modifier, label, placeholder, singleLine = singleLine, keyboardOptions = keyboardOptions)
    }

    /** The app's text field: an outlined field with an optional label and placeholder. */
    @JvmStatic
    @Composable
    fun ChoiceItem(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier.fillMaxWidth(),
        label: String? = null,
        placeholder: String? = null,
        enabled: Boolean = true,
        singleLine: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
        )
    }

    /** A rounded surface holding the content. */
    @JvmStatic
    @Composable
    fun Container(modifier: Modifier, content: @Composable () -> Any?) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Box(modifier = Modifier.padding(16.dp)) { content() }
        }
    }

    /** A plain block of the given shape, filled with the surface variant colour. */
    @JvmStatic
    @Composable
    fun Icon(modifier: Modifier, shape: Shape) {
        Box(modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape))
    }

    /** A section's title, with its subtitle under it when there is one. */
    @JvmStatic
    @Composable
    fun SectionTitle(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
        Column(modifier = modifier) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            if (subtitle != null) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /**
     * A field's frame: its label above and the content inside a rounded border, the primary colour
     * while focused and the outline colour otherwise.
     */
    @JvmStatic
    @Composable
    fun TextFieldBorder(focused: Boolean, modifier: Modifier, label: @Composable () -> Unit, content: @Composable () -> Any?) {
        val borderColor = if (focused) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        Column(modifier = modifier) {
            label()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .border(BorderStroke(if (focused) 2.dp else 1.dp, borderColor), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            ) { content() }
        }
    }

    /** A line of text in the body style, or in the given style. */
    @JvmStatic
    @Composable
    fun label(text: String, modifier: Modifier = Modifier, style: TextStyle? = null) {
        Text(text, modifier = modifier, style = style ?: MaterialTheme.typography.bodyMedium)
    }

    /** Foundation's LazyColumn, for callers that pass the composer and flags themselves. */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: LazyListScope.() -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        AppComponents.lazyColumn(
            modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
            userScrollEnabled, overscrollEffect, content, composer, changed, default,
        )
    }
}

/** The app's button: text, click, optional modifier, enabled and loading state and variant. */
@Composable
fun ButtonUi(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    variant: ButtonVariant = ButtonVariant.Primary,
) {
    VariantButton(text, onClick, modifier, enabled, loading, variant, Color.Unspecified, Color.Unspecified, Color.Unspecified)
}

/** The app's button as the dialogs call it, with a title and a height in dp. */
@Composable
fun ButtonUi(title: String, onClick: () -> Unit, variant: ButtonVariant, height: Int) {
    VariantButton(title, onClick, Modifier.height(height.dp), true, false, variant, Color.Unspecified, Color.Unspecified, Color.Unspecified)
}

/** The app's button as the wallet calls it, with a label; its click may be any Function0 (WalletAddFundsItem's PriceValidator). */
@Composable
fun ButtonUi(label: String, onClick: Function0<*>, enabled: Boolean, modifier: Modifier) {
    VariantButton(label, { onClick() }, modifier, enabled, false, ButtonVariant.Primary, Color.Unspecified, Color.Unspecified, Color.Unspecified)
}

/** The app's card, for callers that pass the composer and flags themselves. */
fun ButtonUi(
    modifier: Modifier?,
    variant: CardVariant?,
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
    AppComponents.AppCard(modifier, variant, shape, containerColor, borderColor, elevation, onClick, content, composer, changed, default)
}

@Composable
internal fun VariantCard(
    modifier: Modifier,
    variant: CardVariant,
    shape: Shape?,
    containerColor: Color?,
    borderColor: Color?,
    elevation: Dp?,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val container = containerColor ?: if (variant == CardVariant.Subtle) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.surface
    }
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        shape = shape ?: RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = container),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation ?: if (variant == CardVariant.Elevated) 4.dp else 0.dp),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        content = content,
    )
}

@Composable
private fun VariantButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    variant: ButtonVariant,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    shape: Shape? = null,
    textStyle: TextStyle? = null,
    fontWeight: FontWeight? = null,
    disabledContainerColor: Color = Color.Unspecified,
) {
    val label: @Composable () -> Unit = {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(text, style = textStyle ?: LocalTextStyle.current, fontWeight = fontWeight)
        }
    }
    if (variant == ButtonVariant.Outline) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && !loading,
            shape = shape ?: ButtonDefaults.outlinedShape,
            colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor.takeOrTransparent(), contentColor = contentColor),
            border = BorderStroke(1.dp, if (borderColor != Color.Unspecified) borderColor else MaterialTheme.colorScheme.outline),
        ) { label() }
    } else {
        val container = if (containerColor != Color.Unspecified) {
            containerColor
        } else if (variant == ButtonVariant.Secondary) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.primary
        }
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && !loading,
            shape = shape ?: ButtonDefaults.shape,
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = contentColor, disabledContainerColor = disabledContainerColor),
        ) { label() }
    }
}

private fun Color.takeOrTransparent(): Color = if (this == Color.Unspecified) Color.Transparent else this
