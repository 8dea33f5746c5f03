package app.ride2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideStep
import app.passenger.ui2.SearchingRideUiState
import androidx.compose.runtime.mutableStateOf
import app.pricing.PricingContext
import app.pricing.PricingMath
import app.pricing.SurgeConfig
import app.pricing.WeatherPricing
import app.ride.FeesConfig
import app.ride.RideRepository
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.User
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TimeRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import com.seltetix.passenger.online

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private val city = TaxiPricingConfig().rootTaxiPricingData()
    private val economy = city.rideTypes.first().toRideType()


    @Test
    fun fareRulesLongTripRateMinimumSurgeSurchargesAndDiscounts() {
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        // 750 + 10 km at 250 + 5 km at 150 = 4000; the 3000 minimum lifts a 1 km trip (1000).
        assertEquals(4000.0, PricingMath.breakdown(economy, 15.0, 0.0, city, null, 1.0, 0.0, 0.0, "Baghdad", noon).total, 0.0)
        assertEquals(3000.0, PricingMath.breakdown(economy, 1.0, 0.0, city, null, 1.0, 0.0, 0.0, "Baghdad", noon).total, 0.0)
        // Rain in the city adds 500 (4500); 10% (450) and the program discount (300) come off.
        val signals = PricingContext(
            fees = WeatherPricing(true, mapOf("baghdad" to true), mapOf("baghdad" to 500.0)),
            programDiscounts = FeesConfig(true, mapOf("economy" to 300.0)),
        )
        assertEquals(3750.0, PricingMath.breakdown(economy, 15.0, 0.0, city, signals, 1.0, 10.0, 0.0, "Baghdad", noon).total, 0.0)
        // Surge: the time range over midnight holds 23:00; a zone whose geohash prefixes the pickup's wins when higher.
        val late = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23) }.timeInMillis
        val ranges = listOf(TimeRange(22, 2, 1.5), TimeRange(7, 9, 1.2))
        assertEquals(1.5, PricingMath.surge(ranges, late, 33.31, 44.36), 0.0)
        assertEquals(1.0, PricingMath.surge(ranges, noon, 33.31, 44.36), 0.0)
        val zones = SurgeConfig(true, 6, mapOf(app.geo.GeohashEncoder.encode(33.31, 44.36, 4) to 1.8))
        assertEquals(1.8, PricingMath.surge(ranges, late, 33.31, 44.36, zones), 0.0)
        // The per-type fare function: an unconfirmed pickup city prices at zero, no distance keeps the estimate.
        fun fare(confirmed: Boolean, km: Double?) = FareForRideFunction(confirmed, km, 0, city, null, "Baghdad", LatLng(33.31, 44.36), null, 0.0, 5500.0, false)(economy)
        assertEquals(0.0, fare(false, 15.0), 0.0)
        assertEquals(5500.0, fare(true, null), 0.0)
        assertEquals(4000.0, fare(true, 15.0), 0.0)
    }

    @Test
    fun bookingChecksTheServiceDistanceLimitThenStoresTheRideAsSearchingWithItsFare() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = RideRepository()
        val errors = mutableListOf<String>()
        val inProgress = AtomicBoolean(true)
        suspend fun book(kind: RideKind, km: Double) = BookRideSuspend(
            repository, "Mansour, Baghdad", LatLng(33.3128, 44.3617), "Karrada, Baghdad", LatLng(33.3406, 44.4009), null,
            km, kind, economy, context, null, 4750.0, false, null, null, User(id = "booker"), null, null, 0.0, null, null, 0.0,
            {}, {}, { errors += it }, {}, inProgress, "", "", LocationServices.getFusedLocationProviderClient(context), false,
        )()
        // app_config/distance_limits allows tuk-tuks 20 km: a 30 km trip is refused and nothing is published.
        RideFlowCoordinator.updateActiveRide(null)
        book(RideKind.TUKTUK, 30.0)
        assertTrue(errors.single().contains("20.0"))
        assertNull(RideFlowCoordinator.activeRideState.value)
        // A 6 km taxi trip is published and stored as searching with the fare.
        book(RideKind.TAXI, 6.0)
        val id = RideFlowCoordinator.activeRideState.value!!.id
        val stored = repository.getRide(id)!!
        assertEquals(RideStatus.searching, stored.status)
        assertEquals(4750.0, stored.estimatedFare, 0.0)
        assertEquals("booker", stored.userId)
        assertEquals(1, errors.size)
        assertEquals(false, inProgress.get())
    }

    @Test
    fun rideRequestRefusesTopboxBetweenCitiesKeepsOneInFlightAndShowsSearching() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val errors = mutableListOf<String?>()
        val inFlight = AtomicBoolean(false)
        fun request(type: RideType, scope: CoroutineScope) = rideRequestAction(
            "rider2", "Mansour, Baghdad", "0770", "Corniche, Basra", { errors += it }, "fields", LatLng(33.31, 44.36), LatLng(30.5, 47.8),
            "points", type, "type", context, inFlight, {}, null, "", {}, scope, RideRepository(), 6.0, RideKind.TAXI, null, 4750.0, false, null,
            User(id = "rider2"), null, 0.0, null, null, 0.0, {}, {}, "", LocationServices.getFusedLocationProviderClient(context), false,
        )()
        online(context)
        request(RideType(name = "Top Box"), this)
        assertEquals(listOf(context.getString(com.toptaxi.passenger.R.string.passenger_topbox_intracity_only)), errors)
        coroutineScope {
            request(economy, this)
            // Validation ran at once: the searching state shows and a second tap is ignored until the job ends.
            assertTrue(RideFlowCoordinator.rideUiState.value === SearchingRideUiState && inFlight.get())
        }
        assertEquals(null, errors.last())
        assertEquals("Corniche, Basra", RideRepository().getRide(RideFlowCoordinator.activeRideState.value!!.id)!!.dropLocation.address)
        assertEquals(false, inFlight.get())
    }

    @Test
    fun intercityRequestChecksItsFormThenStoresTheRideBetweenTheTwoCities() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val errors = mutableListOf<Any?>()
        fun request(pickup: String, price: Double?, scope: CoroutineScope) = RequestRideAction(
            "rider3", pickup, "Karbala", "Centre, Karbala", { errors += it }, "address", LatLng(33.31, 44.36), LatLng(32.6, 44.02), "points",
            true, price, "price", context, {}, null, "", {}, scope, RideRepository(), 100.0, null, User(id = "rider3"), PaymentMethod(),
            PaymentType.cash, {}, {}, "", LocationServices.getFusedLocationProviderClient(context), false,
        ).invoke()
        request(" ", 30000.0, this)
        request("Mansour, Baghdad", null, this)
        request("Mansour, Baghdad", 30000.0, this)
        online(context)
        coroutineScope { request("Mansour, Baghdad", 30000.0, this) }
        assertEquals(listOf("address", "price", context.getString(com.toptaxi.passenger.R.string.passenger_error_offline), null), errors)
        val ride = RideRepository().getRide(RideFlowCoordinator.activeRideState.value!!.id)!!
        assertTrue(ride.isIntercity)
        assertEquals(listOf("Baghdad", "Karbala", "rider3"), listOf(ride.intercityFromCity, ride.intercityToCity, ride.userId))
        assertEquals(30000.0, ride.estimatedFare, 0.0)
    }

    @Test
    fun pickedPointMovesToTheNextStepAndAStopForwardsTheRoundTripFlag() {
        val calls = mutableListOf<String>()
        fun rec(tag: String): (Any?) -> Unit = { calls += "$tag=$it" }
        val flag = mutableStateOf(true)
        fun pick(type: StopType, address: String) = LocationStepAction(
            LatLng(33.3, 44.4), type, rec("point"), rec("label"), address, rec("type"), rec("step"), rec("cat"), rec("note"), rec("reset"),
            rec("stopPoint"), rec("stopLabel"), true, rec("round"), rec("oneWay"), rec("roundOff"), rec("drop"), rec("dropLabel"),
            "drop hint", "stop hint", flag, "review hint",
        ).invoke()
        // A blank label takes the hint; the pickup leads on to choosing the drop.
        pick(StopType.PICKUP, "")
        assertEquals(listOf("point=lat/lng: (33.3,44.4)", "label=drop hint", "type=DROP", "step=${RideStep.SELECT_DROP}", "cat=true", "note=null", "reset="), calls)
        calls.clear()
        // A stop on a round trip hands on the flag as it was, then clears it.
        pick(StopType.STOP, "Karrada")
        assertEquals(listOf("stopPoint=lat/lng: (33.3,44.4)", "stopLabel=Karrada", "type=DROP", "step=${RideStep.REVIEW_TRIP}", "round=true", "roundOff=false", "cat=false", "note=null", "reset="), calls)
        assertEquals(false, flag.value)
    }
}
