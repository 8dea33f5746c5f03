/*
 * Uploads a content URI to Firebase Storage and returns its download URL. The profile-photo path
 * names the object after the signed-in user's uid, falling back to the given userId.
 */
package app.ride

import app.firebase.FirestoreProvider

import android.content.Context
import android.net.Uri

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata

import java.io.FileNotFoundException

import kotlinx.coroutines.tasks.await

class ProfilePhotoUploader {
    val storage: FirebaseStorage = FirestoreProvider.lazyStorage.value
    val auth: FirebaseAuth = FirestoreProvider.auth()

    @Throws(FileNotFoundException::class)
    public suspend fun uploadFile(context: Context, uri: Uri, path: String, contentType: String?): String {
        val ref = this.storage.reference.child(path)
        val metadata = StorageMetadata.Builder()
            .setContentType(if (contentType != null) contentType else "application/octet-stream")
            .build()
        // A null stream is reported as IllegalStateException; use closes the stream whether the
        // upload finishes or throws.
        val openInputStream = context.getContentResolver().openInputStream(uri) ?: throw IllegalStateException("Unable to open file")
        openInputStream.use {
            ref.putStream(it, metadata).await()
        }
        return ref.downloadUrl.await().toString()
    }

    @Throws(FileNotFoundException::class)
    public suspend fun uploadProfilePhoto(context: Context, userId: String, uri: Uri): String {
        // The signed-in uid wins; a non-blank userId is used only when nobody is signed in.
        var uid: String? = this.auth.currentUser?.uid
        if (uid == null) {
            uid = if (!userId.isBlank()) userId else null
            if (uid == null) throw IllegalStateException("Please sign in before uploading files")
        }
        // For uid abc the path is profile_photos/abc.jpg, so each new upload overwrites the last;
        // an unknown MIME type falls back to application/octet-stream.
        return uploadFile(context, uri, "profile_photos/" + uid + ".jpg", context.getContentResolver().getType(uri))
    }
}
