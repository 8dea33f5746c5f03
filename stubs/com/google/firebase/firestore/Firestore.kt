// Stand-in for Firestore's Kotlin extensions: a document's or a query's snapshots of the in-process store as a Flow.
package com.google.firebase.firestore

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Every snapshot of the document, starting with the current one; the listener goes when the flow is cancelled. */
fun DocumentReference.snapshots(): Flow<DocumentSnapshot> = callbackFlow {
    val registration = addSnapshotListener { snapshot, error ->
        if (error != null) close(error) else trySend(snapshot)
    }
    awaitClose { registration.remove() }
}

/** Every snapshot of the query's results, starting with the current one; the listener goes when the flow is cancelled. */
fun Query.snapshots(): Flow<QuerySnapshot> = callbackFlow {
    val registration = addSnapshotListener { snapshot, error ->
        if (error != null) close(error) else trySend(snapshot)
    }
    awaitClose { registration.remove() }
}
