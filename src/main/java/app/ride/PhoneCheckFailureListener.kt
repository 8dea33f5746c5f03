package app.ride

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class PhoneCheckFailureListener(
    @JvmField val repository: AuthRepository,
    @JvmField val callback: DispatchLambda,
) : OnFailureListener {

    /**
     * Unlike DispatchLambda kind 0, this maps with mapAuthException. The callback's kind decides
     * how the mapped result is handled.
     */
    override fun onFailure(throwable: Exception) {
        AuthRepository.logFunctionsError("checkPhoneExists", throwable)
        Log.e("AuthRepository", "checkPhoneExists callable failed: " + throwable.message, throwable)
        Log.e("OTP_PARITY", "otp_check_phone_failed message=" + throwable.message)
        val mapped = AuthRepository.mapAuthException(throwable)
        callback.invoke(mapped)
    }
}
