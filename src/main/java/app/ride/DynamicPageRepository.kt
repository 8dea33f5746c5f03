package app.ride

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.DynamicPage
import kotlinx.coroutines.tasks.await

/**
 * The dynamic pages (route dynamic/{pageId}) and the answers their forms send. No file names the
 * two collections: guess, dynamic_pages and form_submissions, in the snake case of the others.
 */
class DynamicPageRepository(private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()) {
    /** Where a page's form answers go; SubmitPageFormLambda adds one document a submission. */
    val collection: CollectionReference get() = firestore.collection("form_submissions")

    /** The page stored under [pageId]; a missing one is an empty page (no title, no blocks). */
    suspend fun loadDynamicPage(pageId: String): DynamicPage {
        val snapshot = firestore.collection("dynamic_pages").document(pageId).get().await()
        return snapshot.toObject(DynamicPage::class.java)?.copy(id = snapshot.id) ?: DynamicPage(id = pageId)
    }
}
