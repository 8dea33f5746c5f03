/*
 * Uploads a profile photo, saves the returned URL to the user found by phone, then fetches the
 * user again and publishes the result. The loading flag stays set for the whole sequence, and any
 * exception is shown through the error state.
 */
package app.passenger.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ride.ProfilePhotoUploader
import app.ride.UserRepository
import com.seltetix.core.models.User

class UserProfileLoader(
    private val authRepository: ProfilePhotoUploader,
    private val context: Context,
    private val phone: String,
    private val photoUri: Uri,
    private val apiClient: UserRepository,
    private val loadingState: MutableState<Boolean>,
    private val userState: MutableState<User?>,
    private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        loadingState.value = true
        try {
            // The upload must come first because its returned URL is what gets stored against the
            // phone.
            val photoUrl = authRepository.uploadProfilePhoto(context, phone, photoUri)
            apiClient.updatePhotoUrl(phone, photoUrl)
            // Fetching the user again makes userState show the record as the server now has it.
            val refreshedUser = apiClient.getUser(phone)
            userState.value = refreshedUser
        } catch (error: Exception) {
            // localizedMessage can be null, which leaves the error state null.
            errorState.value = error.localizedMessage
        } finally {
            // The finally block clears loading on both success and failure.
            loadingState.value = false
        }
    }
}
