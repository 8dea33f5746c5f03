/*
 * Builds a scrolling form for adding or editing a TrustedContact, with the existing contacts
 * listed below it. The mode depends only on editingContactId: null means add, and a non-null id
 * means the form edits that contact. Tapping a listed card sets that id and fills the fields. The
 * submit button and every list item share the same MutableState holders with saveTrustedContact
 * and TrustedContactItem, so loading, error and contacts changes made there recompose this screen.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride.UserRepository
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * nameError, phoneError and genericError are never shown here directly. They are passed on to
 * saveTrustedContact (all three) and TrustedContactItem (genericError only), while errorMessage is
 * what this screen displays.
 */
@Composable
fun TrustedContactsScreen(
    contentPadding: PaddingValues,
    userId: String,
    nameError: String,
    phoneError: String,
    scope: CoroutineScope,
    repository: UserRepository,
    genericError: String,
    editingContactId: MutableState<String?>,
    name: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    contacts: MutableState<List<TrustedContact>>
) {
    // The caller's contentPadding is applied before the 16.dp inset. verticalScroll comes after
    // both, so the padding stays fixed around the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            Icons.Filled.PersonAdd,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // The header and the submit label switch together on editingContactId: null gives the add
        // text, and any id gives the edit text.
        Text(
            text = stringResource(
                if (editingContactId.value == null) R.string.passenger_trusted_contact_add
                else R.string.passenger_trusted_contact_edit
            ),
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(R.string.passenger_trusted_contact_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )

        // Each field writes every keystroke straight into its shared holder, with no trimming or
        // validation here.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.first_name)) },
            leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) }
        )

        OutlinedTextField(
            value = phone.value,
            onValueChange = { phone.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.phone)) },
            leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) }
        )

        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email)) },
            placeholder = { Text("name@mail.example") },
            leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) }
        )

        // The progress bar and the disabled state of the button both follow isLoading, which the
        // save and item actions share.
        if (isLoading.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // Whether this adds or updates is left to saveTrustedContact. It receives editingContactId
        // together with the form fields and the contacts holder.
        Button(
            onClick = {
                saveTrustedContact(
                    scope, repository, name, phone, errorMessage, isLoading, editingContactId, email,
                    contacts, userId, nameError, phoneError, genericError
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading.value
        ) {
            Text(
                stringResource(
                    if (editingContactId.value == null) R.string.passenger_trusted_contact_add
                    else R.string.passenger_trusted_contact_edit
                )
            )
        }

        // Nothing on this screen resets errorMessage, so a non-null value stays visible until some
        // holder owner clears it.
        errorMessage.value?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error)
        }

        // An empty list hides the whole section, title included.
        if (contacts.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.passenger_trusted_contact_list_title),
                style = MaterialTheme.typography.titleMedium
            )
            // A plain for loop inside a scrolling Column composes every card at once rather than
            // lazily.
            for (contact in contacts.value) {
                // name and email are nullable on the contact and load as empty strings, while
                // phone is copied as it is. The tap does not clear errorMessage.
                Card(
                    onClick = {
                        // Load the tapped contact into the form for editing
                        editingContactId.value = contact.id
                        name.value = contact.name.orEmpty()
                        phone.value = contact.phone
                        email.value = contact.email.orEmpty()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    // TrustedContactItem receives the same holders as the form. Actions inside a
                    // card can therefore change the list, the loading flag, the error or the edit
                    // target shown above.
                    TrustedContactItem(
                        scope, repository, isLoading, contacts, editingContactId, name, phone, email,
                        errorMessage, contact, userId, genericError
                    )
                }
            }
        }
    }
}
