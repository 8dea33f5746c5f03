package app.ride;

import com.google.firebase.firestore.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls a() on two registrations; branch 2 and above use the reverse order. */
public final class ListenerCleanupAction implements Function0<Unit>{
   public final f_2 first;
   public final f_2 second ;
   public final int branch;

   /**
    * In this constructor the second registration is the first parameter.
    */
   public ListenerCleanupAction(f_2 second, f_2 first, int branch){
     this.second = second;
     this.first = first;
      this.branch = branch;
   }

   /**
    * Branch 2 falls to the default case in invoke, so first.a() runs before second.a().
    */
   public ListenerCleanupAction(f_2 first, f_2 second) {
      this.branch = 2;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Unit invoke() {
      // Branches 0 and 1 call second before first, and every other branch calls first before
      // second.
      switch(branch) {
         case 0:    
         this.second.a();
         this.first.a();
         return Unit.INSTANCE;
         case 1:
         this.second.a();
         this.first.a();
         return Unit.INSTANCE;
         default:
         this.first.a();
         this.second.a();
         return Unit.INSTANCE;
      }
      
   }

}
