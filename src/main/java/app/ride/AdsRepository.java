/*
 * Each instance gets a reference to the Firestore "ads" collection. Two statics are shared by all
 * instances: a coroutine scope and a lazily built value.
 */
package app.ride;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import app.firebase.FirestoreProvider;
import app.firebase.ProviderFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.firestore.CollectionReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

public final class AdsRepository {
   public final CollectionReference adsRef = FirestoreProvider.getFirestore().collection("ads");
   /**
    * The scope's context joins the element returned by CoroutineLauncher.newJob() with
    * Dispatchers.IO, so work launched in it runs on the IO dispatcher.
    */
   public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(CoroutineLauncher.newJob(), Dispatchers.getIO()));
   /**
    * Kotlin lazy runs the factory on first access only, and later reads reuse that value.
    */
   public static final Lazy lazyValue = LazyKt.lazy(new ProviderFactory(5));

  
}
