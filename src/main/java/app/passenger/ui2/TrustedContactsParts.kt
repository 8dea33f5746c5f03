package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ride.UserRepository
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/** A trusted contact as the loaders name it. */
typealias TrustedContactInfo = TrustedContact

/** Loads the user's trusted contacts into [contacts]; a failure shows in [error]. */
class TrustedContactsLoader(
    private val userRepository: UserRepository,
    private val contacts: MutableState<List<TrustedContact>>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val verificationId: String,
) {
    suspend operator fun invoke() {
        try {
            contacts.value = userRepository.getUser(verificationId)?.trustedContacts.orEmpty()
        } catch (e: Exception) {
            error.value = e.localizedMessage
        } finally {
            loading.value = false
        }
    }
}

/**
 * The form's save: a blank name or phone is refused with its message; otherwise the contact
 * replaces the one being edited, or is added with a new id, the list is stored in the user
 * document, and the form clears.
 */
fun saveTrustedContact(
    scope: CoroutineScope,
    repository: UserRepository,
    name: MutableState<String>,
    phone: MutableState<String>,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    editingContactId: MutableState<String?>,
    email: MutableState<String>,
    contacts: MutableState<List<TrustedContact>>,
    userId: String,
    nameError: String,
    phoneError: String,
    genericError: String,
) {
    val contactName = name.value.trim()
    val contactPhone = phone.value.trim()
    errorMessage.value = when {
        contactName.isEmpty() -> nameError
        contactPhone.isEmpty() -> phoneError
        else -> null
    }
    if (errorMessage.value != null) return
    val editingId = editingContactId.value
    val contact = TrustedContact(editingId ?: UUID.randomUUID().toString(), contactName, contactPhone, email.value.trim().ifEmpty { null })
    val updated = if (editingId != null && contacts.value.any { it.id == editingId }) {
        contacts.value.map { if (it.id == editingId) contact else it }
    } else {
        contacts.value + contact
    }
    isLoading.value = true
    scope.launch {
        try {
            repository.updateTrustedContacts(userId, updated)
            contacts.value = updated
            editingContactId.value = null
            name.value = ""
            phone.value = ""
            email.value = ""
        } catch (e: Exception) {
            errorMessage.value = genericError
        } finally {
            isLoading.value = false
        }
    }
}

/**
 * A contact card's content: PassengerScreenContent2 variant 3 (name, relationship and phone, and
 * its remove button).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrustedContactItem(
    scope: CoroutineScope,
    repository: UserRepository,
    isLoading: MutableState<Boolean>,
    contacts: MutableState<List<TrustedContact>>,
    editingContactId: MutableState<String?>,
    name: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    errorMessage: MutableState<String?>,
    contact: TrustedContact,
    userId: String,
    genericError: String,
) {
    Column {
        PassengerScreenContent2(
            scope, repository, isLoading as MutableState<Any?>, contacts as MutableState<Any?>, editingContactId as MutableState<Any?>,
            name as MutableState<Any?>, phone as MutableState<Any?>, email as MutableState<Any?>, errorMessage as MutableState<Any?>,
            contact, userId, genericError,
        ).invoke(this, currentComposer, 0)
    }
}
