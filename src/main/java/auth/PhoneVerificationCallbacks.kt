package auth

import app.ride.AuthRepository
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Callbacks of the Firebase phone verification: a sent code hands its verification id to onSent,
 * an instant verification signs in and hands the user to onVerified, and a failure reaches
 * onFailed mapped like every other auth error.
 */
class PhoneVerificationCallbacks(
    private val onVerified: (FirebaseUser) -> Unit,
    private val onFailed: (Throwable) -> Unit,
    private val repository: AuthRepository,
    private val onSent: (String) -> Unit,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        repository.firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { result -> result.user?.let(onVerified) }
            .addOnFailureListener { error -> onFailed(AuthRepository.mapAuthException(error)) }
    }

    override fun onVerificationFailed(exception: FirebaseException) {
        onFailed(AuthRepository.mapAuthException(exception))
    }

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        onSent(verificationId)
    }
}
