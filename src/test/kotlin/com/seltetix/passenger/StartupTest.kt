package com.seltetix.passenger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui2.RideFlowCoordinator
import app.ride.FirestoreRefs
import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.QiCardPaymentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val prefs get() = app.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)

    @Test
    fun appAndActivityStartAndShowTheRootScreen() {
        assertTrue(app is PassengerApp)
        assertNotNull(RideFlowCoordinator.appContext)
        assertNotNull(FirestoreRefs.searchTimeoutListener)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)
    }

    @Test
    fun paymentCallbackIsClaimedByPaymentsAndOtherLinksReachLocationIntake() {
        val payment = Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://qicard-cancel?orderId=o-1"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, payment).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentStatus.CANCELLED, QiCardPaymentManager.status.value)
        assertNull(ExternalLocationIntake.intakeStateFlow.value)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("geo:33.3152,44.3661")))
        shadowOf(Looper.getMainLooper()).idle()
        val location = ExternalLocationIntake.intakeStateFlow.value?.envelope?.parseResult?.location
        assertEquals(33.3152, location?.latitude)
    }

    @Test
    fun keepsTheChosenLanguageAndWritesDefaultsOnlyWhereNoneIsSet() {
        assertEquals("system", prefs.getString("passenger.settings.theme", null))
        assertEquals("en", prefs.getString("passenger.settings.language", null))

        prefs.edit().putString("passenger.settings.theme", "dark").putString("passenger.settings.language", "ku").commit()
        (app as PassengerApp).onCreate()

        assertEquals("dark", prefs.getString("passenger.settings.theme", null))
        assertEquals("ckb-Arab-IQ", prefs.getString("passenger.settings.language", null))
    }
}
