package api

import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await

/**
 * Calls a Cloud Functions callable by name and returns the data it answers. A failed call throws
 * the FirebaseFunctionsException the callable raised.
 */
class ApiClient {
    suspend fun post(name: String, data: Any?): Any? =
        FirebaseFunctions.getInstance().getHttpsCallable(name).call(data).await().data
}
