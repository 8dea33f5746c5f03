/*
 * Wires two Firestore listeners that together keep WeatherPricing current. One turns weather_state
 * documents into per-city rain flags, and the other reads the app_config pricing document. Each
 * listener reads the other's shared reference before emitting.
 */
package app.ride

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import app.firebase.FirestoreProvider
import kotlin.jvm.internal.Ref
import app.pricing.WeatherPricing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal suspend fun ProducerScope<Any?>.collectWeatherState(factory: RideFlowFactory) {
  val cityWeatherRaining = Ref.ObjectRef<Any?>().apply {
    element = emptyMap<String, Boolean>()
  }
  val weatherPricing = Ref.ObjectRef<Any?>().apply {
    element = WeatherPricing()
  }
  val weatherRef =
    FirestoreProvider.firestore().collection("weather_state")
      .addSnapshotListener(WeatherAndRidesListener(cityWeatherRaining, this, weatherPricing, 0))
  val pricingRef =
    FirestoreProvider.firestore().collection("app_config").document("weather_pricing")
      .addSnapshotListener(WeatherPricingAndRideListener(weatherPricing, cityWeatherRaining, factory, this))
  // Sends the default pricing once both listeners are registered, so collectors hold a value even
  // if no snapshot arrives.
  trySend(weatherPricing.element)
  awaitClose(ListenerCleanupAction(weatherRef, pricingRef))
}

/** The weather pricing, live: the defaults first, then every change of the pricing or the rain flags. */
fun weatherPricingFlow(factory: RideFlowFactory): Flow<Any?> = callbackFlow { collectWeatherState(factory) }
