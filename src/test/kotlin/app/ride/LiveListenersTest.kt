package app.ride

import app.firebase.FirestoreProvider
import com.seltetix.core.models.Ad
import com.seltetix.core.models.ChatMessage
import com.seltetix.core.models.Coordinate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

// The repositories' live listeners, as the screens collect them.
@RunWith(RobolectricTestRunner::class)
class LiveListenersTest {
    private val db get() = FirestoreProvider.firestore()

    private fun firstPassing(block: suspend ProducerScope<Any?>.() -> Unit, predicate: (Any?) -> Boolean): Any? =
        callbackFlow(block).firstPassing(predicate)

    private fun set(path: String, data: Map<String, Any>) = runBlocking { db.document(path).set(data).await() }

    @Test
    fun availableDriversWithAValidPositionShowOnTheMap() {
        set("drivers/d-near", mapOf("status" to "available", "currentLocation" to mapOf("latitude" to 33.3, "longitude" to 44.4)))
        set("drivers/d-busy", mapOf("status" to "busy", "currentLocation" to mapOf("latitude" to 33.2, "longitude" to 44.2)))
        set("drivers/d-broken", mapOf("status" to "available", "currentLocation" to mapOf("latitude" to 200.0, "longitude" to 44.4)))
        val drivers = firstPassing({ AvailablePromosLambda(DriverRefs(), 50).invoke(this) }) { (it as List<*>).isNotEmpty() } as List<Coordinate>
        assertTrue(Coordinate(33.3, 44.4) in drivers)
        assertTrue(drivers.none { it.latitude == 33.2 || it.latitude == 200.0 })
    }

    @Test
    fun rideChatReadsTheRideMessagesUntilTheChatDocumentExists() {
        val rideId = "r-" + UUID.randomUUID()
        set("rides/$rideId/messages/m1", mapOf("text" to "On my way", "senderId" to "driver-1", "createdAt" to Date(1_000)))
        val chat = RideChatRepository()
        val early = firstPassing({ collectChatMessages(chat, rideId) }) { (it as List<*>).isNotEmpty() } as List<ChatMessage>
        assertEquals(listOf("On my way"), early.map { it.text })

        set("rideChats/$rideId", mapOf("messages" to listOf(mapOf("id" to "c1", "senderId" to "u1", "content" to "Thanks", "timestamp" to 2_000L))))
        val later = firstPassing({ collectChatMessages(chat, rideId) }) { (it as List<*>).any { m -> (m as ChatMessage).text == "Thanks" } } as List<ChatMessage>
        assertEquals(listOf("c1"), later.map { it.id })
    }

    @Test
    fun onlyActiveAdsShowNewestFirstWithTheVideoUnderAnyOfItsNames() {
        set("ads/a-old", mapOf("title" to "Old", "status" to "Active", "createdAt" to Date(1_000), "videoURL" to "v.mp4"))
        set("ads/a-new", mapOf("title" to "New", "status" to "Active", "createdAt" to Date(2_000)))
        set("ads/a-off", mapOf("title" to "Off", "status" to "Paused", "createdAt" to Date(3_000)))
        val ads = AdsRepository.lazyValue.value as AdsRepository
        val shown = firstPassing({ activeStatusFlow(ads)(this) }) { (it as List<*>).size >= 2 } as List<Ad>
        assertEquals(listOf("a-new", "a-old"), shown.map { it.id })
        assertEquals("v.mp4", shown[1].videoUrl)
    }
}
