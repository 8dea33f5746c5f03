/*
 * Runs one Firestore transaction step that appends a ride chat message, and also serves as a
 * holder that builds several other objects from the same seven untyped fields. In g, the ride
 * document and the chat document are read first, and the chat state comes from the existing chat
 * or from a fresh seed built from ride fields. The message is then checked against the 24-hour
 * window and per-side character budgets before one set or patch mutation is queued on the
 * transaction. Each method casts the shared fields to the types it needs, so callers must fill
 * them to match the method they call.
 */
package app.chat

import B6.IndexedComparator
import E7.StringSlicer
import F0.FirestoreClient
import I7.ChatUnavailableException
import O.TaggedHolder
import P6.RideChatRepository
import P6.RideChatSeed
import T3.DisposableResult
import T3.EncodedPayload
import V5.ActionCallback
import V5.CoreTransaction
import V5.ParsedUpdate
import ui.ComposeHelpers
import Z5.PatchMutation
import Z5.SetMutation
import T.AppUiHelpers
import T.StringUtils
import U3.ApiService
import V3.ContextHolder
import V3.Factory
import Z3.ChatCache
import Z3.ChatClient
import a4.LocalStore
import a4.TimeSource
import b4.ChatSettings
import i5.ApiClient
import k6.RegistrationEntry
import k6.RegistrationStatus
import l7.FileCacheFactory
import m7.Provider
import o7.ListUtils
import app.ride.mapping.TimestampLike
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.toptaxi.passenger.R
import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import java.util.Collections
import java.util.concurrent.Executor

/**
 * The seven constructor fields change meaning per method: in g they hold document references, the
 * message text and ids, while buildEvent, buildRegistration and get read the same slots as builder
 * properties or providers.
 */
class RideChatTransaction(
    var rideRef: Any? = null,
    var registrationStatus: Any? = null,
    var payload: Any? = null,
    var rideId: Any? = null,
    var senderId: Any? = null,
    var autoMetadata: Any? = null,
    var messageId: Any? = null
) : Transaction.Function<Unit>, Factory {
    companion object {
        /**
         * Adds one menu item at the action's own id and order, shown in the bar only when there is
         * room.
         */
        fun addMenuItem(menu: Menu, action: TextAction) {
            val id = action.itemId
            val order = action.order
            val title = when (action) {
                TextAction.Copy -> android.R.string.copy
                TextAction.Paste -> android.R.string.paste
                TextAction.Cut -> android.R.string.cut
                TextAction.SelectAll -> android.R.string.selectAll
                // On SDK versions up to O the app's own autofill string is used; newer versions
                // use the platform string.
                TextAction.Autofill -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    R.string.autofill
                } else {
                    android.R.string.autofill
                }
            }
            menu.add(0, id, order, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Keeps the menu in step with the handler: the item is added when a handler exists and is
         * absent, and removed when there is no handler but the item exists. In every other case
         * nothing changes, so repeated calls are harmless.
         */
        fun updateMenuItem(menu: Menu, action: TextAction, block: (() -> Unit)?) {
            if (block != null && menu.findItem(action.itemId) == null) {
                addMenuItem(menu, action)
            } else if (block == null && menu.findItem(action.itemId) != null) {
                menu.removeItem(action.itemId)
            }
        }
    }

    /**
     * Requires autoMetadata to already hold a map; a repeated key overwrites the earlier value.
     */
    fun putAutoMetadata(key: String, value: String) {
        val metadata = this.autoMetadata as HashMap<String, String>?
        if (metadata == null) {
            throw IllegalStateException("Property \"autoMetadata\" has not been set")
        }
        metadata[key] = value
    }

    /**
     * Gathers the name of every missing required field before failing, so one exception lists them
     * all; for example, with rideRef and senderId null the message is "Missing required
     * properties: transportName uptimeMillis". registrationStatus and messageId are optional and
     * may be passed as null.
     */
    fun buildEvent(): DisposableResult {
        var missing = if (this.rideRef as String? == null) " transportName" else ""
        if (this.payload as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (this.rideId as Long? == null) {
            missing = ComposeHelpers.concatStrings(missing, " eventMillis")
        }
        if (this.senderId as Long? == null) {
            missing = ComposeHelpers.concatStrings(missing, " uptimeMillis")
        }
        if (this.autoMetadata as HashMap<String, String>? == null) {
            missing = ComposeHelpers.concatStrings(missing, " autoMetadata")
        }
        if (missing.isEmpty()) {
            return DisposableResult(
                this.rideRef as String,
                this.registrationStatus as Int?,
                this.payload as EncodedPayload,
                this.rideId as Long,
                this.senderId as Long,
                this.autoMetadata as HashMap<String, String>,
                this.messageId as Int?
            )
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    /**
     * Only registrationStatus, senderId and autoMetadata are required here; the other four slots
     * pass through as nullable strings.
     */
    fun buildRegistration(): RegistrationEntry {
        var missing = if (this.registrationStatus as RegistrationStatus? == null) " registrationStatus" else ""
        if (this.senderId as Long? == null) {
            missing = missing + " expiresInSecs"
        }
        if (this.autoMetadata as Long? == null) {
            missing = ComposeHelpers.concatStrings(missing, " tokenCreationEpochInSecs")
        }
        if (missing.isEmpty()) {
            return RegistrationEntry(
                this.rideRef as String?,
                this.registrationStatus as RegistrationStatus,
                this.payload as String?,
                this.rideId as String?,
                this.senderId as Long,
                this.autoMetadata as Long,
                this.messageId as String?
            )
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    /**
     * Rejects null at once rather than waiting for the build check.
     */
    fun setRegistrationStatus(status: RegistrationStatus?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.registrationStatus = status
    }

    @Throws(FirebaseFirestoreException::class)
    override fun g(transaction: TaggedHolder) {
        // Both documents are read before any write, as Firestore transactions need reads to come
        // first.
        val ride = transaction.awaitTransaction(this.rideRef as DocumentReference)
        val chatRef = this.registrationStatus as DocumentReference
        val existing = transaction.awaitTransaction(chatRef)
        val nowDate = java.util.Date()
        // A fresh seed starts with no messages, zero characters used by each side, a limit of 100
        // and the chat unlocked.
        val seed: RideChatSeed = if (existing.b()) {
            RideChatRepository.toChat(this.payload as RideChatRepository, existing)
        } else {
            // Name fallbacks run in order: the top-level field, then the nested passenger
            // fullName, then firstName, then the literal "Passenger".
            val passengerName = ride.i("passengerName") ?: run {
                val passengerInfo = ride.c("passenger") as? Map<*, *>
                passengerInfo?.get("fullName") as? String ?: run {
                    val passengerFallback = ride.c("passenger") as? Map<*, *>
                    passengerFallback?.get("firstName") as? String ?: "Passenger"
                }
            }
            val driverName = ride.i("driverName") ?: run {
                val driverInfo = ride.c("driver") as? Map<*, *>
                driverInfo?.get("name") as? String ?: "Driver"
            }
            val passengerId = ride.i("userId") ?: run {
                ride.i("passengerId") ?: ""
            }
            val driverId =
                ride.i("driverId") ?: (ride.c("driver") as? Map<*, *>)?.get("id") as? String ?: ""
            val messages = emptyList<Map<String, Any?>>()
            // A ride without a readable createdAt uses the current time; completedAt stays null
            // when it is absent.
            val createdAt = RideChatRepository.readDate(ride, "createdAt") ?: nowDate
            val completedAt = RideChatRepository.readDate(ride, "completedAt")
            val chatId = this.rideId as String
            RideChatSeed(chatId, passengerId, driverId, passengerName, driverName, messages, 0, 0, 100, false, createdAt, completedAt)
        }
        // This id decides the sender's role and may stay null, in which case every sender counts
        // as the driver.
        val ridePassengerId = ride.i("userId") ?: run {
            ride.i("passengerId") ?: run {
                val passengerInfo = ride.c("passenger") as? Map<*, *>
                passengerInfo?.get("id") as? String
            }
        }
        val currentUserId = this.senderId as String
        val senderType = if (currentUserId == ridePassengerId) "passenger" else "driver"
        if (seed.isLocked) {
            throw ChatUnavailableException()
        }
        val rideCompletedAt = seed.rideCompletedAt
        // Elapsed hours are compared strictly; a ride completed exactly 24 hours ago still passes,
        // while one completed 25 hours ago gives 25.0 > 24.0 and throws.
        if (rideCompletedAt != null && (nowDate.time - rideCompletedAt.time).toDouble() / 3600000.0 > 24.0) {
            throw ChatUnavailableException("The 24-hour messaging window has expired")
        }
        // A stored limit of 0 or below becomes 1, so the budget check never works against a zero
        // or negative limit.
        val charLimit = kotlin.math.max(seed.charLimit, 1)
        val passengerCharsUsed = seed.passengerCharsUsed
        // Each side has its own character budget up to the chat's limit.
        val senderCharsUsed =
            if (senderType == "driver") seed.driverCharsUsed else seed.passengerCharsUsed
        // For example, with a limit of 100 and 90 characters already used by the driver, a driver
        // message has 10 characters left; at 100 used, remaining is 0 and the send is refused.
        val remaining = charLimit - senderCharsUsed
        if (remaining <= 0) {
            throw ChatUnavailableException()
        }
        val text = this.autoMetadata as String
        // The stored content and its charCount come from the sliced text, so the budgets grow by
        // what is actually kept, not by the length of the input.
        val content = StringSlicer.take(remaining, text)
        val newMessageId = this.messageId as String?
        val firestoreMessage = mapOf(
            "id" to newMessageId,
            "senderId" to currentUserId,
            "senderType" to senderType,
            "content" to content,
            "charCount" to content.length,
            "timestamp" to TimestampLike(nowDate)
        )
        // Only the sender's counter grows; the other side's count is carried over unchanged.
        val passengerCharsUsed2 =
            if (senderType == "passenger") passengerCharsUsed + content.length else passengerCharsUsed
        val driverCharsUsed = if (senderType == "driver") {
            senderCharsUsed + content.length
        } else {
            seed.driverCharsUsed
        }
        // The chat locks only when both sides have used up the limit; with a limit of 100,
        // passenger at 100 and driver at 60, it stays open.
        val isLocked =
            if (passengerCharsUsed2 >= charLimit && driverCharsUsed >= charLimit) true else false
        // The new message is appended to the existing ones and the whole list is re-sorted, so the
        // written array replaces the stored one entirely.
        val merged = ListUtils.plus(seed.messages, StringUtils.listOf(firestoreMessage))
        val sortedMessages = ListUtils.sortedWith(IndexedComparator(4), merged)
        // The chat's id and rideId are both taken from rideId, tying each chat document to a
        // single ride.
        val chatId = this.rideId as String?
        val createdAt = seed.createdAt
        // When the seed has no createdAt, the server timestamp is written instead.
        val createdAtValue = createdAt?.let { TimestampLike(it) } ?: FieldValue.serverTimestamp()
        val updatedAt = TimestampLike(nowDate)
        val chat = mutableMapOf<String, Any?>(
            "id" to chatId,
            "rideId" to chatId,
            "passengerId" to seed.passengerId,
            "driverId" to seed.driverId,
            "passengerName" to seed.passengerName,
            "driverName" to seed.driverName,
            "messages" to sortedMessages,
            "passengerCharsUsed" to passengerCharsUsed2,
            "driverCharsUsed" to driverCharsUsed,
            "charLimit" to charLimit,
            "isLocked" to isLocked,
            "createdAt" to createdAtValue,
            "updatedAt" to updatedAt
        )
        // rideCompletedAt is written only when known, so a merge never overwrites it with null.
        if (rideCompletedAt != null) {
            chat["rideCompletedAt"] = TimestampLike(rideCompletedAt)
        }
        val firebaseFirestore = transaction.second as FirebaseFirestore
        firebaseFirestore.e(chatRef)
        // Merge options keep any fields of the chat document that this map does not name.
        val options = SetOptions.merge()
        AppUiHelpers.requireNonNull(options, "Provided options must not be null.")
        val userDataConverter = firebaseFirestore.g
        val parsed = if (options.a) {
            userDataConverter.parseSetData(chat)
        } else {
            val accumulator = FirestoreClient(ActionCallback.Set)
            val parsedValue = userDataConverter.parseMapData(chat, accumulator.context())
            ParsedUpdate(parsedValue, null, Collections.unmodifiableList(accumulator.transforms as ArrayList<*>))
        }
        val coreTransaction = transaction.first as CoreTransaction
        val documentKey = chatRef.a
        val precondition = coreTransaction.preconditionFor(documentKey)
        val objectValue = parsed.value
        val fieldMask = parsed.mask
        // A parsed field mask produces a patch limited to those fields; without a mask the whole
        // document is set.
        val mutation = if (fieldMask != null) {
            val transforms = parsed.transforms
            PatchMutation(documentKey, objectValue, fieldMask, precondition, transforms)
        } else {
            val transforms = parsed.transforms
            SetMutation(documentKey, objectValue, precondition, transforms)
        }
        val mutations = Collections.singletonList(mutation)
        // Mutations may only be queued while the transaction is uncommitted; the key is then
        // recorded among the written documents.
        StringUtils.hardAssert(
            !coreTransaction.committed,
            "A transaction object cannot be used after its update callback has been invoked."
        )
        coreTransaction.mutations.addAll(mutations)
        coreTransaction.writtenDocs.add(documentKey)
    }

    /**
     * Each call asks the providers for their current instances and creates new file cache and API
     * client objects with a value of 20, so repeated calls never share those two.
     */
    override fun get(): Any {
        val context = (this.rideRef as ContextHolder).context
        return ChatClient(
            context as Context?,
            (this.registrationStatus as Provider).get() as ApiService,
            (this.payload as Provider).get() as LocalStore,
            (this.rideId as FirestoreClient).get() as ChatCache,
            (this.senderId as Provider).get() as Executor,
            (this.autoMetadata as Provider).get() as ChatSettings,
            FileCacheFactory(20),
            ApiClient(20),
            (this.messageId as Provider).get() as TimeSource
        )
    }
}
