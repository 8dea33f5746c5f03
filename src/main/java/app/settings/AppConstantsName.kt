package app.settings

/** app.passenger.ui2.AppConstants under the name the screens of this package import. */
typealias AppConstants = app.passenger.ui2.AppConstants
