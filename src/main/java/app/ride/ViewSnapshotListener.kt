package app.ride

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.core.ViewSnapshot
import com.google.firebase.firestore.util.Assert

/**
 * The two kinds of RideListener that are Firestore's own snapshot listeners of a document and of a
 * query (R8 merged them into the app's listener class).
 */
class ViewSnapshotListener<T>(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : EventListener<T> {
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        when (kind) {
            5 -> {
                val snapshot = value as ViewSnapshot?
                val query = target as DocumentReference
                val listener = source as EventListener<DocumentSnapshot>
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    // A document listener must get at most one document; more than one fails the
                    // assertion.
                    Assert.hardAssert(snapshot != null, "Got event without value or error set")
                    Assert.hardAssert(
                        snapshot!!.documents.size() <= 1,
                        "Too many documents returned on a document query"
                    )
                    val document = snapshot.documents.getDocument(query.key)
                    listener.onEvent(
                        if (document != null) {
                            DocumentSnapshot(
                                query.firestore,
                                document.key,
                                document,
                                snapshot.isFromCache,
                                snapshot.mutatedKeys.contains(document.key)
                            )
                        } else {
                            // A missing document still yields a snapshot with null data, so
                            // listeners can tell "absent" apart from an error.
                            DocumentSnapshot(query.firestore, query.key, null, snapshot.isFromCache, false)
                        },
                        null
                    )
                }
            }
            else -> {
                val snapshot = value as ViewSnapshot?
                val query = target as Query
                val listener = source as EventListener<QuerySnapshot>
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    Assert.hardAssert(snapshot != null, "Got event without value or error set")
                    listener.onEvent(QuerySnapshot(query, snapshot!!, query.firestore), null)
                }
            }
        }
    }
}
