package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import app.components.AppCard
import app.components.CardStyle
import app.payment.getOptionLabel
import app.payment.getPlaceholderText
import app.payment.getQuestionTitle
import com.seltetix.core.models.ProfileCompletionQuestion
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R

/*
 * SelectionContent's pieces: the airport booking's steps under the names its button caption reads,
 * the sizes of its location card, the profile question's dropdown texts and options, and the saved
 * locations list's loader, title, empty card and rows.
 */

typealias RideSelection = RideSection
typealias RideSheetMode = RideFormSection

object PassengerDimens {
    val buttonTextSize = ColorPalette.buttonFontSize
    val titleTextSize = ColorPalette.labelFontSize
    val bodyTextSize = ColorPalette.valueFontSize
    val cornerRadius = ColorPalette.cardCornerRadius
}

@Composable fun QuestionLabel(question: ProfileCompletionQuestion, arabic: Boolean) = Text(getQuestionTitle(question, arabic))
@Composable fun QuestionPlaceholder(question: ProfileCompletionQuestion, arabic: Boolean) = Text(getPlaceholderText(question, arabic))

/** The question's options; picking one hands it on and closes the menu. */
@Composable
fun ColumnScope.QuestionOptions(question: ProfileCompletionQuestion, arabic: Boolean, onSelect: (Any?) -> Unit, expanded: MutableState<Boolean>) =
    question.options.forEach { option ->
        DropdownMenuItem(text = { Text(getOptionLabel(option, arabic)) }, onClick = { onSelect(option); expanded.value = false })
    }

@Composable
fun LoadingPlaceholder(text: String, modifier: Modifier, title: String) =
    Box(modifier, contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(text, Modifier.padding(top = 12.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

@Composable fun SectionTitle(title: String, modifier: Modifier) = app.components.ButtonUi.SectionTitle(title, modifier)

@Composable
fun EmptyStateCard(modifier: Modifier, style: CardStyle, content: @Composable () -> Unit) = AppCard(modifier, style) { content() }

@Composable
fun EmptyLocationsMessage() = Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    Text(stringResource(R.string.passenger_saved_locations_empty_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Text(stringResource(R.string.passenger_saved_locations_empty_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The saved locations as rows: a tap selects one, its bin removes it. */
fun LazyListScope.locationItems(list: List<*>, onSelect: (Any?) -> Unit, onRemove: (Any?) -> Unit) =
    items(list.size) { index ->
        val place = list[index] as SavedLocation
        ListItem(
            headlineContent = { Text(place.title.ifBlank { place.location?.address.orEmpty() }) },
            supportingContent = { Text(place.location?.address.orEmpty()) },
            leadingContent = { Icon(Icons.Filled.Place, null, tint = MaterialTheme.colorScheme.primary) },
            trailingContent = { IconButton(onClick = { onRemove(place) }) { Icon(Icons.Filled.Delete, stringResource(R.string.common_remove)) } },
            modifier = Modifier.clickable { onSelect(place) },
        )
    }
