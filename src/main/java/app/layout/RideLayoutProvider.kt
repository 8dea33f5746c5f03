package app.layout

/** The snackbar host under the name the support e-mail task hands startActivitySafely (LogisticsActionTask's EmailIntentTask). */
typealias RideLayoutProvider = androidx.compose.material3.SnackbarHostState
