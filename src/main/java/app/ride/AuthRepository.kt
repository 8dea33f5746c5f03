/*
 * Drives phone sign-in and account removal through Firebase Auth, Cloud Functions callables and
 * Firestore. A caller starts with startPhoneVerification, which normalizes the number, runs a
 * checkPhoneExists callable for every flow except sign-in, and then hands off to
 * startVerification. That step uses either the Firebase SDK's own phone verification or the
 * backend requestOtp callable, depending on the lazily read provider, and reports a session or
 * verification id through onSent. The code then comes back to verifyOtp, which either builds a
 * Firebase phone credential or has verifyOtpWithBackend trade the session id and code for a custom
 * token. mapAuthException turns backend failures into AuthException or plain messages, and
 * deleteAccount uses cleanupLocalSession to clear the push token and sign out.
 */
package app.ride

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.util.Log
import auth.PhoneVerificationCallbacks
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.messaging.FirebaseMessaging
import app.firebase.FirestoreProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class AuthRepository {
    /**
     * Internal so that the companion's startVerification can build PhoneAuthOptions from the
     * repository passed to it; the public auth getter returns this same instance.
     */
    internal val firebaseAuth: FirebaseAuth = FirestoreProvider.auth()

    /** The sign-in service, as the credential sign-in reads it. */
    val auth: FirebaseAuth get() = firebaseAuth
    private val functions: FirebaseFunctions = FirestoreProvider.functions.value
    /**
     * Read once, on first use, and cached for this repository's lifetime, so every later branch
     * and log line in this instance sees the same provider.
     */
    internal val provider by lazy { ActiveOtpProvider.current }

    companion object {
        // Maps Arabic-Indic (U+0660..U+0669) and extended Arabic-Indic (U+06F0..U+06F9) digits to ASCII.
        internal fun String.toAsciiDigits(): String = buildString(length) {
            // Each character maps to exactly one output character, so the length is kept. For
            // example, "٠٧" becomes "07": 0x0660 - 0x0660 + 48 gives '0', and 0x0667 - 0x0660 + 48
            // gives '7'. '+' and any other characters pass through unchanged.
            this@toAsciiDigits.forEach { char ->
                val normalizedChar = when (char.code) {
                    in 0x0660..0x0669 -> (char.code - 0x0660 + '0'.code).toChar()
                    in 0x06F0..0x06F9 -> (char.code - 0x06F0 + '0'.code).toChar()
                    else -> char
                }
                append(normalizedChar)
            }
        }

        /**
         * Checks run in a fixed order. An AuthException comes back as is, a too-many-requests
         * error becomes a plain message, and a Functions error is classified from its text and
         * code. Anything else falls through to matching on its localized message.
         */
        fun mapAuthException(error: Exception): Exception {
            if (error is AuthException) return error
            if (error is FirebaseTooManyRequestsException) {
                return Exception("Too many attempts. Please wait a few minutes and try again.")
            }
            if (error is FirebaseFunctionsException) {
                Log.e(
                    "AuthRepository",
                    "FirebaseFunctionsException code=${error.code.name} message=${error.message} details=${error.details}",
                )
                // A String detail is used directly. From a Map, only the String values under the
                // four listed keys are kept and joined with spaces. Any other type gives an empty
                // string.
                val normalizedDetails = when (val details = error.details) {
                    is String -> details
                    is Map<*, *> -> listOf("message", "error", "code", "errorCode")
                        .asSequence()
                        .mapNotNull { key -> details[key] as? String }
                        .joinToString(" ")
                    else -> ""
                }
                // Lowercasing the combined message and details lets the contains checks below use
                // lowercase phrases. The code name is lowercased too, so RESOURCE_EXHAUSTED is
                // compared as "resource_exhausted".
                val combined = listOf(error.message.orEmpty(), normalizedDetails)
                    .joinToString(" ")
                    .trim()
                    .lowercase()
                val code = error.code.name
                    .trim()
                    .lowercase()
                // Branches are tried from top to bottom and the first match wins. For example,
                // "invalid phone, too many attempts" maps to RATE_LIMITED, not
                // INVALID_PHONE_NUMBER, because the rate-limit branch comes first.
                val mapped = when {
                    combined.contains("too many requests") ||
                        combined.contains("too many attempts") ||
                        combined.contains("max check attempts reached") ||
                        combined.contains("max send attempts reached") ||
                        combined.contains("maximum check attempts reached") ||
                        combined.contains("maximum send attempts reached") ||
                        combined.contains("rate limit") ||
                        combined.contains("quota exceeded") ||
                        code == "resource_exhausted" ->
                        OtpErrorCode.RATE_LIMITED
                    // "not registered" also matches "phone not registered". "already registered"
                    // does not contain "not registered", so it reaches the next branch.
                    combined.contains("phone not registered") ||
                        combined.contains("not registered") ||
                        combined.contains("user not found") ||
                        combined.contains("phone number does not exist") ||
                        code == "not_found" ->
                        OtpErrorCode.PHONE_NOT_REGISTERED
                    combined.contains("phone already registered") ||
                        combined.contains("already registered") ||
                        combined.contains("already exists") ||
                        code == "already_exists" ->
                        OtpErrorCode.PHONE_ALREADY_REGISTERED
                    combined.contains("invalid phone") ||
                        combined.contains("phone number is required") ||
                        combined.contains("missing phone") ||
                        combined.contains("malformed phone number") ->
                        OtpErrorCode.INVALID_PHONE_NUMBER
                    combined.contains("invalid verification code") ||
                        combined.contains("invalid code") ||
                        combined.contains("code expired") ||
                        combined.contains("otp expired") ||
                        combined.contains("invalid otp") ||
                        combined.contains("expired otp") ||
                        combined.contains("verification code is incorrect") ||
                        combined.contains("verification code is invalid") ||
                        combined.contains("verification expired") ||
                        combined.contains("code has expired") ->
                        OtpErrorCode.INVALID_OTP_CODE
                    // These status codes are matched only after every text branch above has
                    // failed, so a code of "internal" whose text says "invalid code" still maps to
                    // INVALID_OTP_CODE.
                    code == "unimplemented" ||
                        code == "unavailable" ||
                        code == "deadline_exceeded" ||
                        code == "internal" ||
                        combined.contains("service unavailable") ||
                        combined.contains("provider unavailable") ||
                        combined.contains("twilio is unavailable") ||
                        combined.contains("temporarily unavailable") ->
                        OtpErrorCode.OTP_PROVIDER_UNAVAILABLE
                    // This branch is reached only when no phrase matched. The word "phone"
                    // anywhere in the text then decides between a bad number and a bad code.
                    code == "invalid_argument" ->
                        if (combined.contains("phone")) {
                            OtpErrorCode.INVALID_PHONE_NUMBER
                        } else {
                            OtpErrorCode.INVALID_OTP_CODE
                        }
                    else -> OtpErrorCode.NONE
                }
                // Rate limiting produces a plain Exception that wraps the original, not an
                // AuthException. NONE returns the original Functions exception unchanged.
                return when (mapped) {
                    OtpErrorCode.PHONE_NOT_REGISTERED ->
                        AuthException(AuthErrorMessage.PHONE_NOT_REGISTERED, error)
                    OtpErrorCode.PHONE_ALREADY_REGISTERED ->
                        AuthException(AuthErrorMessage.PHONE_ALREADY_REGISTERED, error)
                    OtpErrorCode.INVALID_PHONE_NUMBER ->
                        AuthException(AuthErrorMessage.INVALID_PHONE_NUMBER, error)
                    OtpErrorCode.INVALID_OTP_CODE ->
                        AuthException(AuthErrorMessage.INVALID_OTP_CODE, error)
                    OtpErrorCode.OTP_PROVIDER_UNAVAILABLE ->
                        AuthException(AuthErrorMessage.OTP_PROVIDER_UNAVAILABLE, error)
                    OtpErrorCode.RATE_LIMITED ->
                        Exception("Too many attempts. Please wait a few minutes and try again.", error)
                    OtpErrorCode.NONE -> error
                }
            }
            // This applies to errors that are not Functions errors. Matching ignores case, so any
            // message containing "internal" is reported as the provider being unavailable.
            val message = error.localizedMessage.orEmpty()
            return when {
                message.contains("invalid verification code", ignoreCase = true) ||
                    message.contains("invalid code", ignoreCase = true) ||
                    message.contains("code expired", ignoreCase = true) ||
                    message.contains("otp expired", ignoreCase = true) ->
                    AuthException(AuthErrorMessage.INVALID_OTP_CODE, error)
                message.contains("internal", ignoreCase = true) ||
                    message.contains("service unavailable", ignoreCase = true) ->
                    AuthException(AuthErrorMessage.OTP_PROVIDER_UNAVAILABLE, error)
                // The configuration-error Exception is built without a cause, so the original
                // error is not attached to it.
                message.contains("reCAPTCHA checks were unsuccessful", ignoreCase = true) ||
                    message.contains("Play Integrity checks were unsuccessful", ignoreCase = true) ||
                    message.contains("missing a valid app identifier", ignoreCase = true) ->
                    Exception(
                        "Phone verification configuration error. Add SHA-1 and SHA-256 for this app in Firebase, enable Play Integrity API in Google Cloud, then download the latest google-services.json."
                    )
                else -> error
            }
        }

        /**
         * A Throwable that is not an Exception is wrapped, and "Unknown error" stands in when it
         * has no localized message.
         */
        private fun Throwable.toException(): Exception =
            this as? Exception ?: Exception(this.localizedMessage ?: "Unknown error", this)

        fun startVerification(
            flow: AuthMode,
            repository: AuthRepository,
            activity: Activity,
            phoneNumber: String,
            onSent: (String) -> Unit,
            onVerified: (FirebaseUser) -> Unit,
            onFailed: (Throwable) -> Unit,
        ) {
            // The FIREBASE path runs SDK verification with a 60-second timeout and passes all
            // three callbacks plus the repository. The other path passes only onSent and onFailed
            // to requestOtp, so onVerified is never invoked there.
            if (repository.provider == OtpProvider.FIREBASE) {
                PhoneAuthOptions.newBuilder(repository.firebaseAuth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(activity)
                    .setCallbacks(
                        PhoneVerificationCallbacks(
                            onVerified,
                            onFailed,
                            repository,
                            onSent
                        )
                    )
                    .build()
                    .let { PhoneAuthProvider.verifyPhoneNumber(it) }
            } else {
                repository.requestOtp(
                    phoneNumber = phoneNumber,
                    flow = flow,
                    onSent = onSent,
                    onFailed = onFailed,
                )
            }
        }

        /**
         * Only FirebaseFunctionsException is logged. Any other exception returns silently without
         * output.
         */
        fun logFunctionsError(context: String, error: Exception) {
            val callableError = error as? FirebaseFunctionsException ?: return
            Log.e(
                "AuthRepository",
                "$context functions error code=${callableError.code.name} message=${callableError.message} details=${callableError.details}",
            )
        }
    }

    /** RequestRunner's name for deleteAccount: the request its loading and error states follow. */
    suspend fun submit() = deleteAccount()

    /**
     * Returns without doing anything when no user is signed in.
     */
    suspend fun deleteAccount() {
        val user = firebaseAuth.currentUser ?: return
        val uid = user.uid
        // The server-side callable is tried first. If it succeeds, only the local session cleanup
        // remains.
        val callableDelete = runCatching {
            functions
                .getHttpsCallable("deleteOwnAccount")
                .call(emptyMap<String, Any>())
                .await()
        }
        if (callableDelete.isSuccess) {
            cleanupLocalSession()
            return
        }
        Log.w("AuthRepository", "deleteOwnAccount callable unavailable, falling back to local cleanup", callableDelete.exceptionOrNull())
        // Profile and auth-user deletion are each wrapped in their own runCatching, so the second
        // is attempted even if the first fails.
        val profileDelete = runCatching {
            FirestoreProvider.firestore()
                .collection("users")
                .document(uid)
                .delete()
                .await()
                .let { }
        }
        val authDelete = runCatching {
            user.delete().await().let { }
        }
        // Cleanup and sign-out happen before any error is rethrown. If both deletions failed, only
        // the auth-user error reaches the caller, because it is thrown first.
        cleanupLocalSession()
        authDelete.getOrElse { throw it.toException() }
        profileDelete.getOrElse { throw it.toException() }
    }

    suspend fun cleanupLocalSession() {
        // Token clearing is best effort. Each step has its own runCatching, so the push token is
        // still deleted when the Firestore update fails, and signOut below always runs.
        runCatching {
            // The uid has to be read here, before signOut at the end.
            val uid = firebaseAuth.currentUser?.uid
            if (uid != null) {
                runCatching {
                    FirestoreProvider.firestore()
                        .collection("users")
                        .document(uid)
                        .update("fcmToken", "")
                        .await()
                }
            }
            runCatching {
                FirebaseMessaging.getInstance().deleteToken().await().let { }
            }
        }
        firebaseAuth.signOut()
    }

    fun requestOtp(
        phoneNumber: String,
        flow: AuthMode,
        onSent: (String) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // The flow is sent using its wire value. A successful call must return a non-blank
        // otpSessionId String, which becomes the id later passed to verifyOtp.
        functions
            .getHttpsCallable("requestOtp")
            .call(
                mapOf(
                    "phoneNumber" to phoneNumber,
                    "flow" to flow.wireValue,
                ),
            )
            .addOnSuccessListener { result ->
                val sessionId = (result.data as? Map<*, *>)?.get("otpSessionId") as? String
                // A missing, non-String or blank session id is reported as INVALID_OTP_RESPONSE
                // instead of calling onSent.
                if (sessionId.isNullOrBlank()) {
                    onFailed(AuthException(AuthErrorMessage.INVALID_OTP_RESPONSE, null))
                } else {
                    onSent(sessionId)
                }
            }
            .addOnFailureListener(OtpRequestFailureListener(this, flow, phoneNumber, onSent, onFailed))
    }

    fun startPhoneVerification(
        activity: Activity,
        phoneNumber: String,
        flow: AuthMode,
        onSent: (String) -> Unit,
        onVerified: (FirebaseUser) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
            // Convert Arabic-Indic digits to ASCII before stripping everything but digits and "+".
            val raw = phoneNumber.toAsciiDigits().replace(Regex("[^0-9+]"), "")
            // Numbers without a "+" get the +964 country code (a leading 0 is dropped).
            val normalizedPhone = when {
                // Input with no digits or '+', such as "abc", becomes empty and is rejected below
                // as INVALID_PHONE_NUMBER.
                raw.isEmpty() -> ""
                raw.startsWith("+") -> raw
                // A leading 0 is swapped for the country code, so "07701234567" becomes
                // "+9647701234567".
                raw.startsWith("0") -> "+964${raw.drop(1)}"
                // Ten digits starting with 7 get the code prefixed, so "7701234567" becomes
                // "+9647701234567". Anything else just gets a '+', so "9647701234567" keeps the
                // same digits.
                raw.length == 10 && raw.startsWith("7") -> "+964$raw"
                else -> "+$raw"
            }
            Log.d("AuthRepository", "startPhoneVerification provider=$provider flow=${flow.wireValue} phone=$normalizedPhone")
            // Only the last four characters of the number go into this log line.
            Log.i("OTP_PARITY", "otp_request_start provider=$provider flow=${flow.wireValue} phone_suffix=${normalizedPhone.takeLast(4)}")
            if (normalizedPhone.isBlank()) {
                onFailed(AuthException(AuthErrorMessage.INVALID_PHONE_NUMBER, null))
                return
            }
            // On debuggable builds using the FIREBASE provider, app verification is turned off for
            // testing. Any exception from that call is ignored.
            if ((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
                provider == OtpProvider.FIREBASE
            ) {
                runCatching {
                    firebaseAuth.firebaseAuthSettings.setAppVerificationDisabledForTesting(true)
                }
            }
            // Sign-in skips the existence check and starts verification immediately.
            if (flow == AuthMode.SIGN_IN) {
                startVerification(
                    flow = flow,
                    repository = this,
                    activity = activity,
                    phoneNumber = normalizedPhone,
                    onSent = onSent,
                    onVerified = onVerified,
                    onFailed = onFailed,
                )
                return
            }
            // The closure captures the normalized number and callbacks, so the check below can
            // start verification later without recomputing them.
            val proceed = {
                startVerification(
                    flow = flow,
                    repository = this,
                    activity = activity,
                    phoneNumber = normalizedPhone,
                    onSent = onSent,
                    onVerified = onVerified,
                    onFailed = onFailed,
                )
            }
            // Any successful response proceeds, whatever data it carries. Failures are handed to
            // PhoneCheckFailureListener, and verification does not start.
            functions
                .getHttpsCallable("checkPhoneExists")
                .call(mapOf("phoneNumber" to normalizedPhone))
                .addOnSuccessListener { proceed() }
                .addOnFailureListener(PhoneCheckFailureListener(this, onFailed))
    }

    /**
     * The code is converted to ASCII digits before sending, and a non-blank customToken is
     * required before signing in. Every exception, including this method's own AuthException, goes
     * through mapAuthException, which passes AuthException through unchanged.
     */
    suspend fun verifyOtpWithBackend(
        sessionId: String,
        code: String,
    ): AuthResult {
        try {
            // Only the first eight characters of the session id and the code's length are logged,
            // never the code itself.
            Log.i("OTP_PARITY", "otp_verify_start provider=$provider session=${sessionId.take(8)} code_length=${code.length}")
            val response = functions
                .getHttpsCallable("verifyOtp")
                .call(
                    mapOf(
                        "otpSessionId" to sessionId,
                        "code" to code.toAsciiDigits(),
                    ),
                )
                .await()
            val customToken = (response.data as? Map<*, *>)?.get("customToken") as? String
            if (customToken.isNullOrBlank()) {
                Log.e("OTP_PARITY", "otp_verify_invalid_response provider=$provider session=${sessionId.take(8)}")
                throw AuthException(AuthErrorMessage.INVALID_OTP_RESPONSE, null)
            }
            return firebaseAuth.signInWithCustomToken(customToken)
                .await()
                .also {
                    Log.i("OTP_PARITY", "otp_verify_success provider=$provider session=${sessionId.take(8)}")
                }
        } catch (error: Exception) {
            Log.e("AuthRepository", "verifyOtp failed: ${error.message}", error)
            Log.e("OTP_PARITY", "otp_verify_failed provider=$provider session=${sessionId.take(8)} message=${error.message}")
            throw mapAuthException(error)
        }
    }

    /**
     * For FIREBASE, sessionId is the verification id delivered through onSent, and errors
     * propagate without mapping. OTPIQ and TWILIO go through the backend, which maps errors and
     * logs its own success.
     */
    suspend fun verifyOtp(
        sessionId: String,
        code: String,
    ): AuthResult = when (provider) {
        OtpProvider.FIREBASE -> {
            Log.i("OTP_PARITY", "otp_verify_start provider=firebase session=${sessionId.take(8)} code_length=${code.length}")
            PhoneAuthProvider.getCredential(
                sessionId,
                code.toAsciiDigits(),
            )
                .let { firebaseAuth.signInWithCredential(it).await() }
        }
        OtpProvider.OTPIQ, OtpProvider.TWILIO -> verifyOtpWithBackend(sessionId, code)
    }.also {
        // This success line is logged only after signInWithCredential has completed without
        // throwing.
        if (provider == OtpProvider.FIREBASE) {
            Log.i("OTP_PARITY", "otp_verify_success provider=firebase session=${sessionId.take(8)}")
        }
    }
}
