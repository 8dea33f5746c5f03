/*
 * Looks up code case-insensitively in promos and reports the outcome. A miss passes errorMessage
 * and raises showInvalidCode, while a hit reports the code and the promo and then calls
 * onFinished(false).
 */
package app.ride2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Promo

internal class PromoCodeApplier(
    private val promos: List<Promo>,
    private val onResult: (Promo?, String?) -> Unit,
    private val errorMessage: String,
    private val onApplied: (String) -> Unit,
    private val code: String,
    private val onFinished: (Boolean) -> Unit,
    private val isApplying: MutableState<Boolean>,
    private val showInvalidCode: MutableState<Boolean>,
) {

    fun apply() {
        val promo = promos.firstOrNull { it.code.equals(code, ignoreCase = true) }
        // Cleared before either branch, so the applying flag drops on both a hit and a miss.
        isApplying.value = false
        if (promo == null) {
            onResult(null, errorMessage)
            showInvalidCode.value = true
        } else {
            onApplied(code)
            onResult(promo, null)
            onFinished(false)
        }
    }
}
