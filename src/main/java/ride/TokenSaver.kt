package ride

import app.passenger.ui2.updateFcmToken
import app.ride.ResultHandler
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The token fetch's success (PushTokenFetcher): the fetched messaging token is stored on the user's
 * document in [scope], as PassengerMessagingService.onNewToken stores a refreshed one. [kind] is
 * the caller's R8 kind and changes nothing.
 */
class TokenSaver(private val scope: CoroutineScope, private val repository: UserRepository, private val userId: String, kind: Int) : ResultHandler {
    override fun invoke(token: Any?) {
        scope.launch { updateFcmToken(repository, userId, token as String) }
    }
}
