package app.navigation

import app.ride.AuthRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The session's end as LoginAction's coroutines call it: AuthRepository.cleanupLocalSession. */
internal suspend fun AuthRepository.refresh() = cleanupLocalSession()

/** loadWallet as LoginAction launches it (kind 0); the trailing continuation is unused. */
class LoadWalletCoroutine(private val repository: AuthRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadWallet(repository)
}

/** loadPayments as LoginAction launches it (kind 1); the trailing continuation is unused. */
class LoadPaymentsCoroutine(private val repository: AuthRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPayments(repository)
}
