// Stand-in for Firestore's CollectionReference: a collection path in the in-process store (FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    /** A reference with a new random id; nothing is written. */
    public DocumentReference document() {
        return document(firestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        return firestore.document(collectionPath + "/" + FirebaseFirestore.trimPath(documentPath));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        Task<Void> written = reference.set(data);
        return written.isSuccessful() ? Tasks.forResult(reference) : Tasks.forException(written.getException());
    }
}
