/*
 * Lists five vehicle types, each with a fixed lowercase document id that getDocId returns; for
 * example, KiaPickup has "kia_pickup".
 */
package app.ride;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleType {
   Taxi("taxi"),
   TukTuk("tuktuk"),
   KiaPickup("kia_pickup"),
   Crane("crane"),
   Airport("airport");

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   /**
    * Companion holds a SelectLocationAction made once at class initialization.
    */
   public static final SelectLocationAction Companion = new SelectLocationAction();
   private final String docId;

   private VehicleType(String docId) {
      this.docId = docId;
   }

   public final String getDocId() {
      return this.docId;
   }

   /**
    * Returns the list built from values(), in declaration order.
    */
   public static EnumEntries getEntries() {
      return entries;
   }

}
