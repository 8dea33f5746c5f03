package app.passenger.ui2

import android.app.Activity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import app.payment.StringUtils
import app.ride.AuthRepository
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The rules the sign-in and sign-up rest on: phone input, code checks before verifying, the profile's required fields. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun phoneInputKeepsAsciiDigitsAndABlankNumberIsRefusedWithoutARequest() {
        val phone = mutableStateOf("")
        val invalid = mutableStateOf(true)
        val error = mutableStateOf<String?>("old")
        PhoneChangeHandler(phone, invalid, error, 2)("٠٧٧٠ 123-45")
        assertEquals("077012345", phone.value)
        assertFalse(invalid.value)
        assertNull(error.value)

        var submitted: Pair<Any?, Any?>? = null
        val dial = mutableStateOf("+964")
        StringUtils.runRideAction(false, " ", { a: Any?, b: Any? -> submitted = a to b }, invalid, dial, error)
        assertTrue(invalid.value)
        assertNull(submitted)
        StringUtils.runRideAction(true, "7701234567", { a: Any?, b: Any? -> submitted = a to b }, invalid, dial, error)
        assertNull(submitted)
        StringUtils.runRideAction(false, "7701234567", { a: Any?, b: Any? -> submitted = a to b }, invalid, dial, error)
        assertEquals("+964" to "7701234567", submitted)
    }

    @Test
    fun aCodeIsCheckedForLengthAndSessionBeforeItIsVerified() {
        val digits = mutableStateListOf("1", "2", "3", "", "", "")
        val error = mutableStateOf<String?>(null)
        val session = mutableStateOf<String?>("")
        val loading = mutableStateOf(false)
        var verified = false
        submitOtpCode(digits, "short", "no session", scope, error, session, loading, AuthRepository(), { verified = true }, activity)
        assertEquals("short", error.value)
        listOf("4", "5", "6").forEachIndexed { i, d -> digits[3 + i] = d }
        submitOtpCode(digits, "short", "no session", scope, error, session, loading, AuthRepository(), { verified = true }, activity)
        assertEquals("no session", error.value)
        assertFalse(loading.value || verified)
    }

    @Test
    fun theProfileNeedsBothNamesAndADateOfBirth() {
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(false)
        var done = false
        fun verify(last: String, born: Date?) = VerifyAction(
            NoFocus, null, scope, "+9647701234567", mutableStateOf("Zainab"), mutableStateOf(last), mutableStateOf(""),
            mutableStateOf("Basra"), error, mutableStateOf(""), loading, "uid-1", UserRepository(), activity, { done = true },
            mutableStateOf("+964"), mutableStateOf("7701234567"), mutableStateOf(null), mutableStateOf(born),
        )()
        verify(" ", Date())
        assertEquals("Please answer all required questions.", error.value)
        error.value = null
        verify("Hasan", null)
        assertEquals("Please answer all required questions.", error.value)
        assertFalse(done || loading.value)
    }

    private object NoFocus : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection): Boolean = false
    }
}
