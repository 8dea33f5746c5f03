/*
 * Fetches one user profile and copies its fields into the form's state holders, toggling a loading
 * flag around the fetch. A null profile resets every field to its default instead of failing, and
 * any exception is stored as an error message.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.IraqiCities
import java.util.Date

/** Loads the user's profile and pre-populates the form fields. */
internal class ProfileFormLoader(
    private val userId: String?,
    private val profileRepository: UserRepository,
    private val occupations: List<String>,
    private val loadingState: MutableState<Boolean>,
    private val firstNameState: MutableState<String>,
    private val middleNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val phoneNumberState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val dateOfBirthState: MutableState<Date?>,
    private val profileImageUrlState: MutableState<String?>,
    private val profileImagePendingState: MutableState<Boolean>,
    private val completionState: MutableState<String>,
    private val occupationValidState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
) {
    suspend fun load() {
        // With no user id, it returns at once and the loading flag is never set.
        val uid = userId ?: return
        loadingState.value = true
        try {
            val profile = profileRepository.getUser(uid)
            firstNameState.value = profile?.firstName ?: ""
            middleNameState.value = profile?.middleName ?: ""
            lastNameState.value = profile?.lastName ?: ""
            phoneNumberState.value = profile?.phoneNumber ?: ""
            emailState.value = profile?.email ?: ""
            // A missing or blank city falls back to the first entry of IraqiCities.all, or to ""
            // if that list is empty; for example, "  " becomes the first city.
            cityState.value = profile?.city?.ifBlank { IraqiCities.all.firstOrNull() ?: "" } ?: IraqiCities.all.firstOrNull() ?: ""
            addressState.value = profile?.address ?: ""
            // A missing birth date becomes the current moment.
            dateOfBirthState.value = profile?.dateOfBirth ?: Date()
            profileImageUrlState.value = profile?.profileImageURL
            // The check ignores case, so "Pending" counts as pending; a null status gives false.
            profileImagePendingState.value = profile?.profileImageStatus?.equals("pending", ignoreCase = true) == true
            completionState.value = profile?.occupation ?: ""
            // This is true only for non-blank text that is not in the occupations list; an
            // occupation taken from the list gives false.
            occupationValidState.value = completionState.value.isNotBlank() && !occupations.contains(completionState.value)
        } catch (e: Exception) {
            // Fields assigned before the exception keep their new values, and the stored message
            // may be null.
            errorMessageState.value = e.localizedMessage
        } finally {
            loadingState.value = false
        }
    }
}
