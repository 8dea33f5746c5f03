package app.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.ui2.ProfileQuestionContent2
import com.seltetix.core.models.IraqiCities
import com.seltetix.core.models.ProfileCompletionQuestion
import payment2.DropdownFieldComposable

/** An answer option: filled while chosen, outlined otherwise. */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, selected: Boolean) {
    if (selected) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) { Text(label) }
    } else {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) { Text(label) }
    }
}

/** The city question: the Iraqi cities in a dropdown. */
@Composable
fun QuestionSwitchRow(question: ProfileCompletionQuestion, answer: String, arabic: Boolean, onChange: (String) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    DropdownFieldComposable(
        value = answer,
        label = getPlaceholderText(question, arabic),
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        options = IraqiCities.all,
        onSelect = { onChange(it); expanded.value = false },
        textColor = MaterialTheme.colorScheme.surface,
        labelColor = MaterialTheme.colorScheme.primary,
    )
}

/** A question of the completion list in its card: ProfileQuestionContent2's question mode. */
@Composable
fun QuestionOptionsList(question: ProfileCompletionQuestion, selected: List<String>, arabic: Boolean, onSelect: (List<String>) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
        ProfileQuestionContent2(question, arabic, selected, onSelect, 0)()
    }
}
