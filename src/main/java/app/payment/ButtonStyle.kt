package app.payment

/** The button styles under the name the profile screen uses. */
typealias ButtonStyle = app.passenger.profile.ButtonVariant
