// Stand-in for Firestore's WriteBatch: writes the in-process store (FirebaseFirestore) applies together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.UPDATE, documentRef.getPath(), FirebaseFirestore.parseUpdateData(data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.UPDATE, documentRef.getPath(), FirebaseFirestore.parseUpdateData(field, value, moreFieldsAndValues)));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.DELETE, documentRef.getPath(), null));
        return this;
    }

    public Task<Void> commit() {
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
