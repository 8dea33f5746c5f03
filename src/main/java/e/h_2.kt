package e

/** R8 name for androidx.activity's ActivityResultLauncher, of whatever input (PassengerScreenContent5 kind 2). */
typealias h_2 = androidx.activity.result.ActivityResultLauncher<*>
