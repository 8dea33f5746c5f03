package app.ride;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls remove() on two registrations; branch 2 and above use the reverse order. */
public final class ListenerCleanupAction implements Function0<Unit>{
   public final ListenerRegistration first;
   public final ListenerRegistration second ;
   public final int branch;

   /**
    * In this constructor the second registration is the first parameter.
    */
   public ListenerCleanupAction(ListenerRegistration second, ListenerRegistration first, int branch){
     this.second = second;
     this.first = first;
      this.branch = branch;
   }

   /**
    * Branch 2 falls to the default case in invoke, so first.remove() runs before second.remove().
    */
   public ListenerCleanupAction(ListenerRegistration first, ListenerRegistration second) {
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
         this.second.remove();
         this.first.remove();
         return Unit.INSTANCE;
         case 1:
         this.second.remove();
         this.first.remove();
         return Unit.INSTANCE;
         default:
         this.first.remove();
         this.second.remove();
         return Unit.INSTANCE;
      }
      
   }

}
