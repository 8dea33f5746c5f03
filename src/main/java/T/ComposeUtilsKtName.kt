package T

/** app.payment.ComposeUtilsKt under the name the screens of this package import. */
typealias ComposeUtilsKt = app.payment.ComposeUtilsKt
