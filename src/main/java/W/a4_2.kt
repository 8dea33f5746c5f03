package W

/** R8 name for material3's SnackbarHostState (PassengerScreenContent5 kind 3). */
typealias a4_2 = androidx.compose.material3.SnackbarHostState
