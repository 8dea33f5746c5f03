package app.ui.lambda

/** The device's location client under the name the airport form's current-location click takes it by. */
typealias BookingListener = com.google.android.gms.location.FusedLocationProviderClient
