package receipts

/** app.util.ClockUtils under the name the screens of this package import. */
typealias ClockUtils = app.util.ClockUtils
