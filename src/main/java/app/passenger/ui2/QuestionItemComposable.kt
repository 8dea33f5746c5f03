package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.payment.QuestionOptionsList
import com.seltetix.core.models.ProfileCompletionQuestion

/**
 * Builds the item lambda for a question list; the answer handler is remembered per question so it
 * stays the same callback across recompositions.
 */
private fun QuestionItemComposable(
    questions: List<ProfileCompletionQuestion>,
    multiSelect: Boolean,
    answersState: MutableState<Map<String, List<String>>>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val question = questions[index]
    val selected = answersState.value[question.key].orEmpty()
    val onSelect = remember(question) {
        QuestionAnswerHandler(1, answersState, question)
    }
    QuestionOptionsList(question, selected, multiSelect, onSelect)
}
