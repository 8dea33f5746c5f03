package common

import androidx.compose.runtime.Composable
import app.passenger.ui2.rememberPaymentTypeLabel
import com.seltetix.core.models.PaymentType

/** The ride screens' rows under the names TripContentRenderer calls them. */
object RideLayout {
    /** A payment type's shown name (the payment chips' label). */
    @Composable
    fun defaultLabel(method: PaymentType): String = rememberPaymentTypeLabel(method)

    /** A label and its value at the row's two ends (RideScreenKt's InfoRow). */
    @Composable
    fun InfoRow(label: String, value: String) = app.passenger.ui2.InfoRow(label, value)
}
