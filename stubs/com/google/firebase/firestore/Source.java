// Stand-in for Firestore's Source: the in-process store has one copy of the data, so every source reads it.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
