package app.passenger.components

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.firebase.FirestoreProvider
import app.passenger.ui2.PassengerDriverUi
import app.ride.DriverRefs
import com.seltetix.core.models.Driver
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RideComponentsTest {
    @Test
    fun theDriverCardFollowsTheDriverDocumentAndLabelsFallBack() = runBlocking {
        FirestoreProvider.firestore().collection("drivers").document("d7")
            .set(mapOf("name" to "Live", "vehicle" to mapOf("make" to "Kia", "model" to "Rio"))).await()
        val ride = Ride(driverId = "d7", driver = Driver(name = "Copy"))
        var card: PassengerDriverUi? = null
        val job = launch { driverInfoFlow(ride, DriverRefs()).collect { card = it } }
        // The driver document is delivered on the main looper.
        repeat(200) { if (card == null) { shadowOf(Looper.getMainLooper()).idle(); yield() } }
        job.cancel()
        assertEquals(listOf("Live", "d7", "Kia Rio"), card!!.let { listOf(it.name, it.id, it.vehicleDisplayName) })
        assertEquals("Copy", driverInfoFlow(Ride(driver = Driver(name = "Copy")), DriverRefs()).first().name)

        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Car", rideTypeLabel(context, ride, R.string.passenger_active_vehicle_fallback))
        assertEquals(listOf("Cash", "qiCard"), listOf(PaymentType.cash, PaymentType.qiCard).map { paymentTypeLabel(context, it) })
    }
}
