// Stand-in for Firestore's ListenerRegistration: detaches a snapshot listener of the in-process store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
