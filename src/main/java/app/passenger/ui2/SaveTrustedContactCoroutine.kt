/*
 * Adds a trusted contact, or edits an existing one, in a copy of the current list. It then saves
 * the whole list for the passenger through the repository. Only after a successful save does it
 * update the Compose states and clear the input fields. Any exception leaves the list and inputs
 * untouched and shows the given error text. The loading flag is cleared in every case.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import RideLayout.ModalSheet
import com.seltetix.core.models.TrustedContact
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class SaveTrustedContactCoroutine(val name: String, val phone: String, val repository: UserRepository, val passengerId: String, val errorMessage: String, val editingContactId: MutableState<String?>, val emailInput: MutableState<String>, val contactsState: MutableState<List<TrustedContact>>, val phoneInput: MutableState<String>, val nameInput: MutableState<String>, val errorState: MutableState<String?>, val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /** The form FormSubmitAction2 builds it in, with the continuation slot kotlinc's form carries. */
    constructor(name: String, phone: String, repository: UserRepository, passengerId: String, errorMessage: String, editingContactId: MutableState<String?>, emailInput: MutableState<String>, contactsState: MutableState<List<TrustedContact>>, phoneInput: MutableState<String>, nameInput: MutableState<String>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(name, phone, repository, passengerId, errorMessage, editingContactId, emailInput, contactsState, phoneInput, nameInput, errorState, loadingState)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null editing id means a new contact, which gets a random UUID and is appended.
            // Otherwise only the contact whose id matches is replaced, and every other entry is
            // kept as is.
            val updatedContacts = if (editingContactId.value == null) {
                val id = UUID.randomUUID().toString()
                // A blank email is stored as null. For example, "  " trims to "" and becomes null.
                var email: String? = emailInput.value.trim()
                if (email!!.isBlank()) {
                    email = null
                }
                contactsState.value + TrustedContact(id, name, phone, email)
            } else {
                // If no contact has the editing id, the list comes back unchanged but is still
                // saved and the inputs are still cleared.
                contactsState.value.map { contact ->
                    if (contact.id == editingContactId.value) {
                        var email: String? = emailInput.value.trim()
                        if (email!!.isBlank()) {
                            email = null
                        }
                        contact.copy(contact.id, name, phone, email)
                    } else {
                        contact
                    }
                }
            }
            // The full list is sent, not just the changed entry. If this call throws, none of the
            // states below are written.
            repository.updateTrustedContacts(passengerId, updatedContacts)
            contactsState.value = updatedContacts
            editingContactId.value = null
            phoneInput.value = ""
            nameInput.value = ""
            emailInput.value = ""
        } catch (e: Exception) {
            // The exception itself is dropped, and the user sees the fixed error text passed in.
            errorState.value = errorMessage
        } finally {
            // Runs after success or failure alike, so the loading indicator never stays on.
            ModalSheet.setLoading(loadingState, false)
        }
    }

}
