package T

/** The screens' holders under the names the graph's screen routes (app.navigation.ComposableRoute) import. */
typealias ActionRouter = app.payment.ActionRouter
typealias AddressNormalizer = app.payment.AddressNormalizer
typealias AppUiHelpers = app.payment.AppUiHelpers
typealias FareCalculator = app.payment.FareCalculator
