package app.payment

import androidx.compose.runtime.Composable

/** A form's labelled values (PricingLoadBlock's top-up amount): ComposeUtilsKt's title over its value. */
object FieldLabels {
    @Composable
    fun Label(title: String, value: String) = ComposeUtilsKt.TitledText(title, value)
}
