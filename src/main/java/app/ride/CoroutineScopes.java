package app.ride;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.google.firebase.firestore.ListenerRegistration;

public abstract class CoroutineScopes {

   public static volatile ListenerRegistration aioCardsListener;

   public final static MutableStateFlow scope;

   public final static StateFlow eventChannel;

   static {
      // The state starts out as an empty list, and the read-only view is built on that same flow.
      scope = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      eventChannel = FlowKt.asStateFlow(scope);
   }

}
