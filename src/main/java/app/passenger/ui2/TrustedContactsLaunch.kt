/*
 * Pairs an effect body that starts loading trusted contacts with the route composable that owns
 * the screen's state. The route remembers the form, loading, error and list states, keys the
 * effect on the current user id, and hands every state plus the scope and repository to
 * TrustedContactsScreen inside a Scaffold with a titled top bar.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.payment.ActionRouter
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R

/** Effect body: when [verificationId] is set, marks loading, clears the error and starts the loader in [scope]. */
private class TrustedContactsLaunch(
    val verificationId: String?,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val userRepository: UserRepository,
    val contacts: MutableState<List<TrustedContactInfo>>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effectScope: CoroutineScope): Unit {
        // When no user is signed in the id is null and no load starts, so loading stays false and
        // the list stays empty.
        if (verificationId != null) {
            loading.value = true
            error.value = null
            // The route passes its rememberCoroutineScope here, so the load outlives an effect
            // restart but is cancelled once the route leaves composition.
            scope.launch {
                TrustedContactsLoader(
                    userRepository = userRepository,
                    contacts = contacts,
                    error = error,
                    loading = loading,
                    verificationId = verificationId
                )()
            }
        }
        return Unit
    }
}

/**
 * The trusted contacts screen (support/trustedContact, ModalSheet.SheetDetailScreen): the signed-in
 * user's contacts loaded by TrustedContactsLaunch, then TrustedContactsScreen's form and list.
 */
@Composable
fun TrustedContactsRoute(onBack: () -> Unit) {
    // Read on each recomposition; a change of user re-keys the LaunchedEffect and starts a fresh
    // load, and a null uid reaches the screen as the empty string.
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    val scope = rememberCoroutineScope()
    // One repository instance per route, shared by the loader and the screen.
    val repository = remember { UserRepository() }
    val editingContactId = remember { mutableStateOf<String?>(null) }
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val contacts = remember { mutableStateOf<List<TrustedContactInfo>>(emptyList()) }
    // A new TrustedContactsLaunch is built on every recomposition, but LaunchedEffect only runs it
    // when userId changes; the states it captures are remembered, so they are the same objects the
    // screen gets.
    LaunchedEffect(userId, block = TrustedContactsLaunch(userId, scope, isLoading, errorMessage, repository, contacts))
    // Messages are resolved here so the screen receives plain strings for the name, phone and
    // save-failure errors.
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_trusted_contact_title), onBack) }) { padding ->
        TrustedContactsScreen(
            padding, userId.orEmpty(), stringResource(R.string.passenger_trusted_contact_name_required),
            stringResource(R.string.passenger_trusted_contact_phone_required), scope, repository,
            stringResource(R.string.passenger_trusted_contact_save_failed), editingContactId, name, phone, email, isLoading,
            errorMessage, contacts,
        )
    }
}
