/*
 * Renders the profile-completion questionnaire. ProfileCompletionScreen holds loading, error,
 * reward, question and answer state, and runs ProfileCompletionLoader once per signed-in user to
 * fill it. It lays out a LazyColumn with the optional reward card, one item per question from
 * QuestionItemComposable, any error text, and a final item from ClaimRewardItem. Answers live in
 * one map from question key to a list of strings, shared by the item handlers and the claim item.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.payment.QuestionOptionsList
import com.seltetix.core.models.ProfileCompletionQuestion
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.LoadingHeader
import app.payment.ActionRouter
import app.payment.AddressNormalizer
import app.ride.FetchUserUseCase
import app.ride.PassengerProfileRewardConfig
import app.ride.ProfileQuestionLoader
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R

/**
 * Returns the per-index item body. The question's current answers come from the shared map,
 * defaulting to empty, and the selection handler is remembered per question so it survives
 * recompositions of the item.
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

/**
 * The profile-completion screen (completeProfile, ComposeUtilsKt.BalanceScreen): ProfileCompletionLoader
 * loads the reward, the questions and the saved answers (or leaves at once for a completed
 * profile), each question answers through QuestionItemComposable's items, and ClaimRewardItem
 * submits the answers and leaves.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileCompletionScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null when no user is signed in. The loader effect below is keyed on it, so a change of user
    // restarts loading.
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    val repository = remember { UserRepository() }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val reward = remember { mutableStateOf<PassengerProfileRewardConfig?>(null) }
    val questions = remember { mutableStateOf<List<ProfileCompletionQuestion>>(emptyList()) }
    val answers = remember { mutableStateOf<Map<String, List<String>>>(emptyMap()) }
    // Only an exact ar after normalizing counts. This same flag is what the question items receive
    // as their multiSelect value.
    val arabic = AddressNormalizer.normalize(ThemeKeys.arabicKey.value) == "ar"
    LaunchedEffect(userId) {
        ProfileCompletionLoader(
            userId, context, loading, error, repository, FetchUserUseCase(), ProfileQuestionLoader(), onBack, reward, questions,
            answers as MutableState<Map<String, List<Any>>>,
        )()
    }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_profile_reward_title), onBack) }) { padding ->
        if (loading.value) {
            LoadingHeader(stringResource(R.string.common_loading), Modifier.fillMaxSize().padding(padding), stringResource(R.string.passenger_profile_completion_loading_subtitle))
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val config = reward.value
                // The reward card appears only for an enabled config with a positive amount, and
                // its click does nothing.
                if (config != null && config.enabled && config.amount > 0) {
                    item { ProfileScreens.RewardCard(config.amount) { } }
                }
                items(questions.value.size, itemContent = QuestionItemComposable(questions.value, arabic, answers))
                error.value?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
                item {
                    // The claim item is handed the same questions, answers, loading and error
                    // state objects that the loader fills.
                    with(ClaimRewardItem(context, arabic, scope, repository, onBack, loading, userId.orEmpty(), error, questions, answers)) { invoke() }
                }
            }
        }
    }
}
