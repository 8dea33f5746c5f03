package reporting

import android.os.Build
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

/** Crash reports: who the app is, and the report written to `app_errors`. */
object ClockUtils {
    /** Values reported as `app` and `appVersion` in crash reports. */
    @Volatile var appName: String = "unknown-android"
    /**
     * This stays empty until it is assigned, and reports then carry an empty appVersion.
     */
    @Volatile var appVersion: String = ""

    /** Best-effort crash report written to the `app_errors` collection. */
    fun reportError(title: String, details: String?, occurredAtMillis: Long?, screenLabel: String) {
        // Any failure while building or sending the report is swallowed. Firestore's add()
        // completes asynchronously, so a failed write is not observed here either.
        runCatching {
            val currentUser = FirebaseAuth.getInstance().currentUser
            val os = Build.VERSION.RELEASE ?: ""
            val device = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
            val payload = hashMapOf<String, Any?>(
                "app" to appName,
                "platform" to "android",
                "severity" to "crash",
                "category" to "crash",
                "message" to title,
                "stack" to details,
                "screen" to screenLabel.takeIf { it.isNotBlank() },
                "userId" to currentUser?.uid,
                "phone" to currentUser?.phoneNumber,
                "appVersion" to appVersion,
                "osVersion" to os,
                "device" to device,
                "resolved" to false,
                "crashedAtMillis" to occurredAtMillis,
                "createdAt" to FieldValue.serverTimestamp()
            )
            FirebaseFirestore.getInstance().collection("app_errors").add(payload)
        }
    }
}
