// Stand-in for Firestore's DocumentReference: a document path in the in-process store (FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + FirebaseFirestore.trimPath(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(this));
    }

    public Task<Void> set(Object data) {
        return firestore.write(new FirebaseFirestore.Write(FirebaseFirestore.SET, path, FirebaseFirestore.parseSetData(data)));
    }

    public Task<Void> set(Object data, SetOptions options) {
        int kind = options.merge ? FirebaseFirestore.MERGE : FirebaseFirestore.SET;
        return firestore.write(new FirebaseFirestore.Write(kind, path, FirebaseFirestore.parseSetData(data)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.write(new FirebaseFirestore.Write(FirebaseFirestore.UPDATE, path, FirebaseFirestore.parseUpdateData(data)));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.write(new FirebaseFirestore.Write(FirebaseFirestore.UPDATE, path, FirebaseFirestore.parseUpdateData(field, value, moreFieldsAndValues)));
    }

    public Task<Void> delete() {
        return firestore.write(new FirebaseFirestore.Write(FirebaseFirestore.DELETE, path, null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, null, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
