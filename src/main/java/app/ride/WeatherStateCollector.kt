package app.ride

import channel.FlowAwaiter
import channel.ResumableSink
import app.firebase.FirestoreProvider
import kotlin.jvm.internal.Ref
import pricing.WeatherPricing

/**
 * Both listeners share cityWeatherRaining and weatherPricing through Ref holders, so either
 * stream's update builds on the other's latest state.
 */
internal suspend fun ResumableSink.collectWeatherState(factory: RideFlowFactory) {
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
  // Emits the default pricing at once so collectors get a value before any snapshot arrives.
  emit(weatherPricing.element)
  // Suspends until the channel closes, then removes both listeners.
  FlowAwaiter.awaitClose(this, ListenerCleanupAction(weatherRef, pricingRef))
}
