/*
 * Wraps one Firestore listener registration as a Kotlin no-argument function, so it can be passed
 * where a Function0<Unit> is expected. Invoking it removes that listener.
 */
package app.ride;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls remove() on one registration. */
public final class ListenerRegistrationAction implements Function0<Unit> {
   public final ListenerRegistration       registration;
   public final int                caseIndex;
   

   /**
    * The arguments are stored as given with no check. A null registration fails only when invoke
    * runs.
    */
   public ListenerRegistrationAction(final ListenerRegistration $registration, final int $caseIndex) {
      this.caseIndex = $caseIndex;
      this.registration = $registration;
   }

   @Override
   public Unit invoke() {
      // Every case, the default included, calls remove() once, so the result does not depend on
      // caseIndex.
      switch(this.caseIndex){
      case 0: 
       // Nothing here guards against repeats, so each call to invoke calls remove() again.
       this.registration.remove();
       // Unit.INSTANCE is returned only because Function0<Unit> needs a value.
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
      default: 
       // default catches negative values and those above 6, so no index makes invoke skip the
       // removal.
       this.registration.remove();
       return Unit.INSTANCE;   
      }
         
   }
}
