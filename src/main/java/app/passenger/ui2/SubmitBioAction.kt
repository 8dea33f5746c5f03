/*
 * Packages a profile-bio submission as a no-argument function, suitable for a button's click
 * handler. Invoking it forwards the captured focus and keyboard controllers, scope, field and
 * error states, user data, repository, context, callback and loading flag unchanged to
 * ActionRouter.submitBio, which does all the work.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.payment.ActionRouter
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Many parameters share a type, such as the four field states, the string error states and the
 * boolean error states. For that reason the argument order in invoke must match submitBio exactly,
 * because a swap would still compile.
 */
internal class SubmitBioAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val bio: String,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val firstNameError: MutableState<String?>,
    private val emailError: MutableState<String?>,
    private val phoneError: MutableState<String?>,
    private val userId: String,
    private val userRepository: UserRepository,
    private val context: Context,
    private val onSubmitted: () -> Unit,
    private val nameErrorState: MutableState<Boolean>,
    private val emailErrorState: MutableState<Boolean>,
    private val phoneErrorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    /**
     * The state holders are passed as references, not snapshots. That lets submitBio read the
     * values current at tap time and write errors and the loading flag back into the same states
     * the form observes.
     */
    override fun invoke() {
        ActionRouter.submitBio(
            focusManager,
            keyboardController,
            scope,
            bio,
            firstNameState,
            lastNameState,
            emailState,
            phoneState,
            firstNameError,
            emailError,
            phoneError,
            userId,
            userRepository,
            context,
            onSubmitted,
            nameErrorState,
            emailErrorState,
            phoneErrorState,
            loadingState
        )
    }
}
