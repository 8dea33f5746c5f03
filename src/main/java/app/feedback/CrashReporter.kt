/*
 * Records an uncaught exception as one JSON string in private preferences, with the message and
 * stack trace cut to 500 and 6000 characters, then forwards it to the prior handler.
 */
package app.feedback

import android.content.Context
import android.util.Log
import com.seltetix.passenger.PassengerApp
import org.json.JSONObject

/**
 * Stores an uncaught crash in shared preferences, then passes it on to the previous handler.
 */
class CrashReporter(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val app: PassengerApp,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        try {
            val root = JSONObject()
            root.put("message", e.toString().take(500))
            val ts = Log.getStackTraceString(e)
            root.put("stack", ts.take(6000))
            root.put("screen", "")
            root.put("at", System.currentTimeMillis())
            // commit writes synchronously, so the record is stored before the process dies;
            // failures are swallowed so forwarding still runs.
            app.getSharedPreferences("app_error_reporter", Context.MODE_PRIVATE)
                .edit()
                .putString("pending_crash", root.toString())
                .commit()
        } catch (ignored: Throwable) {
        }
        defaultHandler?.uncaughtException(thread, e)
    }
}
