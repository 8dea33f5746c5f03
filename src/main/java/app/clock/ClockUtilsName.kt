package app.clock

/** The icon getters holder under the name ScreenLambdas imports (components.ClockUtils). */
typealias ClockUtils = components.ClockUtils
