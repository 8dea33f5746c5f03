package app.ride

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AuthDataTest {
    private val auth = AuthRepository()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun localNumber() = "0770" + Random.nextInt(1_000_000, 9_999_999)

    /** Starts verification; the session id, or the failure's code. */
    private fun start(phone: String, flow: AuthMode): Pair<String?, AuthErrorMessage?> {
        var sent: String? = null
        var failed: Throwable? = null
        auth.startPhoneVerification(activity, phone, flow, { sent = it }, {}, { failed = it })
        shadowOf(Looper.getMainLooper()).idle()
        return sent to (failed as? AuthException)?.code
    }

    private fun loggedCode(phone: String) =
        ShadowLog.getLogsForTag("requestOtp").last { it.msg.contains(phone) }.msg.takeLast(6)

    private fun verifyFailure(session: String, code: String) =
        (runCatching { runBlocking { auth.verifyOtp(session, code) } }.exceptionOrNull() as? AuthException)?.code

    @Test
    fun signsInWithTheLoggedCodeOnlyAndNotWithAWrongOne() = runBlocking {
        val local = localNumber()
        val phone = "+964" + local.drop(1)
        val session = start(local, AuthMode.SIGN_UP).first!!
        val code = loggedCode(phone)
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        assertEquals(AuthErrorMessage.INVALID_OTP_CODE, verifyFailure(session, wrong))
        val user = auth.verifyOtp(session, code).user!!
        assertEquals(phone, user.phoneNumber)
        assertEquals(user.uid, auth.firebaseAuth.currentUser?.uid)
    }

    @Test
    fun signInFallsBackToSignUpAndSignUpRefusesAKnownNumber() = runBlocking {
        val local = localNumber()
        // An unknown number signing in is sent a code as a sign-up.
        assertNotNull(start(local, AuthMode.SIGN_IN).first)
        val session = start(local, AuthMode.SIGN_UP).first!!
        auth.verifyOtp(session, loggedCode("+964" + local.drop(1)))
        assertEquals(AuthErrorMessage.PHONE_ALREADY_REGISTERED, start(local, AuthMode.SIGN_UP).second)
        assertEquals(AuthErrorMessage.INVALID_PHONE_NUMBER, start("phone", AuthMode.SIGN_IN).second)
        assertEquals(AuthErrorMessage.INVALID_PHONE_NUMBER, start("+12", AuthMode.SIGN_UP).second)
    }
}
