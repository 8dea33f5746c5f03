/*
 * Wraps one Firestore listener registration as a Kotlin no-argument function that removes the
 * listener when invoked. It takes the same shape of arguments as ListenerRegistrationAction but
 * accepts case numbers up to 7.
 */
package app.ride;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls remove() on one registration. */
public final class ListenerRegistrationCleanup implements Function0<Unit>{

   public final int caseIndex;
   public final ListenerRegistration registration;


   /**
    * Neither argument is checked. A null registration throws a NullPointerException only once
    * invoke runs, not here.
    */
   public ListenerRegistrationCleanup(final ListenerRegistration registeration,final  int caseIndex) {
      super();
      this.caseIndex=caseIndex;
      this.registration=registeration;
   }

   @Override
   public Unit invoke(){

      // All cases, the default included, call remove() once. caseIndex changes nothing about what
      // happens here.
      switch (this.caseIndex) {
         case 0:
          // Each invoke calls remove() again, because nothing records that it already ran.
          this.registration.remove();
          // The Unit return only satisfies Function0<Unit> and carries no result.
          return Unit.INSTANCE;
         case 1:
          this.registration.remove();
          return Unit.INSTANCE;
         case 2:
          this.registration.remove();
          return Unit.INSTANCE;
         case 3:
          this.registration.remove();
          return Unit.INSTANCE;
         case 4:
          this.registration.remove();
          return Unit.INSTANCE;
         case 5:
          this.registration.remove();
          return Unit.INSTANCE;
         case 6:
          this.registration.remove();
          return Unit.INSTANCE;   
         case 7:
          this.registration.remove();
          return Unit.INSTANCE;
        default:       
          // Reached for any index below 0 or above 7.
          this.registration.remove();
          return Unit.INSTANCE;   
      }
      
   }
}
