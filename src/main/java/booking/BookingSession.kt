package booking

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The sign-up's code digits, one a box, under the name the OTP card imports, in a class Java can
 * name too (RideScreenAction takes it), where a typealias is not visible to Java.
 */
class BookingSession(val items: SnapshotStateList<String> = mutableStateListOf()) : MutableList<String> by items
