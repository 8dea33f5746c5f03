// Stand-in for Firestore's Transaction: reads of the in-process store (FirebaseFirestore) and writes it commits when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** As in Firestore, all reads of a transaction come before its writes. */
    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return firestore.snapshot(documentRef);
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.SET, documentRef.getPath(), FirebaseFirestore.parseSetData(data)));
        return this;
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        int kind = options.merge ? FirebaseFirestore.MERGE : FirebaseFirestore.SET;
        writes.add(new FirebaseFirestore.Write(kind, documentRef.getPath(), FirebaseFirestore.parseSetData(data)));
        return this;
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.UPDATE, documentRef.getPath(), FirebaseFirestore.parseUpdateData(data)));
        return this;
    }
}
