/*
 * Turns Firestore snapshots into SurgeConfig values sent to a producer channel. Two instances
 * share the same Ref holders for the enabled flag, the geohash precision and the zone map. The
 * document-mode instance updates the flag and precision, and the collection-mode instance rebuilds
 * the zone map. Each then sends a config built from all three shared values. The listener error
 * argument is never read, and a null or mistyped snapshot sends nothing.
 */
package app.ride

import app.pricing.SurgeConfig
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

// Mode 0 listens to the surge config document, mode 1 to the surge zone collection.
class SurgeConfigListener<T> : EventListener<T> {
  private val mode: Int
  /**
   * Shared with the other instance, so a zone update shows up in the next config that either mode
   * sends.
   */
  private val zones: Ref.ObjectRef<Map<String, Double>>
  private val collector: ProducerScope<SurgeConfig>
  private val enabled: Ref.BooleanRef
  private val geohashPrecision: Ref.IntRef

  /**
   * Same parameters as the other constructor, but this argument order (collector first) selects
   * mode 0.
   */
  constructor(
    collector: ProducerScope<SurgeConfig>,
    enabled: Ref.BooleanRef,
    geohashPrecision: Ref.IntRef,
    zones: Ref.ObjectRef<Map<String, Double>>,
  ) : super() {
    mode = 0
    this.collector = collector
    this.enabled = enabled
    this.geohashPrecision = geohashPrecision
    this.zones = zones
  }

  /**
   * This argument order, with zones first, selects mode 1.
   */
  constructor(
    zones: Ref.ObjectRef<Map<String, Double>>,
    collector: ProducerScope<SurgeConfig>,
    enabled: Ref.BooleanRef,
    geohashPrecision: Ref.IntRef,
  ) : super() {
    mode = 1
    this.zones = zones
    this.collector = collector
    this.enabled = enabled
    this.geohashPrecision = geohashPrecision
  }

  override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
    if (mode == 0) {
      val snapshot = value as? DocumentSnapshot ?: return
      // A missing document, with null data, sends nothing and keeps the previous values.
      val data = snapshot.data ?: return
      (data["enabled"] as? Boolean)?.let { enabledValue ->
        enabled.element = enabledValue
      }
      (data["geohashPrecision"] as? Number)?.toInt()?.takeIf { it > 0 }?.let { precisionValue ->
        geohashPrecision.element = precisionValue
      }
      // Absent or mistyped fields leave the shared values as they were, and a precision of 0 or
      // below is ignored: for example, geohashPrecision 0 leaves a held 5 unchanged.
      val config = SurgeConfig(
        enabled.element,
        geohashPrecision.element,
        zones.element,
      )
      // trySend does not suspend; if the channel cannot take the value, the config is dropped
      // without an error.
      collector.trySend(config)
      return
    }
    val snapshot = value as? QuerySnapshot ?: return
    // The zone map is rebuilt from scratch on each snapshot, so a deleted zone document disappears
    // from it.
    snapshot.documents.map { doc ->
      val geohash = doc.get("geohash") as? String
      // A missing or blank geohash falls back to the document id as the key.
      val key = geohash?.trim()?.takeIf(String::isNotEmpty) ?: doc.id
      // A document whose multiplier is missing or not a number is left out instead of failing the
      // whole update; on duplicate keys, toMap keeps the last document's multiplier.
      key to ((doc.get("multiplier") as? Number)?.toDouble() ?: return@map null)
    }.mapNotNull { it }.toMap().also { zonesValue ->
      zones.element = zonesValue
    }.let { zonesValue ->
      val config = SurgeConfig(
        enabled.element,
        geohashPrecision.element,
        zonesValue,
      )
      // Sends the new zones together with whatever flag and precision the document listener last
      // stored.
      collector.trySend(config)
    }
  }
}
