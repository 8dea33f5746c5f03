/*
 * Loads a user's wallet balance and transaction list into Compose states, storing an error message
 * if either call throws and always clearing the loading flag.
 */
package app.passenger.ui2

import app.ride.TransactionRepository
import app.ride.UserRepository
import androidx.compose.runtime.MutableState

class WalletBalanceLoader(
    private val userRepository: UserRepository,
    private val userId: String,
    private val transactionRepository: TransactionRepository,
    private val balanceState: MutableState<Double>,
    private val itemsState: MutableState<List<*>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        try {
            val user = userRepository.getUser(userId)
            // A missing user shows a 0.0 balance; if fetchTransactions then throws, that balance
            // stays set while the items keep their previous value.
            balanceState.value = user?.walletBalance ?: 0.0
            itemsState.value = transactionRepository.fetchTransactions(userId)
        } catch (error: Exception) {
            errorState.value = error.localizedMessage
        } finally {
            loadingState.value = false
        }
    }
}
