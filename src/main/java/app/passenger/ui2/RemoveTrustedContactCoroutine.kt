/*
 * Removes one trusted contact by sending the filtered list to the repository, then copies that
 * list into local state. If the removed contact was the selected one, the edit form is cleared.
 * Any exception sets the error text, and the loading flag is reset whether the call succeeded or
 * threw.
 */
package app.passenger.ui2

import com.seltetix.core.models.TrustedContact
import app.ride.UserRepository
import androidx.compose.runtime.MutableState

internal class RemoveTrustedContactCoroutine(
    private val repository: UserRepository,
    private val userId: String,
    private val contact: TrustedContact,
    private val errorMessage: String,
    private val contactsState: MutableState<List<TrustedContact>>,
    private val selectedContactIdState: MutableState<String?>,
    private val contactNameState: MutableState<String>,
    private val contactPhoneState: MutableState<String>,
    private val contactRelationState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // Matches by id, so every entry with that id is dropped. If none match, the unchanged
            // list is still sent.
            val nextContacts = contactsState.value.filterNot { it.id == contact.id }
            repository.updateTrustedContacts(userId = userId, trustedContacts = nextContacts)
            // Local state changes only after the repository call returns, so an exception leaves
            // the list and form untouched.
            contactsState.value = nextContacts
            if (selectedContactIdState.value == contact.id) {
                selectedContactIdState.value = null
                contactNameState.value = ""
                contactPhoneState.value = ""
                contactRelationState.value = ""
            }
        } catch (e: Exception) {
            errorState.value = errorMessage
        } finally {
            // Clears the loading flag on both the success and the failure path.
            loadingState.value = false
        }
    }
}
