package app.ride;

import app.collections.EmptyContext;
import app.flow.ErrorState;
import app.flow.FlowBuilders;
import app.flow.StateFlow;

import com.google.firebase.firestore.ListenerRegistration;

public abstract class CoroutineScopes {

   public static volatile ListenerRegistration registration;

   public final static StateFlow scope;

   public final static ErrorState eventChannel;

   static {
      // The state starts out as EmptyContext.INSTANCE, and the error state is built on that same
      // flow.
      scope = FlowBuilders.stateFlowOf(EmptyContext.INSTANCE);
      eventChannel = new ErrorState(scope);
   }

}
