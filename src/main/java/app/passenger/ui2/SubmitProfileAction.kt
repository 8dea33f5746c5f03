/*
 * Saves a profile form as a suspending block that a coroutine launch can run directly. Each run
 * reads its fields from Compose state and uploads a newly picked photo first, so its URL is known.
 * It then writes the fields to the user repository. Next it either records the uploaded URL and
 * raises the photo-submitted flags, or, when no new photo was picked, calls onProfileSaved.
 * Failures go into errorMessage, and isSaving is cleared on every exit, though the action itself
 * never sets it to true.
 */
package app.passenger.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ride.ProfilePhotoUploader
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed wherever such a block
 * is expected. invoke only forwards to the scope extension run.
 */
class SubmitProfileAction(
    private val userRepository: UserRepository,
    private val uid: String,
    private val onProfileSaved: () -> Unit,
    private val profileImageUrl: MutableState<String?>,
    private val selectedImageUri: MutableState<Uri?>,
    private val photoUploader: ProfilePhotoUploader,
    private val context: Context,
    private val firstName: MutableState<String>,
    private val middleName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val phoneNumber: MutableState<String>,
    private val email: MutableState<String>,
    private val city: MutableState<String>,
    private val address: MutableState<String>,
    private val occupation: MutableState<String>,
    private val dateOfBirth: MutableState<Date?>,
    private val photoSubmitted: MutableState<Boolean>,
    private val showPhotoSubmittedMessage: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val isSaving: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** SearchLoadAction's form: the same arguments and the launch's continuation, which is not used. */
    constructor(
        userRepository: UserRepository, uid: String, onProfileSaved: () -> Unit, profileImageUrl: MutableState<String?>,
        selectedImageUri: MutableState<Uri?>, photoUploader: ProfilePhotoUploader, context: Context, firstName: MutableState<String>,
        middleName: MutableState<String>, lastName: MutableState<String>, phoneNumber: MutableState<String>, email: MutableState<String>,
        city: MutableState<String>, address: MutableState<String>, occupation: MutableState<String>, dateOfBirth: MutableState<Date?>,
        photoSubmitted: MutableState<Boolean>, showPhotoSubmittedMessage: MutableState<Boolean>, errorMessage: MutableState<String?>,
        isSaving: MutableState<Boolean>, continuation: Continuation<*>?,
    ) : this(
        userRepository, uid, onProfileSaved, profileImageUrl, selectedImageUri, photoUploader, context, firstName, middleName, lastName,
        phoneNumber, email, city, address, occupation, dateOfBirth, photoSubmitted, showPhotoSubmittedMessage, errorMessage, isSaving,
    )

    override suspend fun invoke(scope: CoroutineScope) = scope.run()

    suspend fun CoroutineScope.run() {
        try {
            // The stored URL is the fallback. It is replaced only when a new image URI has been
            // picked, and then whatever the uploader returns overwrites it.
            var imageUrl: String? = profileImageUrl.value
            val imageUri = selectedImageUri.value
            if (imageUri != null) {
                imageUrl = photoUploader.uploadProfilePhoto(
                    context = context,
                    userId = uid,
                    uri = imageUri
                )
            }
            val hasPhoto = selectedImageUri.value != null
            // linkedMapOf keeps the fields in this insertion order. Every text field except city
            // is trimmed, dateOfBirth is stored as it stands even when null, and
            // isProfileCompleted is always true.
            userRepository.setUserData(
                userId = uid,
                data = linkedMapOf(
                    "firstName" to firstName.value.trim(),
                    "middleName" to middleName.value.trim(),
                    "lastName" to lastName.value.trim(),
                    "phoneNumber" to phoneNumber.value.trim(),
                    "email" to email.value.trim(),
                    "city" to city.value,
                    "address" to address.value.trim(),
                    "occupation" to occupation.value.trim(),
                    "dateOfBirth" to dateOfBirth.value,
                    "isProfileCompleted" to true
                )
            )
            // The image is recorded only when a photo was picked and the resulting URL is
            // non-blank. An upload that yields null or "" skips this write but still takes the
            // photo branch below.
            if (hasPhoto && !imageUrl.isNullOrBlank()) {
                userRepository.setPendingProfileImage(userId = uid, uploadedUrl = imageUrl)
            }
            // With a photo, the flags are set and the method returns early, so onProfileSaved runs
            // only for saves without a new photo. The finally block still clears isSaving on this
            // return.
            if (hasPhoto) {
                photoSubmitted.value = true
                showPhotoSubmittedMessage.value = true
                return
            }
            onProfileSaved()
        } catch (e: Exception) {
            // Any Exception from the upload or either repository call lands here, leaving the
            // later steps undone. localizedMessage may be null, which sets errorMessage to null
            // rather than to a text.
            errorMessage.value = e.localizedMessage
        } finally {
            isSaving.value = false
        }
    }
}
