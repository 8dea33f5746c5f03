package app.ride;

import app.firebase.FirestoreProvider;

import com.google.firebase.firestore.c_2;

public final class DriverRefs {

   /**
    * The reference to the "drivers" collection is built once, when each instance is created.
    */
   public final c_2 driversRef = FirestoreProvider.getFirestore().a("drivers");

}
