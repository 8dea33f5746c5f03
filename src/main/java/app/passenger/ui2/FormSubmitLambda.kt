package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.form.FormState
import app.ride.DynamicPageRepository
import com.seltetix.core.models.DynamicPage
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope

/** The submit of a page's form as RideActionLambda2 kind 0 launches it: submitPageFormLambda. */
@Suppress("UNCHECKED_CAST")
internal class FormSubmitLambda(
    val repository: DynamicPageRepository,
    val formState: FormState,
    val pageState: MutableState<Any?>,
    val userState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitPageFormLambda(
        repository, formState, pageState as MutableState<DynamicPage?>, userState as MutableState<User?>, dialogState as MutableState<Boolean>,
    )
}
