/*
 * Routes a successful task result to one target, and kind picks the type the target is cast to.
 * Kinds 0 and 8 use ScreenCallbacks, 1 uses Callback2, 2 to 5 use ResultCallback, and 6 and 7 use
 * ResultHandler. Any other kind treats the target as a TaskCompletionSource and sets its result.
 */
package app.ride;

import app.screen.ScreenCallbacks;
import app.credentials.ResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Passes a task result on to the target chosen by kind. */
public final class SuccessForwarder implements OnSuccessListener {
   
   public final Object target;
   public final int kind;



   /**
    * The constructor does not check the pair, so a target that doesn't match the type kind selects
    * throws ClassCastException in onSuccess.
    */
   public SuccessForwarder(Object delegate, int kind){
     this.kind = kind;
     this.target = delegate;

   }

   @Override
   public void onSuccess(Object result){
     switch(this.kind){
     case 0: 
      ((ScreenCallbacks) this.target).invoke(result);
      return;
     case 1: 
      ((Callback2) this.target).invoke(result);
      return;
     case 2: 
      ((ResultCallback) this.target).invoke(result);
      return;
     case 3: 
      ((ResultCallback) this.target).invoke(result);
      return;
     case 4: 
      ((ResultCallback) this.target).invoke(result);
      return;
     case 5: 
      ((ResultCallback) this.target).invoke(result);
      return;
     case 6: 
      ((ResultHandler) this.target).invoke(result);
      return;
     case 7: 
      ((ResultHandler) this.target).invoke(result);
      return;
     case 8: 
      ((ScreenCallbacks) this.target).invoke(result);
      return;
     // For example, kind 9 or -1 ends here and completes the TaskCompletionSource with the result.
     default: 
      ((TaskCompletionSource) this.target).setResult(result);
      return; 
     }
}
}
