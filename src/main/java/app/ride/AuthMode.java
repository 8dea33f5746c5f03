/*
 * Names the two authentication modes, each with its fixed string form, "signIn" or "signUp".
 */
package app.ride;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthMode {
   SIGN_IN("signIn"),
   SIGN_UP("signUp");

   private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
   /**
    * Other code reads this exact string, so changing it changes what they see.
    */
   private final String wireValue;

   private AuthMode(String wireValue) {
      this.wireValue = wireValue;
   }

   public final String getWireValue() {
      return this.wireValue;
   }

  
}
