package app.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage

/** The app's one access point to its Firebase services; callers use whichever accessor they name. */
object FirestoreProvider {
    private const val FUNCTIONS_REGION = "europe-west1"

    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    @JvmStatic fun db(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic fun firestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic fun getFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic fun getInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic fun instance(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic fun auth(): FirebaseAuth = FirebaseAuth.getInstance()

    @JvmStatic fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @JvmStatic fun session(): FirebaseAuth = FirebaseAuth.getInstance()

    val functions: Lazy<FirebaseFunctions> = lazy { FirebaseFunctions.getInstance(FUNCTIONS_REGION) }

    val value: FirebaseFunctions get() = functions.value

    val fallbackFunctions: FirebaseFunctions get() = FirebaseFunctions.getInstance()

    val lazyStorage: Lazy<FirebaseStorage> = lazy { FirebaseStorage.getInstance() }
}
