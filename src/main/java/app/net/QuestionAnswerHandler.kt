package app.net

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.ProfileCompletionQuestion
import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * As a [Callback], resumes the continuation held in [payload] with the call's outcome.
 * As a function, [mode] 0 cancels the [Call] held in [target]; any other mode stores the
 * updated answer list for the [ProfileCompletionQuestion] in [payload] into the state held in [target].
 */
class QuestionAnswerHandler(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
) : Callback, (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (payload as Continuation<Response>).resumeWith(Result.success(response))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        // Resumes with the failure only when call.isCanceled() is false.
        if (!call.isCanceled()) {
            (payload as Continuation<Response>).resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Any exception from cancel is swallowed, so this mode never throws.
                try {
                    (target as Call).cancel()
                } catch (e: Throwable) {
                }
                return Unit
            }
            else -> {
                // Casts fail with ClassCastException unless p1 is a List and target is a MutableState<Any?>.
                val updated = p1 as List<*>
                val state = target as MutableState<Any?>
                // Copies the map and assigns the copy, so state.value receives a new instance. An
                // existing entry for the key is replaced.
                val answers = (state.value as Map<Any?, Any?>).toMutableMap()
                answers[(payload as ProfileCompletionQuestion).key] = updated
                state.value = answers
                return Unit
            }
        }
    }
}
