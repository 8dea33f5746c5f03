/*
 * Handles a failed phone-existence check: it logs the error through AuthRepository's shared logger
 * and under two log tags, then hands the callback the exception translated by mapAuthException.
 */
package app.ride

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class PhoneCheckFailureListener(
    @JvmField val repository: AuthRepository,
    @JvmField val callback: (Throwable) -> Unit,
) : OnFailureListener {

    /**
     * The callback gets the failure mapped with mapAuthException.
     */
    override fun onFailure(throwable: Exception) {
        AuthRepository.logFunctionsError("checkPhoneExists", throwable)
        Log.e("AuthRepository", "checkPhoneExists callable failed: " + throwable.message, throwable)
        Log.e("OTP_PARITY", "otp_check_phone_failed message=" + throwable.message)
        val mapped = AuthRepository.mapAuthException(throwable)
        callback.invoke(mapped)
    }
}
