package app.storage

/** Process-wide values the app keeps once it has read them. */
object CardAlignmentHelper {
    /** The device's Android id, sent with the user's profile; empty until the app reads it. */
    @JvmStatic
    var deviceId: String = ""
}
