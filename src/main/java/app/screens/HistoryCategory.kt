package app.screens

/** The history categories under the name AppUiHelpers' tabs give them. */
typealias HistoryCategory = app.passenger.ui2.ServiceCategory
