package app.passenger.theme

/** The search field's colours (the country sheet's, RideScreenContent kind 3): the sheet's DisplayState. */
typealias SearchFieldStyle = DisplayState
