package app.passenger.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ride.RideRepository
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.TukTukAvailabilityMode
import com.seltetix.core.models.TukTukPricingData
import com.seltetix.core.models.TukTukZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the tuk-tuk request rests on: where the service runs (zones) and the request's checks, first failure reported. */
@RunWith(RobolectricTestRunner::class)
class TukTukRulesTest {
    private val inside = LatLng(33.3128, 44.3617)
    private val outside = LatLng(33.40, 44.50)

    private fun zones(vararg zone: TukTukZone) = TukTukPricingData(availabilityMode = TukTukAvailabilityMode.zones, zones = zone.toList())

    @Test
    fun theZonesModeServesOnlyInsideAnActiveZoneOfEachShape() {
        val circle = TukTukZone(type = TukTukZone.ZoneType.circle, circle = TukTukZone.Circle(Coordinate(33.31, 44.36), 1000.0))
        // Corners stored the wrong way round give the same box.
        val box = TukTukZone(type = TukTukZone.ZoneType.rectangle, rectangle = TukTukZone.Rectangle(Coordinate(33.32, 44.37), Coordinate(33.30, 44.35)))
        val triangle = TukTukZone(
            type = TukTukZone.ZoneType.polygon,
            polygon = listOf(Coordinate(33.30, 44.35), Coordinate(33.33, 44.35), Coordinate(33.30, 44.38)),
        )
        for (zone in listOf(circle, box, triangle)) {
            assertTrue(zone.type.name, isAvailableAt(zones(zone), inside))
            assertFalse(zone.type.name, isAvailableAt(zones(zone), outside))
        }
        // An inactive zone serves nowhere, nor does the zones mode without an active zone.
        assertFalse(isAvailableAt(zones(circle.copy(isActive = false)), inside))
        assertFalse(isAvailableAt(zones(), inside))
        assertFalse(isAvailableAt(TukTukPricingData(availabilityMode = TukTukAvailabilityMode.none), inside))
    }

    @Test
    fun theRequestReportsItsFirstFailedCheckAndBooksNothing() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val booking = mutableStateOf(false)
        fun request(city: Boolean, area: Boolean, to: LatLng?, price: Double? = 2000.0): String? {
            val error = mutableStateOf<String?>(null)
            validateAndRequestRide(
                "uid", "city", "area", "locations", "baghdad", "price", "distance", CoroutineScope(Dispatchers.Unconfined),
                mutableStateOf(city), error, mutableStateOf(area), mutableStateOf(inside), mutableStateOf(to), mutableStateOf(price),
                booking, context, LocationServices.getFusedLocationProviderClient(context), true, "TukTuk", RideRepository(),
                { throw AssertionError("booked") }, mutableStateOf(null), mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(PaymentType.cash), mutableStateOf(null),
            )
            return error.value
        }
        assertEquals("city", request(city = false, area = false, to = null))
        assertEquals("area", request(city = true, area = false, to = null))
        assertEquals("locations", request(city = true, area = true, to = null))
        assertEquals("price", request(city = true, area = true, to = outside, price = null))
        // A trip under 1 km in a straight line is refused.
        assertEquals("distance", request(city = true, area = true, to = LatLng(33.3188, 44.3617)))
        assertFalse(booking.value)
    }
}
