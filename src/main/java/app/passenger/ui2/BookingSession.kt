package app.passenger.ui2

import androidx.compose.runtime.mutableStateListOf

/**
 * The saved rides' list (app.booking's BookingSession) in a class Java can name: RideSaveAction
 * takes it, where the first commit's typealias is not visible to Java.
 */
class BookingSession(val items: app.booking.BookingSession = mutableStateListOf())
