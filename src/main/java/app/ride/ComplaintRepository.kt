/*
 * Stores complaints in the Firestore complaints collection.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.Complaint
import kotlinx.coroutines.tasks.await

class ComplaintRepository {
    private val complaints = FirestoreProvider.db.collection("complaints")

    suspend fun submit(complaint: Complaint) {
        val id = complaint.id.ifBlank { complaints.document().id }
        complaints.document(id).set(complaint.copy(id = id), SetOptions.merge()).await()
    }
}
