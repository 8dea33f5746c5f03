package app.booking

import androidx.compose.runtime.snapshots.SnapshotStateList

/** The sign-up's code digits, one a box, under the name the cancel action imports. */
typealias BookingSession = SnapshotStateList<String>
