package location

/** The device position source the tuk-tuk booking hands to the ride request (the fused location client). */
typealias LocationHelper = com.google.android.gms.location.FusedLocationProviderClient
