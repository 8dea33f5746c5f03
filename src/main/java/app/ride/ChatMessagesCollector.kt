/*
 * Streams a chat's messages into the producer channel from two Firestore listeners sharing one
 * flag. The chat document's listener sets the flag when that document exists, and the ride's
 * messages-subcollection listener emits only while it is unset.
 */
package app.ride

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.google.firebase.firestore.Query
import app.firebase.FirestoreProvider
import kotlin.jvm.internal.Ref

internal suspend fun ProducerScope<Any?>.collectChatMessages(
  repository: RideChatRepository,
  chatId: String,
) {
  val chatDocumentExists = Ref.BooleanRef()
  val chatDocRef =
    repository.chatsCollection
      .document(chatId)
      .addSnapshotListener(ChatMessagesListener(chatDocumentExists, this, repository, 0))
  val rideMessagesRef =
    FirestoreProvider.firestore().collection("rides").document(chatId).collection("messages")
      .orderBy("createdAt", Query.Direction.ASCENDING)
      .addSnapshotListener(ChatMessagesListener(chatDocumentExists, this, repository, 1))
  // Suspends until the channel closes, then runs ListenerCleanupAction with both listener
  // registrations.
  awaitClose(ListenerCleanupAction(chatDocRef, rideMessagesRef, 0))
}
