package common

/** app.payment.StringUtils under the name the screens of this package import. */
typealias StringUtils = app.payment.StringUtils
