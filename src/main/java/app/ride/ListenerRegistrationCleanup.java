package app.ride;

import com.google.firebase.firestore.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls a() on one registration. */
public final class ListenerRegistrationCleanup implements Function0<Unit>{

   public final int caseIndex;
   public final f_2 registration;


   public ListenerRegistrationCleanup(final f_2 registeration,final  int caseIndex) {
      super();
      this.caseIndex=caseIndex;
      this.registration=registeration;
   }

   @Override
   public Unit invoke(){

      // All cases, the default included, call a() once. caseIndex changes nothing about what
      // happens here.
      switch (this.caseIndex) {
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
         case 7:
          this.registration.a();
          return Unit.INSTANCE;
        default:       
          this.registration.a();
          return Unit.INSTANCE;   
      }
      
   }
}
