package app.ride;

import com.google.firebase.firestore.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls a() on one registration. */
public final class ListenerRegistrationAction implements Function0<Unit> {
   public final f_2       registration;
   public final int                caseIndex;
   

   public ListenerRegistrationAction(final f_2 $registration, final int $caseIndex) {
      this.caseIndex = $caseIndex;
      this.registration = $registration;
   }

   @Override
   public Unit invoke() {
      // Every case, the default included, calls a() once, so the result does not depend on
      // caseIndex.
      switch(this.caseIndex){
      case 0: 
       this.registration.a();
       return Unit.INSTANCE;
      case 1: 
       this.registration.a();
       return Unit.INSTANCE;
      case 2: 
       this.registration.a();
       return Unit.INSTANCE;
      case 3: 
       this.registration.a();
       return Unit.INSTANCE;
      case 4: 
       this.registration.a();
       return Unit.INSTANCE;
      case 5: 
       this.registration.a();
       return Unit.INSTANCE;
      case 6: 
       this.registration.a();
         return Unit.INSTANCE;
      default: 
       this.registration.a();
       return Unit.INSTANCE;   
      }
         
   }
}
