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

/** A contact card's content: name, phone and email, and its remove button. */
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
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(contact.name, fontWeight = FontWeight.SemiBold)
            Text(contact.phone, color = MaterialTheme.colorScheme.onSurfaceVariant)
            contact.email?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        }
        IconButton(enabled = !isLoading.value, onClick = {
            val remaining = contacts.value.filter { it.id != contact.id }
            isLoading.value = true
            errorMessage.value = null
            scope.launch {
                try {
                    repository.updateTrustedContacts(userId, remaining)
                    contacts.value = remaining
                    // Removing the contact being edited leaves an empty form for a new one.
                    if (editingContactId.value == contact.id) {
                        editingContactId.value = null
                        name.value = ""
                        phone.value = ""
                        email.value = ""
                    }
                } catch (e: Exception) {
                    errorMessage.value = genericError
                } finally {
                    isLoading.value = false
                }
            }
        }) {
            Icon(Icons.Filled.Delete, stringResource(R.string.common_remove), tint = MaterialTheme.colorScheme.error)
        }
    }
}
