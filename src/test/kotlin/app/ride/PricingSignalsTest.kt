package app.ride

import app.firebase.FirestoreProvider
import app.pricing.PricingContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PricingSignalsTest {
    private val db get() = FirestoreProvider.firestore()

    private fun set(path: String, data: Map<String, Any>) = runBlocking { db.document(path).set(data).await() }

    @Test
    fun surgeWeatherAndDiscountsCombineIntoOnePricingContext() {
        set("app_config/surge", mapOf("enabled" to true, "geohashPrecision" to 6))
        set("surge_zones/karrada", mapOf("geohash" to " svx1 ", "multiplier" to 1.4))
        set("app_config/weather_pricing", mapOf("enabled" to true, "rainSurchargeByCity" to mapOf("Baghdad" to 500), "defaultRainSurcharge" to 250))
        set("weather_state/Baghdad", mapOf("isRaining" to true))
        set("app_config/program_discounts", mapOf("enabled" to true, "byType" to mapOf("Economy" to 300, "plus" to 0)))
        set("pricing_config/service_discounts", mapOf("cityOverrides" to mapOf("baghdad" to mapOf("taxi" to mapOf("amountIQD" to 200, "active" to true)))))
        val flow = RideFlowFactory().buildRideFlow() as Flow<PricingContext>

        val context = flow.firstPassing { it.fees?.rainingByCity?.get("baghdad") == true && it.pricing?.zones?.isNotEmpty() == true }
        assertEquals(6, context.pricing!!.geohashPrecision)
        assertEquals(1.4, context.pricing!!.zones["svx1"]!!, 0.0)
        assertEquals(mapOf("baghdad" to 500.0), context.fees!!.rainSurchargeByCity)
        assertEquals(250.0, context.fees!!.defaultRainSurcharge, 0.0)
        assertEquals(mapOf("economy" to 300.0), context.programDiscounts!!.byType)
        assertEquals(ServiceDiscountEntry(200.0, true), context.serviceDiscounts!!.cityOverrides["baghdad"]!!["taxi"])

        set("weather_state/Baghdad", mapOf("isRaining" to false))
        flow.firstPassing { it.fees?.rainingByCity?.get("baghdad") == false }
    }
}
