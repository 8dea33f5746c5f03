package app.payment

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.passenger.ui2.getPaymentMethodLabel
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride

/** Payment labels under the holder RideCardContent calls. */
object PaymentLabels {
    /** A payment method's shown name: ui2's getPaymentMethodLabel. */
    @JvmStatic
    fun getPaymentMethodLabel(context: Context?, method: PaymentMethod?, fallback: PaymentType): String =
        method.getPaymentMethodLabel(context as Context, fallback)
}

/** The ride cards under the holder RideCardContent calls, its arguments in that order. */
object RideCards {
    /** A ride's card, a tap opening it: FareCalculator.RideCard. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RideSummary(changed: Int, composer: Composer, ride: Ride, onClick: Function0<*>, modifier: Modifier) =
        FareCalculator.RideCard(changed, composer, ride, onClick as () -> Unit, modifier)
}
