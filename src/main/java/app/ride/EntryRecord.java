/*
 * Pairs a vehicle type with an insertion-ordered details map and gives them value equality over
 * those two fields.
 */
package app.ride;

import java.util.LinkedHashMap;

public final class EntryRecord {
   public final VehicleType vehicleType;
   public final LinkedHashMap details;

   public EntryRecord(VehicleType vehicleType, LinkedHashMap details) {
      super();
      this.vehicleType = vehicleType;
      this.details = details;
   }

   public String toString() {
      // The type is labelled id and the details description. The text always ends with
      // isActive=true, which is not a field.
      return "Entry(id=" + this.vehicleType + ", description=" + this.details + ", isActive=" + true + ")";
   }

   public int hashCode() {
      int result = this.vehicleType.hashCode();
      result = result * 31 + this.details.hashCode();
      // The constant true feeds every hash alike, so it never changes which records collide.
      result = result * 31 + Boolean.hashCode(true);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EntryRecord)) {
         return false;
      } else {
         EntryRecord that = (EntryRecord)other;
         // Comparing references is enough here because vehicleType holds an enum constant.
         if (this.vehicleType != that.vehicleType) {
            return false;
         } else if (!this.details.equals(that.details)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
