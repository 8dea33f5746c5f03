package app.ride

import app.firebase.FirestoreProvider
import app.pricing.SurgeConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SurgeSyncLambda(private val collector: ProducerScope<SurgeConfig>) {
  // Emits the current surge config, then keeps both listeners attached until the channel closes.
  suspend fun invoke() {
    // Defaults that stay in effect until each listener delivers its first snapshot.
    val zones = Ref.ObjectRef<Map<String, Double>>().apply {
      element = emptyMap()
    }
    val enabled = Ref.BooleanRef().apply {
      element = true
    }
    val geohashPrecision = Ref.IntRef().apply {
      element = 5
    }

    // Both listeners share the same refs, so a config update reuses the current zones and a zone
    // update reuses the current flags.
    val configRegistration = FirestoreProvider.getInstance()
      .collection("app_config")
      .document("surge")
      .addSnapshotListener(SurgeConfigListener(collector, enabled, geohashPrecision, zones))
    val zonesRegistration = FirestoreProvider.getInstance()
      .collection("surge_zones")
      .addSnapshotListener(SurgeConfigListener(zones, collector, enabled, geohashPrecision))
    val initialConfig = SurgeConfig(
      enabled.element,
      geohashPrecision.element,
      zones.element,
    )
    // Sends the defaults at once so collectors do not wait for the first snapshot.
    collector.trySend(initialConfig)
    // Suspends until the channel closes, then the cleanup action detaches both registrations.
    collector.awaitClose(ListenerCleanupAction(configRegistration, zonesRegistration, 1))
  }
}

/** The surge config, live: the defaults first, then every change of the config or the zones. */
fun surgeConfigFlow(): Flow<SurgeConfig> = callbackFlow { SurgeSyncLambda(this).invoke() }
