package app.passenger.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.profile.AccountRemover
import app.payment.ActionRouter
import app.ride.ProfilePhotoUploader
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Edit profile (profile/edit): ProfileFormLoader fills the form, ProfileScreenContent draws it with
 * the photo, save and delete-account controls, and onFinished leaves the screen after a save or a
 * deletion. The form's states stand where ProfileScreenContent passes them on: to
 * ProfileFormContent through ProfileFieldsCard, and to SubmitProfileAction through
 * SaveProfileClick (SearchLoadAction's first form).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileEditScreen(onFinished: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userRepository = remember { UserRepository() }
    val uploader = remember { ProfilePhotoUploader() }
    val accountRemover = remember { AccountRemover() }
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    // The first commit names no preset occupations, so a stored one shows as a typed value.
    val occupations = remember { emptyList<String>() }
    val loading = remember { mutableStateOf<Any?>(false) }
    val firstName = remember { mutableStateOf<Any?>("") }
    val middleName = remember { mutableStateOf<Any?>("") }
    val lastName = remember { mutableStateOf<Any?>("") }
    val phone = remember { mutableStateOf<Any?>("") }
    val email = remember { mutableStateOf<Any?>("") }
    val city = remember { mutableStateOf<Any?>("") }
    val address = remember { mutableStateOf<Any?>("") }
    val occupation = remember { mutableStateOf<Any?>("") }
    val customOccupation = remember { mutableStateOf<Any?>(false) }
    val dateOfBirth = remember { mutableStateOf<Any?>(Date()) }
    val photoUrl = remember { mutableStateOf<Any?>(null) }
    val photoUri = remember { mutableStateOf<Any?>(null) }
    val photoPending = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val expandedCity = remember { mutableStateOf<Any?>(false) }
    val expandedOccupation = remember { mutableStateOf<Any?>(false) }
    val showDatePicker = remember { mutableStateOf<Any?>(false) }
    val saving = remember { mutableStateOf<Any?>(false) }
    val showSavedDialog = remember { mutableStateOf<Any?>(false) }
    val deleting = remember { mutableStateOf<Any?>(false) }
    val showDeleteDialog = remember { mutableStateOf<Any?>(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) photoUri.value = uri
    }
    LaunchedEffect(userId) {
        ProfileFormLoader(
            userId, userRepository, occupations, loading as MutableState<Boolean>, firstName as MutableState<String>,
            middleName as MutableState<String>, lastName as MutableState<String>, phone as MutableState<String>,
            email as MutableState<String>, city as MutableState<String>, address as MutableState<String>,
            dateOfBirth as MutableState<Date?>, photoUrl as MutableState<String?>, photoPending as MutableState<Boolean>,
            occupation as MutableState<String>, customOccupation as MutableState<Boolean>, error as MutableState<String?>,
        ).load()
    }
    val scheme = MaterialTheme.colorScheme
    val content = ProfileScreenContent(
        Brush.verticalGradient(listOf(scheme.background, scheme.surface)), launcher,
        scheme.primary.value.toLong(), scheme.onSurfaceVariant.value.toLong(), scheme.surface.value.toLong(),
        scheme.outlineVariant.value.toLong(), userId.orEmpty(), scope, uploader, context,
        firstName, middleName, lastName, phone, email, city, address, occupation, userRepository, onFinished, loading,
        scheme.surfaceVariant.value.toLong(), photoUri, photoUrl, photoPending,
        stringResource(R.string.passenger_onboarding_specify_occupation), occupations, customOccupation,
        SimpleDateFormat("dd/MM/yyyy", Locale.US), expandedCity, expandedOccupation, dateOfBirth, showDatePicker,
        saving, error, showSavedDialog, deleting, showDeleteDialog, accountRemover, userId.orEmpty(),
    )
    Scaffold(
        topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_profile_edit), onFinished) },
        containerColor = scheme.background,
        content = content as @Composable (PaddingValues) -> Unit,
    )
}
