package com.seltetix.app.passenger.ui

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

/** The passenger's feedback (ReasonSubmitCoroutine): a reason they give, stored for the support team (guess: collection feedback). */
class FeedbackRepository {
    suspend fun submitReason(userId: String, reason: String) {
        FirestoreProvider.firestore().collection("feedback")
            .add(mapOf("userId" to userId, "reason" to reason, "createdAt" to FieldValue.serverTimestamp())).await()
    }
}
