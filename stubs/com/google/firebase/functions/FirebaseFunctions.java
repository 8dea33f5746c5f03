// Stand-in for Cloud Functions for Firebase: callables run in process (Callables) on the Firestore and Auth stand-ins, whatever the region.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    private FirebaseFunctions() {}

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public static FirebaseFunctions getInstance(String regionOrCustomDomain) {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
