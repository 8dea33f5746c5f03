/*
 * Submits a complaint about a ride as a suspending function of a coroutine scope. It builds a
 * Complaint from the ride, the user's non-blank name parts and the form states, then sends it
 * through the repository. The outcome is reported through shared Compose states. Any throwable
 * from building or submitting becomes a localized error message, and loading is cleared on both
 * paths.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.ComplaintRepository
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * invoke only ever sets loadingState to false; nothing here sets it to true.
 */
class SubmitComplaintCoroutine(
    private val repository: ComplaintRepository,
    private val ride: Ride,
    private val category: String,
    private val message: String,
    private val user: User?,
    private val subjectState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val context: Context,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form as FormSubmitAction3 builds it, with the coroutine's completion last (unused here). */
    constructor(
        repository: ComplaintRepository, ride: Ride, category: String, message: String, user: User?,
        subjectState: MutableState<String>, descriptionState: MutableState<String>, loadingState: MutableState<Boolean>,
        successState: MutableState<Boolean>, context: Context, errorState: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, ride, category, message, user, subjectState, descriptionState, loadingState, successState, context, errorState)


    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching catches any Throwable raised inside, including one thrown by submit, so
        // failures never escape invoke.
        val result = runCatching {
            val complaintRideId = ride.id
            val driverName = ride.driver?.name
            // Joins the non-null, non-blank name parts with spaces. For example, "Ann", null and
            // "Lee" give "Ann Lee". If every part is null or blank, the joined "" turns into null
            // through takeIf.
            val passengerName = user
                ?.let { listOf(it.firstName, it.middleName, it.lastName).filterNotNull().filter(String::isNotBlank).joinToString(" ") }
                ?.takeIf(String::isNotBlank)
            // The subject is sent as typed, while the description is trimmed first.
            val subject = subjectState.value
            val description = descriptionState.value.trim()
            val complaint = Complaint(
                "",
                complaintRideId,
                category,
                driverName,
                message,
                passengerName,
                subject,
                description,
            )
            repository.submit(complaint)
        }
        // Runs after the try block on both paths, so the loading indicator stops whether the
        // submit succeeded or failed.
        loadingState.value = false
        if (result.isSuccess) {
            successState.value = true
            // The inputs are cleared only on success; after a failure they keep what the user
            // typed, together with the error text.
            subjectState.value = ""
            descriptionState.value = ""
        } else {
            errorState.value = context.getString(R.string.complaints_submit_error)
        }
    }
}
