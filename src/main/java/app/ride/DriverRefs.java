/*
 * Each instance gets a reference to the Firestore "drivers" collection, taken when the object is
 * constructed.
 */
package app.ride;

import app.firebase.FirestoreProvider;

import com.google.firebase.firestore.CollectionReference;

public final class DriverRefs {

   public final CollectionReference driversRef = FirestoreProvider.getFirestore().collection("drivers");

}
