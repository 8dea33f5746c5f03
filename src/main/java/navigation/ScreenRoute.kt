package navigation

/** The graph's screen routes (SeniorModeHandler kind 2) under the name it imports: app.navigation.ComposableRoute. */
typealias ScreenRoute = app.navigation.ComposableRoute
