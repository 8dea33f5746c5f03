package app.runtime

/** The sign-up's session slots (app.booking's BookingSession) under the name the input check takes them by. */
typealias BookingSession = app.booking.BookingSession
