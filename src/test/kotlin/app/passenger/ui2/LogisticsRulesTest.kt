package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.places.PlaceSearchController
import app.places.PlacesClient
import app.ride.LogisticsRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingData
import com.seltetix.core.models.PaymentType
import com.seltetix.passenger.SignedIn
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/** The rules the logistics booking rests on: the estimate by vehicle and distance, and what a request needs. */
@RunWith(RobolectricTestRunner::class)
class LogisticsRulesTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val jadriya = LatLng(33.2700, 44.3800)
    private val babAlSharqi = LatLng(33.3300, 44.4200)

    private fun preset(id: String) = logisticsPresets(context, LogisticsVehiclePricingConfig.defaultConfig, null).single { it.id == id }

    /** FareEstimator's estimate and breakdown for a vehicle of the default prices. */
    private fun quote(
        vehicle: String, from: LatLng?, to: LatLng?, service: LogisticsServiceType = LogisticsServiceType.cargo,
        cargo: LogisticsCargoDetails.CargoType? = null, option: LogisticsVehiclePreset = preset(vehicle),
    ): Pair<Double?, PriceBreakdown?> {
        val price = mutableStateOf<Double?>(-1.0)
        val parts = mutableStateOf<PriceBreakdown?>(null)
        FareEstimator(
            "Baghdad", option, mutableStateOf(from), mutableStateOf(to), price, parts, mutableStateOf(service),
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(""), mutableStateOf(cargo),
        )
        return price.value to parts.value
    }

    /** A subtotal charged: rounded up to 250 IQD, and never below the vehicle's minimum. */
    private fun charged(subtotal: Double, minimum: Double) = max(ceil(subtotal / 250) * 250, round(max(subtotal, minimum) / 250) * 250)

    @Test
    fun theEstimateIsTheVehiclesBaseAndRatePerKmRoundedUpAndAtLeastItsMinimum() {
        val km = distanceKm(jadriya, babAlSharqi)
        val (price, parts) = quote("kia_2700", jadriya, babAlSharqi)
        assertEquals(25000.0, parts!!.base, 0.0)
        assertEquals(2000 * km, parts.distance, 1e-6)
        assertEquals(charged(25000 + 2000 * km, 30000.0), price!!, 0.0)
        assertEquals(0.0, price % 250, 0.0)
        // The bigger Kia costs more on the same route; a short hop costs the minimum.
        assertTrue(quote("kia_4000", jadriya, babAlSharqi).first!! > price)
        assertEquals(30000.0, quote("kia_2700", jadriya, LatLng(33.2705, 44.3800)).first!!, 0.0)
        // Refrigerated cargo adds a fifth of the subtotal (the shipping prices' surcharge).
        val cold = quote("kia_2700", jadriya, babAlSharqi, cargo = LogisticsCargoDetails.CargoType.refrigerated).first!!
        assertEquals(max(ceil((25000 + 2000 * km) / 250) * 250, round((25000 + 2000 * km) * 1.2 / 250) * 250), cold, 0.0)
        // A crane is priced by the crane's own rates.
        assertEquals(charged(50000 + 3000 * km, 75000.0), quote("crane_tow", jadriya, babAlSharqi, LogisticsServiceType.crane).first!!, 0.0)
    }

    @Test
    fun aVehicleWithoutPricesOfItsOwnIsPricedByTheCitysRatesAndMinimum() {
        val km = distanceKm(jadriya, babAlSharqi)
        val zero = LogisticsVehiclePricingData(baseFee = 0.0, perKmRate = 0.0, minCharge = 0.0)
        val crane = preset("crane_tow")
        assertEquals(charged(50000 + 3000 * km, 75000.0), quote("", jadriya, babAlSharqi, LogisticsServiceType.crane, option = crane.copy(pricingData = zero)).first!!, 0.0)
        // A base fee alone, on a short hop, still costs the city's minimum.
        val hop = LatLng(33.2705, 44.3800)
        assertEquals(75000.0, quote("", jadriya, hop, LogisticsServiceType.crane, option = crane.copy(pricingData = LogisticsVehiclePricingData(baseFee = 1000.0))).first!!, 0.0)
        val kia = preset("kia_2700")
        assertEquals(quote("", jadriya, babAlSharqi, option = kia.copy(pricingData = null)).first, quote("", jadriya, babAlSharqi, option = kia.copy(pricingData = zero)).first)
    }

    @Test
    fun withoutBothPointsThereIsNoEstimate() {
        assertEquals(null to null, quote("kia_2700", jadriya, null))
        assertEquals(null to null, quote("kia_2700", null, babAlSharqi))
    }

    private fun <T> state(value: T): MutableState<Any?> = mutableStateOf(value)

    /** The form's submit with a pickup and drop-off (either may be missing); returns its error state. */
    private fun submit(uid: String, pickup: LatLng?, dropoff: LatLng?): MutableState<Any?> {
        val error = state<String?>(null)
        LogisticsComposables.submit(
            uid, AtomicBoolean(false), CoroutineScope(Dispatchers.Main), "Baghdad", "Set pickup and drop-off", state(pickup), state(dropoff),
            error, state(false), preset("kia_2700"), context, LogisticsRepository(), {}, state(null), state(LogisticsServiceType.cargo),
            state(null), state("Jadriya"), state("Bab Al-Sharqi"), state(""), state(""), state(""), state(""), state(""), state(null),
            state(false), state(null), state(30000.0), state(PaymentType.cash), state(""), state(""),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return error
    }

    private fun stored(uid: String) = FirebaseFirestore.getInstance().collection("shipments").whereEqualTo("userId", uid).get(Source.DEFAULT).result.documents

    @Test
    fun aRequestNeedsBothPointsAndATripWithinTheServicesLimit() {
        val uid = SignedIn.passenger()
        assertEquals("Set pickup and drop-off", submit(uid, jadriya, null).value)
        assertEquals("Set pickup and drop-off", submit(uid, null, babAlSharqi).value)
        assertTrue(stored(uid).isEmpty())
        // A trip longer than the service's limit (app_config/distance_limits) is refused with it.
        FirebaseFirestore.getInstance().collection("app_config").document("distance_limits").set(mapOf("cargo" to 5.0))
        assertEquals("The trip is too long. Maximum is 5.0 km.", submit(uid, jadriya, babAlSharqi).value)
        assertTrue(stored(uid).isEmpty())
        FirebaseFirestore.getInstance().collection("app_config").document("distance_limits").set(mapOf("cargo" to 50.0))
        assertNull(submit(uid, jadriya, babAlSharqi).value)
        assertEquals(1, stored(uid).size)
    }

    @Test
    fun theDropOffWaitsForThePickup() {
        val error = mutableStateOf<String?>(null)
        val step = state<LocationType?>(null)
        val pickup = mutableStateOf<LatLng?>(null)
        val places = PlaceSearchController(PlacesClient(""))
        val open = DropoffClickLambda(
            "Set pickup and drop-off", pickup, error, step, mutableStateOf(null), state(null), mutableStateOf(""), state(""),
            CoroutineScope(Dispatchers.Main), "", state(false), places, 0,
        )
        open()
        assertEquals("Set pickup and drop-off", error.value)
        assertNull(step.value)
        pickup.value = jadriya
        open()
        assertNull(error.value)
        assertEquals(LocationType.Dropoff, step.value)
    }
}
