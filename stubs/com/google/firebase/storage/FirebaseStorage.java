// Stand-in for Cloud Storage for Firebase: objects kept in memory for the process.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    /** Object path to its bytes. */
    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
