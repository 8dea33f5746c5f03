package X6

/** The Java hand-on of the profile's composables under the name the graph's profile route imports. */
typealias ProfileComposablesKt = app.passenger.ui2.ProfileComposablesKt
