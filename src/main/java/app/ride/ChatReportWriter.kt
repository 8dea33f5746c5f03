/*
 * Files a user's report about a ride chat as a new document in chat_reports, stamped with the
 * signed-in user's id and a server-side creation time.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

class ChatReportWriter {
  private val reportsCollection: CollectionReference = FirestoreProvider.getInstance().collection("chat_reports")

  suspend fun submitChatReport(
    chatId: String,
    rideId: String,
    reportedUserId: String,
    reason: String,
    details: String?,
  ) {
    // Throws before any write when no user is signed in, so no report is stored without a
    // reporter.
    val reporterId = FirestoreProvider.getAuth().currentUser?.uid ?: throw IllegalStateException("Not authenticated")
    // The role is always passenger and every report starts with status open.
    val payload: MutableMap<String, Any> = mutableMapOf(
      "chatId" to chatId,
      "rideId" to rideId,
      "reporterId" to reporterId,
      "reporterRole" to "passenger",
      "reportedUserId" to reportedUserId,
      "reason" to reason,
      "status" to "open",
      "createdAt" to FieldValue.serverTimestamp(),
    )
    // Details are trimmed; null, empty or whitespace-only details leave the field out instead of
    // storing a blank string.
    details?.trim()?.let { trimmed ->
      if (trimmed.isNotEmpty()) {
        payload["details"] = trimmed
      }
    }

    // add picks a fresh document id, so two identical submissions make two reports; a failed write
    // throws out of await.
    reportsCollection.add(payload).await()
  }
}
