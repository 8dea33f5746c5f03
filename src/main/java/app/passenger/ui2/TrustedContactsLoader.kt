package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository

/** Loads the user's trusted contacts; errors go to [errorMessageState] and [loadingState] is always cleared. */
suspend fun load(
    repo: UserRepository,
    trustedContactsState: MutableState<List<Any?>>,
    errorMessageState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    phone: String,
) {
        try {
            val user = repo.getUser(phone)
            // A user lookup that returns null gives an empty contact list rather than an error.
            trustedContactsState.value = user?.trustedContacts ?: emptyList()
        } catch (e: Exception) {
            // On failure the previous contact list is kept and only the message is set.
            errorMessageState.value = e.localizedMessage
        } finally {
            // Runs on success and on failure alike, so the spinner never stays on.
            loadingState.value = false
        }
    }
