/*
 * Records a passenger SOS alert as a new auto-id document in sos_events and suspends until the
 * write finishes. Only the ride, user and optional shipment ids vary. driverId is always null and
 * createdAt comes from the device clock.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.SetOptions
import java.util.Date
import kotlinx.coroutines.tasks.await

/**
 * Escribe una alerta SOS en la colección `sos_events`.
 */
object SosEventWriter {

    /**
     * A failed write reaches the caller as an exception thrown by await.
     */
    suspend fun writeSosEvent(rideId: String?, shipmentId: String?, userId: String) {
        FirestoreProvider.firestore().collection("sos_events").document().set(
            buildMap<String, Any?> {
                put("rideId", rideId)
                put("userId", userId)
                put("driverId", null)
                put("role", "passenger")
                put("message", "SOS")
                put("status", "open")
                put("createdAt", Date())
                // shipmentId is left out when null, while a null rideId is still written as a null
                // field.
                if (shipmentId != null) put("shipmentId", shipmentId)
            },
            SetOptions.merge(),
        ).await()
    }
}
