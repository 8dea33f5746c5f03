/*
 * Packs one StringUtils.setupMap call into a suspend function object: the repositories, context,
 * query text and six shared Compose states are captured at construction and passed on unchanged
 * when it is invoked, so the work can be launched later from a coroutine with the same inputs.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.PricingConfigRepository
import app.ride.UserRepository
import app.payment.StringUtils
import kotlinx.coroutines.CoroutineScope

class MapSetupTask(
    private val repository: PricingConfigRepository,
    private val request: UserRepository,
    private val loadingState: MutableState<Any?>,
    private val dataState: MutableState<Any?>,
    private val retryState: MutableState<Any?>,
    private val pageState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val appContext: Context,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StringUtils.setupMap(repository, request, loadingState, dataState, retryState, pageState, selectionState, errorState, appContext, query)
    }
}
