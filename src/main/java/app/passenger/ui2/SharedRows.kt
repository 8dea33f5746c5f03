package app.passenger.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay

/*
 * Composables that the first commit calls only through their restart lambdas (ButtonRowComposable,
 * ButtonRowContent, ContentLambda3, FormFieldContent, ListPickerContent, ButtonRenderer, ListBlock);
 * each is written from the arguments those lambdas hand on, and nothing in the app creates them.
 */

/**
 * A switch row (StringUtils.ButtonRow): [label] with a switch showing [checked]; a change goes to
 * [onChange] and [onValue], a tap on the row to [onClick], a long press to [onLongClick] (guess:
 * the roles of the two value callbacks).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwitchButtonRow(label: String, onChange: (Boolean) -> Unit, enabled: Boolean, checked: Boolean, onValue: (Boolean) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier) {
    Row(modifier.fillMaxWidth().combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, { onChange(it); onValue(it) }, enabled = enabled)
    }
}

/**
 * A vehicle option row (AppConstants.ButtonRow): [icon], [title] and the vehicle's id; a tap runs
 * [onClick] while [enabled], [selected] tints it and [checked] adds a check mark (guess: the roles
 * of the three flags).
 */
@Composable
fun VehicleOptionRow(icon: ImageVector, title: String, vehicleId: String, enabled: Boolean, selected: Boolean, checked: Boolean = false, onClick: () -> Unit) {
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp), tint = color)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, color = color, fontWeight = FontWeight.SemiBold)
            Text(vehicleId, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (checked) Icon(Icons.Filled.Check, null, tint = color)
    }
}

/**
 * A form field that opens a menu (FareCalculator.FormField): [icon], [title] over [value] (or the
 * string [placeholderRes] while [value] is blank), with an arrow while [expandable] that points up
 * while [menuExpanded]; a tap runs [onClick].
 */
@Composable
fun MenuFormField(title: String, value: String, expandable: Boolean, icon: ImageVector, placeholderRes: Int? = null, menuExpanded: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(22.dp))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(if (value.isBlank() && placeholderRes != null) stringResource(placeholderRes) else value)
        }
        if (expandable) Icon(if (menuExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
    }
}

/** The primary and secondary contents (ContentLambda3): the confirm and cancel labels, faded while not [enabled] (guess). */
@Composable
fun ActionLabel(primary: Boolean, enabled: Boolean) {
    val color = if (primary) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Text(stringResource(if (primary) R.string.common_confirm else R.string.common_cancel), color = if (enabled) color else color.copy(alpha = 0.4f), fontWeight = FontWeight.SemiBold)
}

/**
 * A picker that runs through [items] (StringUtils.ListPicker): its button [name] starts a run that
 * steps the highlight from item to item, the pause growing from [minDelay] by [interval] up to
 * [maxDelay] ms, and stops on the item reached; [onStart], [onChange] (each step's index), [onEnd]
 * and [onSelect] (the item's key from [keys], else the item) report it (guess: the delays' roles,
 * read from their names).
 */
@Composable
fun ListPickerRun(name: String, minDelay: Long, maxDelay: Long, interval: Long, items: List<*>, keys: List<*>, onStart: () -> Unit, onChange: (Int) -> Unit, onEnd: () -> Unit, onSelect: (Any?) -> Unit) {
    val running = remember { mutableStateOf(false) }
    val index = remember { mutableIntStateOf(0) }
    LaunchedEffect(running.value) {
        if (!running.value || items.isEmpty()) return@LaunchedEffect
        onStart()
        var pause = minDelay
        while (pause <= maxDelay) {
            delay(pause)
            index.intValue = (index.intValue + 1) % items.size
            onChange(index.intValue)
            pause += interval.coerceAtLeast(1L)
        }
        running.value = false
        onEnd()
        onSelect(keys.getOrNull(index.intValue) ?: items[index.intValue])
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        items.forEachIndexed { i, item ->
            val highlighted = i == index.intValue
            Text(
                item.toString(),
                Modifier.fillMaxWidth().background(if (highlighted) MaterialTheme.colorScheme.primaryContainer else Color.Transparent).padding(12.dp),
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
            )
        }
        Button(onClick = { running.value = true }, enabled = !running.value && items.isNotEmpty(), modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(name) }
    }
}

/**
 * A two-line button (RideLayout.MapUtils.renderButton): [text] over [secondaryText] in
 * [contentColor] on [containerColor], emphasised while [highlighted]; a tap hands [text] to
 * [onAction] (guess: what the action takes).
 */
@Composable
fun TwoLineButton(text: String, onAction: (String) -> Unit, secondaryText: String, enabled: Boolean, highlighted: Boolean = false, containerColor: Long, contentColor: Long) {
    Button(
        onClick = { onAction(text) }, enabled = enabled, modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium)
            if (secondaryText.isNotBlank()) Text(secondaryText, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * A list section (RideLayout.MapUtils.listSection): [title] on a [startColor] to [endColor]
 * gradient with a toggle ([onToggle] gets the new expanded state) and a close button; while
 * [expanded] it shows a spinner while [loading], a retry button when [items] is empty, else the
 * items ([onSelect] gets the one tapped) and a "more" button.
 */
@Composable
fun ListSection(title: String, items: List<*>, loading: Boolean, startColor: Long, endColor: Long, expanded: Boolean, onRetry: () -> Unit, onSelect: (Any?) -> Unit, onToggle: (Boolean) -> Unit, onMore: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Brush.horizontalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))))) {
        Row(Modifier.fillMaxWidth().clickable { onToggle(!expanded) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) }
        }
        if (!expanded) return@Column
        when {
            loading -> CircularProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            items.isEmpty() -> TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text(stringResource(R.string.common_retry)) }
            else -> {
                items.forEach { item -> Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(16.dp, 10.dp)) }
                TextButton(onClick = onMore, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text(stringResource(R.string.passenger_show_more)) }
            }
        }
    }
}
