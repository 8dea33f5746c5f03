package app.components

import androidx.compose.foundation.BorderStroke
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
    private val promo = placeholderIcon("ButtonUi.promoIcon")
    private val bicycle = placeholderIcon("ButtonUi.bicycleIcon")
    private val van = placeholderIcon("ButtonUi.vanIcon")
    private val gift = placeholderIcon("ButtonUi.giftIcon")

    @JvmField val snowflakeIcon: ImageVector = placeholderIcon("ButtonUi.snowflakeIcon")

    @JvmStatic fun locationIcon(): ImageVector = Icons.Filled.LocationOn

    @JvmStatic fun promoIcon(): ImageVector = promo

    @JvmStatic fun callIcon(): ImageVector = Icons.Filled.Call

    @JvmStatic fun phoneIcon(): ImageVector = Icons.Filled.Phone

    @JvmStatic fun groupIcon(): ImageVector = Icons.Filled.Group

    @JvmStatic fun bicycleIcon(): ImageVector = bicycle

    @JvmStatic fun vanIcon(): ImageVector = van

    @JvmStatic fun giftIcon(): ImageVector = gift

    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        variant: ButtonVariant = ButtonVariant.Primary,
        height: Dp = 48.dp,
        containerColor: Color = Color.Unspecified,
        borderColor: Color = Color.Unspecified,
    ) {
        VariantButton(text, onClick, modifier.height(height), enabled, loading, variant, containerColor, Color.Unspecified, borderColor)
    }

    @Composable
    fun Button(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        variant: ButtonVariant = ButtonVariant.Primary,
        height: Dp = 48.dp,
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
    ) {
        VariantButton(text, onClick, modifier.height(height), true, false, variant, containerColor, contentColor, Color.Unspecified)
    }

    @Composable
    fun AppCard(
        modifier: Modifier = Modifier,
        variant: CardVariant = CardVariant.Standard,
        shape: Shape = RoundedCornerShape(16.dp),
        containerColor: Color = Color.Unspecified,
        elevation: Dp = if (variant == CardVariant.Elevated) 4.dp else 0.dp,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val container = if (containerColor != Color.Unspecified) {
            containerColor
        } else if (variant == CardVariant.Subtle) {
            MaterialTheme.colorScheme.surfaceVariant
        } else {
            MaterialTheme.colorScheme.surface
        }
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = container),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation),
            content = content,
        )
    }

    @Composable
    fun Card(modifier: Modifier = Modifier, variant: CardVariant = CardVariant.Standard, content: @Composable ColumnScope.() -> Unit) {
        AppCard(modifier = modifier, variant = variant, content = content)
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
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            keyboardOptions = keyboardOptions,
            singleLine = true,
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

/** The app's button as the wallet calls it, with a label. */
@Composable
fun ButtonUi(label: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier) {
    VariantButton(label, onClick, modifier, enabled, false, ButtonVariant.Primary, Color.Unspecified, Color.Unspecified, Color.Unspecified)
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
) {
    val label: @Composable () -> Unit = {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
    if (variant == ButtonVariant.Outline) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && !loading,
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
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = contentColor),
        ) { label() }
    }
}

private fun Color.takeOrTransparent(): Color = if (this == Color.Unspecified) Color.Transparent else this
