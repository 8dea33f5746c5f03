package app.ride;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScopeHelper;
import app.firebase.FirestoreProvider;
import app.firebase.ProviderFactory;
import app.scheduling.BackgroundDispatcher;
import app.scope.CoroutineScope;

import com.google.firebase.firestore.CollectionReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

public final class AdsRepository {
   public final CollectionReference adsRef = FirestoreProvider.getFirestore().collection("ads");
   /**
    * One shared scope for the whole class, running on the background dispatcher with its own job.
    */
   public static final CoroutineScope scope = CoroutineScopeHelper.create(CoroutineContext.Element.DefaultImpls.plus(CoroutineLauncher.newJob(), BackgroundDispatcher.INSTANCE));
   /**
    * The provider is built on first access, not when the class loads.
    */
   public static final Lazy lazyValue = LazyKt.lazy(new ProviderFactory(5));

  
}
