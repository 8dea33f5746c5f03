/*
 * Renders one full-width primary button inside a lazy list item, labelled with the claim-reward
 * string. Its loading and enabled flags both come from the index state, and its click action is a
 * ProfileCompletionSubmitter that receives that same index state along with the other state
 * holders, repository, scope and callback. This makes index the one flag shared between the click
 * work and the button's look.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.ButtonUi
import app.passenger.profile.ButtonVariant
import app.ride.UserRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import com.seltetix.core.models.ProfileCompletionQuestion

// Full-width button that claims the profile-completion reward; disabled and loading while index is set.
class ClaimRewardItem(private val handler: Context, private val label: Boolean, private val modifier: CoroutineScope, private val content: UserRepository, private val mouseEventPassThrough: () -> Unit, private val index: MutableState<Boolean>, private val activity: String, private val argument: MutableState<String?>, private val result: MutableState<List<ProfileCompletionQuestion>>, private val eventPropagation: MutableState<Map<String, List<String>>>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val text = stringResource(R.string.passenger_profile_completion_claim_reward)
        val buttonModifier = Modifier.fillMaxWidth()
        val isLoading = index.value
        val isEnabled = !index.value
        // The keys leave out activity and the state holders, so a new activity value keeps the
        // earlier action until one of the keys changes.
        val onClick = remember(handler, label, this@invoke, modifier, content, mouseEventPassThrough) {
            ProfileCompletionSubmitter(activity, handler, label, modifier, argument, result, eventPropagation, this@invoke, index, content, mouseEventPassThrough)
        }
        ButtonUi(text, onClick, buttonModifier, isEnabled, isLoading, ButtonVariant.Primary)
    }
}
